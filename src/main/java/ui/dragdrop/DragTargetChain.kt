/*
 * Routes a drag gesture down a chain of nested drag targets, each forwarding events to the one
 * child that currently holds the drag point. dragMoved is where the child is chosen: it keeps the
 * current child while a hit test still contains the point, otherwise it searches the descendants.
 * It then sends enter, move and exit events so that each child sees them in that order. dragExited
 * clears the child, so the next move searches again.
 */
package ui.dragdrop

import android.view.DragEvent
import app.callbacks.DragSearchCallback
import app.core.ComponentProvider
import app.util.Dispatcher
import app.util.DragTarget
import app.util.DropTargetNode
import app.ui2.DragPoints
import app.ui2.HitTest
import io.sentry.MultiHolder
import app.util.ResultHolder

class DragTargetChain : ComponentProvider(), DropTargetNode, DragTarget {
    override val tag: Any
        get() = DragCallback

    @JvmField
    var child: DragTargetChain? = null

    fun dragStarted(event: MultiHolder): Boolean {
        return child?.dragStarted(event) ?: false
    }

    override fun clearChild()
    {
        child = null
    }

    fun dragEntered(event: MultiHolder) {
        child?.dragEntered(event)
    }

    /**
     * The event's value must be an Android DragEvent; its x and y feed the hit test.
     */
    fun dragMoved(event: MultiHolder) {
        val currChild = child

        // Keep the current child while the drag point is still inside it, otherwise search the descendants
        val newChild: DragTargetChain? =
            if (currChild != null && (event.value as DragEvent).let {
                    HitTest.contains(currChild, DragPoints.offset(it.x, it.y))
                }) {
                currChild
            } else if (!node.isAttached) {
                null
            } else {
                // DragSearchCallback walks the descendants and leaves any match in holder.
                val holder = ResultHolder(0)
                Dispatcher.traverseDescendants(this, DragSearchCallback(holder, this, event, 21))
                holder.value as DragTargetChain?
            }

        // Switching children sends enter and move to the new child before exit to the old one; an
        // unchanged child only gets a move.
        if (newChild != null && currChild == null) {
            newChild.dragEntered(event)
            newChild.dragMoved(event)
        } else if (newChild == null && currChild != null) {
            currChild.dragExited(event)
        } else if (newChild != currChild) {
            newChild?.run {
                dragEntered(event)
                dragMoved(event)
            }
            currChild?.dragExited(event)
        } else if (newChild != null) {
            newChild.dragMoved(event)
        }

        child = newChild
    }

    fun dropped(event: MultiHolder) {
        child?.dropped(event)
    }

    fun dragExited(event: MultiHolder) {
        child?.dragExited(event)
        child = null
    }
}
