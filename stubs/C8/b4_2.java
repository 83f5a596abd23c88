package C8;

import androidx.navigation.NavDirections;
import app.di.ContactUsNavAction;
import au.com.valdevan.common.AnalyticsScreen;

/**
 * Hand-on for two static holders merged under one shrunk name: Hilt's Preconditions.checkState and
 * the navigation graph's global action to the contact-us screen.
 */
public final class b4_2 {
    private b4_2() {}

    /** The graph's actionToContactUsFragment(fromScreen). */
    public static NavDirections a(AnalyticsScreen fromScreen) {
        return new ContactUsNavAction(fromScreen);
    }

    public static void b(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
