package app.ui.compose;

import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.runtime.Composer;

/** Hand-on for Material3's TopAppBarDefaults under its shrunk name (a: the object, and its pinnedScrollBehavior). */
public final class O3_2 {
    private O3_2() {}

    public static final TopAppBarDefaults a = TopAppBarDefaults.INSTANCE;

    /** pinnedScrollBehavior(state, canScroll); mask 2 leaves canScroll to its default. */
    public static TopAppBarScrollBehavior a(TopAppBarState state, Composer composer, int mask) {
        return TopAppBarDefaults.INSTANCE.pinnedScrollBehavior(state, null, composer, 0, mask);
    }
}
