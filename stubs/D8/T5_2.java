package D8;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Hand-on for painterResource, a composable that the callers invoke with an explicit composer, under its shrunk name. */
public final class T5_2 {
    private T5_2() {}

    public static Painter b(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
