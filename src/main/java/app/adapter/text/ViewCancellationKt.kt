/*
 * Cancels every task job recorded on a view and its descendants, keeping each view's tasks in a
 * ViewTagHolder stored under a view tag.
 */
package app.adapter.text

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import tags.ViewTagHolder

fun View.cancelViewTasks() {
    val root = this
    // Visits this view and, for view groups, every descendant.
    val views = iterator<View> {
        yield(root)
        if (root is ViewGroup) {
            yieldAll(root.descendants)
        }
    }
    while (views.hasNext()) {
        val tasks = views.next().getOrCreateTagHolder().tasks
        // Most recently added tasks are cancelled first.
        for (index in tasks.lastIndex downTo 0) {
            tasks[index].job.cancel()
        }
    }
}

fun View.getOrCreateTagHolder(): ViewTagHolder {
    // A view without a holder gets an empty one stored on it, so cancelling also leaves a holder
    // on every visited view.
    var view = getTag(R.id.view_tag_holder) as ViewTagHolder?
    if (view == null) {
        view = ViewTagHolder()
        this.setTag(R.id.view_tag_holder, view)
    }
    return view
}
