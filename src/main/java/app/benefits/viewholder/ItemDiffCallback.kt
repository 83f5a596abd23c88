/*
 * Lets ListAdapter decide which rows persist across submissions and which of them need rebinding.
 */
package app.benefits.viewholder

import androidx.recyclerview.widget.DiffUtil
import au.com.valdevan.features.benefits.ui.model.ActiveBenefit
import au.com.valdevan.features.benefits.ui.model.BenefitItem
import app.support3.AccountSwitcher

/**
 * Implementations of [DiffUtil.ItemCallback] for item adapters to determine changes in data.
 */
object ItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Benefit items match by id, and any two AccountSwitchers match, because only one switcher row
     * is expected; every other pair counts as a removal plus an insertion.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is BenefitItem && newItem is BenefitItem -> oldItem.id == newItem.id
            oldItem is AccountSwitcher && newItem is AccountSwitcher -> true
            else -> false
        }
    }

    /**
     * Only switchers and active benefits can compare equal; any other matched pair, such as two
     * InactiveBenefits with the same id, always reports changed and is rebound. Switchers compare
     * only name and policyHolder.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is AccountSwitcher && newItem is AccountSwitcher ->
            oldItem.account.name == newItem.account.name &&
                oldItem.account.policyHolder == newItem.account.policyHolder
        oldItem is ActiveBenefit && newItem is ActiveBenefit -> oldItem == newItem
        else -> false
    }
}
