/*
 * Tells DiffUtil that no old and new AccountItem ever match, so every submitted list counts as all
 * rows replaced.
 */
package app.base3

import androidx.recyclerview.widget.DiffUtil
import app.model.card.AccountItem

object AccountDiffCallback : DiffUtil.ItemCallback<AccountItem>() {
    override fun areItemsTheSame(oldItem: AccountItem, newItem: AccountItem): Boolean =
        false

    override fun areContentsTheSame(oldItem: AccountItem, newItem: AccountItem): Boolean =
        false
}
