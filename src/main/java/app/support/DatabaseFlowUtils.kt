/*
 * Gives each lazy item a PinnableItem, kept per key and pinned-items list, and keeps its index and
 * parent current on every recomposition. It then publishes the item as LocalPinnableParent, so
 * nested content pins through it and an active pin follows the item when its parent changes.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import app.lazy.PinnableItem
import app.lazy.PinnedItems
import app.pinning.LocalPinnableParent

@Composable
fun ProvidePinnableItem(
    key: Any?,
    index: Int,
    pinnedItems: PinnedItems,
    content: @Composable () -> Unit,
) {
    // Reused across recompositions until the key or pinnedItems changes, when a fresh item
    // replaces it.
    val pinnableItem = remember(key, pinnedItems) { PinnableItem(key, pinnedItems) }
    pinnableItem.indexState.intValue = index
    val parent = LocalPinnableParent.current
    // Update the parent without recording a snapshot read
    Snapshot.withoutReadObservation {
        if (parent !== pinnableItem.parentState.value) {
            pinnableItem.parentState.value = parent
            // Move an existing pin over to the new parent
            if (pinnableItem.pinsCountState.intValue > 0) {
                pinnableItem.parentHandleState.value?.release()
                parent?.pin()
                pinnableItem.parentHandleState.value = parent
            }
        }
    }
    // Runs onDisposed when the item leaves composition or is replaced because its key changed.
    DisposableEffect(pinnableItem) {
        onDispose { pinnableItem.onDisposed() }
    }
    CompositionLocalProvider(LocalPinnableParent provides pinnableItem, content)
}
