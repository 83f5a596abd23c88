/*
 * Builds a layout node on demand. Each invoke wraps the held view, cast to a Compose Owner, in a
 * new ViewHolder along with the stored context, factory, composition context, saveable registry
 * and id. It then returns that holder's layout node, so repeated calls never share a holder.
 */
package app.ui.content

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner

/** Creates the view holder for the given owner view and returns its layout node. */
class LayoutNodeFactory(
    private val context: Context,
    private val onOwnerReady: (Context) -> View,
    private val viewModelStore: CompositionContext,
    private val stateHolder: SaveableStateRegistry?,
    private val ownerId: Int,
    val view: View
) : Function0<LayoutNode> {
    override fun invoke(): LayoutNode {
        // Fails with ClassCastException when the view is not an Owner.
        val owner = view as Owner
        return ViewHolder(
            context,
            onOwnerReady,
            viewModelStore,
            stateHolder,
            ownerId,
            owner
        ).getLayoutNode()
    }
}
