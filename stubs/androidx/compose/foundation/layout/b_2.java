package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** Hand-on for BoxScopeInstance (internal to Kotlin callers) under its shrunk name. */
public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {}

    /** BoxScope.align */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
