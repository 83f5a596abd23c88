package G;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Hand-on for the Spacer composable under its shrunk name, for callers that pass the composer. */
public final class e_2 {
    private e_2() {}

    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
