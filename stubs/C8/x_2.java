package C8;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Hand-on for rememberScrollState and verticalScroll under their shrunk name, for callers that pass the composer. */
public final class x_2 {
    private x_2() {}

    /** rememberScrollState(), starting at 0. */
    public static ScrollState c(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** verticalScroll(state), the other arguments at their defaults. */
    public static Modifier d(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
