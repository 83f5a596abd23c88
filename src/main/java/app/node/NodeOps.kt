@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.node

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

/** The layout node's factory and setters (ComposeUiNode's companion members) that inlined layouts apply. */
@OptIn(ExperimentalComposeUiApi::class)
object NodeOps {
    @JvmField internal val CREATE: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField internal val SET_MEASURE_POLICY: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val SET_LOCALS: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val SET_KEY_HASH: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField internal val SET_MODIFIER: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier
}
