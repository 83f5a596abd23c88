package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Hand-on for the AndroidView composable under its shrunk name, for callers that pass the composer. */
public final class a_2 {
    private a_2() {}

    public static void a(Function1<?, ?> factory, Modifier modifier, Function1<?, ?> update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView((Function1) factory, modifier, (Function1) update, composer, changed, defaults);
    }
}
