package au.com.valdevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.RobolectricTestRunner;
import au.com.valdevan.features.authentication.ui.AuthActivity;
import au.com.valdevan.features.main.MainActivity;
import org.robolectric.android.controller.ActivityController;
import server.FundServerRule;
import signin.SignIn;
import signin.SignInServer;

/**
 * Starts the program as a phone would: the manifest's application, then its launcher activity, with
 * the fund's server replacement (stubs/server) and the sign-in stand-in (stubs/signin) running on this
 * machine, and signs in through the app's sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule public final FundServerRule fund = new FundServerRule();

    @Test
    public void launcherActivityShowsItsScreen() throws Exception {
        SignInServer standIn = SignIn.start(fund);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        String name = launch.getComponent().getClassName();
        SignIn.Start start = SignIn.launch(fund);
        StringBuilder screen = new StringBuilder();
        collectText(start.getMain().get().getWindow().getDecorView(), screen);
        assertEquals(AuthActivity.class.getName(), start.getAuthIntent().getComponent().getClassName());
        collectText(start.getAuth().get().getWindow().getDecorView(),
                screen.append("Screen of ").append(AuthActivity.class.getName()).append(":\n"));
        // Signed in through the sign-in screen ("Got it", the browser's part).
        SignIn.complete(start);
        collectText(start.getAuth().get().getWindow().getDecorView(),
                screen.append("Signed in, screen of ").append(AuthActivity.class.getName()).append(":\n"));
        // The sign-in screen hands back (the member's product chosen, fast login set up later): the signed-in main screen.
        ActivityController<MainActivity> home = SignIn.handBack(start);
        // Its home feed, once the server's answer shows.
        fund.await("the home feed", () -> SignIn.getAuthentication().getHasAccessToken() && homeText(home.get()).split("\n").length > 2);
        screen.append("Signed in, screen of ").append(name).append(":\n").append(homeText(home.get()));
        if (Boolean.getBoolean("start")) {
            System.out.println("Screen of " + name + ":\n" + screen);
            System.out.println("The fund's server replacement received: " + fund.getServer().getReceived());
            System.out.println("The sign-in stand-in received: " + standIn.getReceived());
        }
        assertEquals(true, SignIn.getAuthentication().getHasAccessToken());
        assertEquals(false, home.get().isFinishing());
        // The member's capabilities, for the product chosen, were asked for.
        assertTrue(fund.getServer().getReceived().stream().anyMatch(call -> call.getPath().startsWith("/capabilities/")));
    }

    private static String homeText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), out);
        return out.toString();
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
