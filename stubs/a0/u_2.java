package a0;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer;

/** Hand-on for Material3's app bar composables under their shrunk name: rememberTopAppBarState with its defaults. */
public final class u_2 {
    private u_2() {}

    public static TopAppBarState f(Composer composer) {
        return AppBarKt.rememberTopAppBarState(0f, 0f, 0f, composer, 0, 7);
    }
}
