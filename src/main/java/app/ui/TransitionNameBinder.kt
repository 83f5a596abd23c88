/*
 * Performs the default recycler binding, then gives each message row's arrow button a transition
 * name equal to the message id.
 */
package app.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter as ContentModel
import app.inbox.InboxFilter
import app.inbox.MessageItem
import app.inbox.OnSuccess
import au.com.valdevan.R

public class TransitionNameBinder(
    public val onBind: OnSuccess
) : ContentModel<Any?>() {
    public override fun onBindBinding(
        binding: ViewDataBinding,
        variableId: Int,
        layoutRes: Int,
        position: Int,
        item: Any?
    ) {
        super.onBindBinding(binding, variableId, layoutRes, position, item);
        // Each item must be an InboxFilter, and any other item throws ClassCastException.
        val boundItem: InboxFilter = item as InboxFilter;
        // Message rows get a transition name for the shared-element transition.
        if (boundItem is MessageItem) {
            // The !! throws if a message row's layout has no arrowButton view.
            binding.root.findViewById<View>(R.id.arrowButton)!!.setTransitionName(boundItem.id);
        }
    }
}
