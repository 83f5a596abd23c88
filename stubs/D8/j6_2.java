package D8;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Hand-on for a material icon under its shrunk name: the continue buttons' icon (the chevron right the app's other continue buttons draw). */
public final class j6_2 {
    private j6_2() {}

    public static ImageVector b() {
        return KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
