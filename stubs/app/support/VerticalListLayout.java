/*
 * Passes all LazyColumn arguments, with the composer, the changed flags and the defaults mask,
 * unchanged to foundation's compiled LazyColumn.
 */
package app.support;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/** Hand-on for Compose foundation's LazyColumn, under the name the compiled list screens call it by (with the composer and the defaults mask). */
public final class VerticalListLayout {
    private VerticalListLayout() {}

    public static void layout(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
                              Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
                              boolean userScrollEnabled, Function1 content, Composer composer, int changed, int mask) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, content, composer, changed, mask);
    }
}
