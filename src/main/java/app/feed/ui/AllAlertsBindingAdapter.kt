/*
 * Binds rows of the all-alerts list by the type of their generated binding. Description rows get
 * formatted count text, and alert rows get their alert plus the activity's action listener. Any
 * other binding falls back to the library's default variable binding.
 */
package app.feed.ui

import androidx.databinding.ViewDataBinding
import app.ui.binding.AlertItemBinding
import app.ui.binding.SingleTextBinding4
import au.com.valdevan.features.feed.AllAlertsActivity
import au.com.valdevan.features.feed.AllAlertsViewModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class AllAlertsBindingAdapter(
    val allAlertsActivity: AllAlertsActivity
) : BindingRecyclerViewAdapter<Any>() {

    /**
     * Every item is cast to AllAlertsListItem before the binding is checked, so an item of another
     * type throws even on the default path. Each branch also assumes its binding is paired with
     * the matching item subtype.
     */
    override fun onBindBinding(binding: ViewDataBinding, rowId: Int, position: Int, positionOffset: Int, item: Any?) {
        val listItem = item as AllAlertsListItem
        when (binding) {
            is SingleTextBinding4 -> {
                val descriptionText = listItem as AllAlertsViewModel.AllAlertsItems.DescriptionText
                val context = binding.root.context
                // The description item's count fills the string resource's format argument.
                binding.setText(context.getString(R.string.all_alerts_description, descriptionText.count))
            }
            is AlertItemBinding -> {
                val alertItem = listItem as AllAlertsViewModel.AllAlertsItems.AlertItem
                binding.setAlert(alertItem.alert)
                // The listener comes from the activity's lazily held value; the cast is nullable,
                // so a null value leaves the row with no action handler.
                val actionListener = allAlertsActivity.recyclerAdapterLazy.value as AllAlertsActionListener?
                binding.setActionHandler(actionListener)
            }
            else -> {
                super.onBindBinding(binding, rowId, position, positionOffset, listItem)
            }
        }
    }
}
