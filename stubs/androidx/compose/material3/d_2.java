package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Hand-on for Switch (a composable that the Kotlin callers invoke with an explicit composer), under its shrunk name. */
public final class d_2 {
    private d_2() {}

    public static void a(boolean checked, Function1<? super Boolean, ?> onCheckedChange, Modifier modifier,
            Function2<?, ?, ?> thumbContent, boolean enabled, SwitchColors colors,
            MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, (Function1) onCheckedChange, modifier, (Function2) thumbContent, enabled, colors,
                interactionSource, composer, changed, defaults);
    }
}
