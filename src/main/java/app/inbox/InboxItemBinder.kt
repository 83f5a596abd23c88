package app.inbox

import cf.g_2
import cf.h_2

/**Binds category and message list items to their layouts.*/
class InboxItemBinder(private val fragment: InboxViewModel, private val kind: Int) : h_2<Any?> {

    /**
     * Kind 0 binds category rows with categoryBinder, and any other kind binds message rows with
     * messageBinder. Only the layout and the extra binder differ.
     */
    override fun a(binding: g_2<*>, position: Int, item: Any?) {
        when (kind) {
            0 -> {
                binding.b()
                binding.b = 34
                binding.c = 2131558644
                binding.a(36, fragment.categoryBinder)
            }

            else -> {
                binding.b()
                binding.b = 34
                binding.c = 2131558645
                binding.a(15, fragment.messageBinder)
            }
        }
    }
}
