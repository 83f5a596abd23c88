package D8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** Hand-on for stringResource, a composable that the callers invoke with an explicit composer, under its shrunk name. */
public final class W5_2 {
    private W5_2() {}

    public static String d(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
