/*
 * Repeatedly loads the session's Main and Final item lists, keeps the selection and focus refs in
 * step with the Main list, and stops after the first pass in which any retry condition holds.
 */
package app.selection

import input.ContextKind
import input.SelectionItem
import input.SelectionSession
import input.isReady
import input.matchesContext
import kotlin.jvm.internal.Ref

/**
 * Handles selection updates and focus changes for [SelectionSession].
 */
internal suspend fun SelectionSession.collectSelection(
    selection: Ref.ObjectRef<SelectionItem>,
    focus: Ref.ObjectRef<SelectionItem?>
) {
    var retry = false
    while (true) {
        val load = this.load(ContextKind.Main)
        // The flag is never reset, and all() is true for an empty list, so an empty Main list ends
        // the loop.
        retry = retry || load.items.all { it.isReady() }
        retry = retry || load.items.any { it.isBlocked() || it.matchesContext(context.mode, currentItemId()) }
        val final = this.load(ContextKind.Final)
        retry = retry || final.items.any { it.isBlocked() }

        // When the tracked item is released, move on to another chosen item.
        val pick = selection.element.key
        if (load.isReleased(pick)) {
            val chosen = load.items.firstOrNull { it.isChosen }
            if (chosen != null) {
                selection.element = chosen
                focus.element = chosen
            } else {
                // With no chosen item, selection keeps the released item and the loop ends after
                // this pass.
                retry = true
            }
        } else {
            focus.element = load.items.firstOrNull { it.key == pick }
        }

        if (retry) {
            break
        }
    }
}
