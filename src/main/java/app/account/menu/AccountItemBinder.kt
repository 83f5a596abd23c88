/*
 * Chooses the layout and binding extras for account list rows. With `kind` 0 each item is a menu
 * row, bound to the account list item layout with the fragment's selection listener. With any
 * other value each item is a personal row, bound to its own layout.
 */
package app.account.menu

import au.com.valdevan.BR
import au.com.valdevan.R
import au.com.valdevan.features.account.ui.AccountFragment
import app.account.menu.MenuItem2 as AccountMenuItem
import app.account.menu.SeparatorItem as PersonalDetailsItem
import me.tatarka.bindingcollectionadapter2.ItemBinding as AdapterConfig
import me.tatarka.bindingcollectionadapter2.OnItemBind as HeaderState

class AccountItemBinder<T>(val fragment: AccountFragment, val kind: Int) : HeaderState<T> {
    override fun onItemBind(itemBinding: AdapterConfig<*>, i: Int, it: T) {
        when (kind) {
            0 -> {
                val accountItem = it as AccountMenuItem
                // Clearing first matters because the same item binding is reused across rows, so
                // an extra set by an earlier row would otherwise stay bound.
                itemBinding.clearExtras()
                itemBinding.variableId(BR.data)
                itemBinding.layoutRes(R.layout.account_list_item)
                itemBinding.bindExtra(BR.itemSelectedListener, fragment.selectionListener)
            }

            else -> {
                val accountPersonalDetails = it as PersonalDetailsItem
                // This clear is what keeps a personal row in a non-debug build from inheriting a
                // listener bound for a menu row.
                itemBinding.clearExtras()
                itemBinding.variableId(BR.data)
                itemBinding.layoutRes(R.layout.account_list_personal_item)
                // Outside debug builds, the personal (debug menu) row is bound with no selection
                // listener at all.
                if (fragment.navigationActivity.isDebugBuild) {
                    itemBinding.bindExtra(BR.itemSelectedListener, fragment.selectionListener)
                }
            }
        }
    }
}
