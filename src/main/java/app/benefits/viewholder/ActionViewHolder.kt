/*
 * Binds the account-switcher row by setting the account from an AccountSwitcher item as the header
 * binding's model.
 */
package app.benefits.viewholder

import app.benefits.header.ItemViewHolder
import app.support3.AccountSwitcher
import app.ui.binding.CardHeaderBinding

class ActionViewHolder(val binding: CardHeaderBinding) : ItemViewHolder(binding.root) {
    override fun bind(data: Any) {
        // Any item other than an AccountSwitcher fails this cast and throws.
        val item = data as AccountSwitcher

        binding.apply {
            model = item.account
            // Applies the new model at once, so a reused holder never shows the previous account
            // for a frame.
            executePendingBindings()
        }
    }
}
