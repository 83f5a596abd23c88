/*
 * Rebuilds the account screen's menu list from an AccountViewModel.Bundle on each change and
 * pushes it into a MediatorLiveData. Rows are grouped under headers. Each row's RowStyle records
 * its corner position in the group and whether another row follows it, so an optional row changes
 * its neighbours' styles. The switch-identity row also reads a shared preference through the view
 * model.
 */
package au.com.valdevan.features.account

import au.com.valdevan.R

import app.common.core.features.account.AccountItem
import app.common.core.ui.rows.Corner
import app.common.core.ui.rows.RowStyle

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class AccountMenuObserver(
    private val mlve: MediatorLiveData<List<AccountItem>>,
    private val viewModel: AccountViewModel
) :
    Observer<AccountViewModel.Bundle> {

    override fun onChanged(accountState: AccountViewModel.Bundle?) {
        // A null bundle makes accountState!! throw. Destructuring is positional, so these names
        // must follow Bundle's declaration order; reordering its Boolean fields would silently
        // swap features.
        accountState!!.let { state ->
            val (
                paymentsEnabled,
                isMultiIdentity,
                ralteFenEnabled,
                lockupMode,
                cardEnabled,
                feedbackFormId,
                appMetaData
            ) = state
            val value = mutableListOf<AccountItem>().apply {
                add(AccountItem.Header(R.string.account_header_profile))
                add(AccountItem.MenuItem.Profile.instance.also { it.rowStyle = RowStyle(Corner.TOP, true) })

                if (ralteFenEnabled) {
                    add(AccountItem.MenuItem.RalteFen.instance.also { it.rowStyle = RowStyle(Corner.NONE, true) })
                }


                add(AccountItem.MenuItem.Personal.instance.also { it.rowStyle = RowStyle(Corner.BOTTOM, false) })

                // The payments header is shown when either payment row will be.
                if (paymentsEnabled || cardEnabled) add(AccountItem.Header(R.string.account_header_payments))

                // Example: payments on and card off gives Corner.ALL with false, a single rounded
                // row. With both on, this row gets TOP with true and the card gets BOTTOM with
                // false.
                if (paymentsEnabled) {
                    add(AccountItem.MenuItem.Payments.instance.also {
                        it.rowStyle = RowStyle(
                            if (cardEnabled) Corner.TOP else Corner.ALL,
                            cardEnabled
                        )
                    })
                }

                if (cardEnabled) {
                    add(AccountItem.MenuItem.Card.instance.also {
                        it.rowStyle = RowStyle(
                            if (paymentsEnabled) Corner.BOTTOM else Corner.ALL,
                            false
                        )
                    })
                }

                add(AccountItem.Header(R.string.account_header_contact))
                add(AccountItem.MenuItem.Contact.instance.also { it.rowStyle = RowStyle(Corner.TOP, true) })
                // Empty closes the contact group unless an Email row follows it.
                add(AccountItem.MenuItem.Empty.instance.also {
                    it.rowStyle = RowStyle(
                        if (feedbackFormId == null) Corner.BOTTOM else Corner.NONE,
                        feedbackFormId != null
                    )
                })

                feedbackFormId?.let {
                    add(AccountItem.MenuItem.Email(it).also { it.rowStyle = RowStyle(Corner.BOTTOM, false) })
                }

                add(AccountItem.Spacer.instance)

                // showListIcon stays true until has_seen_switch_identity is stored as true.
                if (isMultiIdentity) {
                    add(
                        AccountItem.SwitchIdentity(
                            showListIcon = !viewModel.sharedPreferences.getBoolean("has_seen_switch_identity", false),
                            rowStyle = RowStyle(Corner.TOP, true)
                        )
                    )
                }

                // Lockup starts its group unless the switch-identity row sits above it.
                add(
                    AccountItem.LockupRow.Lockup(lockupMode).also {
                        it.rowStyle = RowStyle(
                            if (isMultiIdentity) Corner.NONE else Corner.TOP,
                            true
                        )
                    }
                )
                add(AccountItem.LockupRow.Logout.instance.also { it.rowStyle = RowStyle(Corner.BOTTOM, false) })
                add(AccountItem.AppVersion(appMetaData))
            }

            // Replaces the whole list. setValue must run on the main thread, which is where
            // LiveData delivers onChanged.
            mlve.value = value
        }
    }
}
