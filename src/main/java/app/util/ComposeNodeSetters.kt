@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.ComposeUiNode

/**
 * The layout node's factory and setters that inlined layouts apply while they emit a node
 * (ComposeUiNode's companion members), under both sets of names their callers read.
 */
@OptIn(ExperimentalComposeUiApi::class)
object ComposeNodeSetters {
    @JvmField internal val CONSTRUCTOR: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField internal val SET_MEASURE_POLICY: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField internal val SET_LOCALS: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField internal val SET_KEY_HASH: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField internal val SET_MODIFIER: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier

    @JvmField internal val nodeFactory = CONSTRUCTOR
    @JvmField internal val setMeasurePolicy = SET_MEASURE_POLICY
    @JvmField internal val setLocalMap = SET_LOCALS
    @JvmField internal val setCompositeKeyHash = SET_KEY_HASH
    @JvmField internal val setModifier = SET_MODIFIER
}
