/*
 * Chooses the layout and extra binder for each list item from the kind given at construction. Kind
 * 0 uses the category item layout and any other kind the message item layout; item and position
 * are never read.
 */
package app.inbox

import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**Binds category and message list items to their layouts.*/
class InboxItemBinder<E>(private val fragment: InboxViewModel, private val kind: Int) : OnItemBind<E> {

    override fun onItemBind(binding: ItemBinding<*>, position: Int, item: E) {
        when (kind) {
            0 -> {
                // Extras are cleared first so a reused binding keeps no binder from the other
                // kind.
                binding.clearExtras()
                binding.variableId(34)
                binding.layoutRes(R.layout.inbox_category_item)
                binding.bindExtra(36, fragment.categoryBinder)
            }

            else -> {
                binding.clearExtras()
                binding.variableId(34)
                binding.layoutRes(R.layout.inbox_message_item)
                binding.bindExtra(15, fragment.messageBinder)
            }
        }
    }
}
