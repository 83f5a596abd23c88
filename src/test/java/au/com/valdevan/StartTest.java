package au.com.valdevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import au.com.valdevan.features.authentication.ui.AuthActivity;
import server.ConfigPart;
import server.FundServerRule;

/**
 * Starts the program as a phone would: the manifest's application, then its launcher activity, with
 * the fund's server replacement (stubs/server) running on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule public final FundServerRule fund = new FundServerRule();

    @Test
    public void launcherActivityShowsItsScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        String name = launch.getComponent().getClassName();
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder();
        collectText(root, screen);
        fund.await("the config load", () -> !fund.getServer().calls(ConfigPart.PATH).isEmpty());
        Intent signIn = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), signIn.getComponent().getClassName());
        collectText(Robolectric.buildActivity(AuthActivity.class, signIn).setup().get().getWindow().getDecorView(),
                screen.append("Screen of ").append(AuthActivity.class.getName()).append(":\n"));
        if (Boolean.getBoolean("start")) {
            System.out.println("Screen of " + name + ":\n" + screen);
            System.out.println("The fund's server replacement received: " + fund.getServer().getReceived());
        }
        assertNotNull(root);
    }

    private static void collectText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), out);
        }
    }
}
