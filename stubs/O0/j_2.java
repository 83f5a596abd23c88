/*
 * Reads ComposeUiNode.Companion's node constructor and setter functions once into static fields.
 */
package O0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Hand-on for ComposeUiNode.Companion (internal to Kotlin callers) under its shrunk name. */
public final class j_2 {
    private j_2() {}

    public static final Function0 b = ComposeUiNode.Companion.getConstructor();
    public static final Function2 d = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 f = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 g = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
