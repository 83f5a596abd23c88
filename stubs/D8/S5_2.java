package D8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Hand-on for colorResource (the Color's raw value), a composable that the callers invoke with an explicit composer, under its shrunk name. */
public final class S5_2 {
    private S5_2() {}

    public static long a(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
