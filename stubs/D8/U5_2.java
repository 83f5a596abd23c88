package D8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

/** Hand-on for dimensionResource (the Dp's value), a composable that the callers invoke with an explicit composer, under its shrunk name. */
public final class U5_2 {
    private U5_2() {}

    public static float b(Composer composer, int id) {
        return PrimitiveResources_androidKt.dimensionResource(id, composer, 0);
    }
}
