package app.account.menu

import au.com.valdevan.BR
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import app.itembinding.AdapterConfig
import app.itembinding.HeaderState

class AccountItemBinder(val fragment: AccountFragment, val kind: Int) : HeaderState {
    /**
     * Extras are cleared first, so a listener from a previously bound item cannot carry over to
     * this one.
     */
    override fun bind(itemBinding: AdapterConfig, i: Int, it: Any?) {
        when (kind) {
            0 -> {
                val accountItem = it as AccountMenuItem
                itemBinding.clearExtras()
                itemBinding.variableId = BR.data
                itemBinding.layoutRes = R.layout.account_list_item
                itemBinding.bindExtra(BR.itemSelectedListener, fragment.selectionListener)
            }

            else -> {
                val accountPersonalDetails = it as PersonalDetailsItem
                itemBinding.clearExtras()
                itemBinding.variableId = BR.data
                itemBinding.layoutRes = R.layout.account_list_personal_item
                // When items are not selectable, the personal row is bound with no selection
                // listener at all.
                if (fragment.navigationActivity.isItemSelectable) {
                    itemBinding.bindExtra(BR.itemSelectedListener, fragment.selectionListener)
                }
            }
        }
    }
}
