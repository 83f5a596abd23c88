/*
 * Derives two observable fields from the view model's state: the switcher item (contact name,
 * holder status, tap action) and whether the switcher is shown, each recomputed in get() when its
 * dependency notifies.
 */
package accountswitcher

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.auth.flow.FeatureFlag
import app.model.card.AccountSwitcherItem2

/**
 * Builds an [AccountSwitcherState] for the current contact.
 */
internal fun AccountSwitcherViewModel.bindAccountSwitcher2(
    contactData: Observable,
): ObservableField<AccountSwitcherState> = object : ObservableField<AccountSwitcherState>(contactData) {
    override fun get(): AccountSwitcherState {
        val contact = userContactData.get()
        val name = contact?.name ?: ""
        val items = accountItems.get()
        val current = if (items != null) {
            // With no policy-holder item, find gives null, so this is true only when the contact
            // id is null as well.
            items.find { it.isPolicyHolder }?.accountId == contact?.contactId
        } else {
            (contact?.remoteId ?: 0) == (contact?.policyHolderId ?: 1)
        }
        // loadJob is read on each get(); if it is null then, the tap does nothing.
        return AccountSwitcherState(
            AccountSwitcherItem2(
                name = name,
                policyHolder = current,
                onActionClick = loadJob.let { job -> { job?.invoke() } },
            )
        )
    }
}

/**
 * Determines if we show the account switcher.
 */
internal fun AccountSwitcherViewModel.bindShowAccountSwitcher(
    accountItems: Observable,
): ObservableField<Boolean> = object : ObservableField<Boolean>(accountItems) {
    override fun get(): Boolean {
        if (!featureToggles.isEnabled(FeatureFlag.SHOW_CONTACT_MEMBER_SWITCH)) {
            return false
        }

        // A null list counts as size 0, so the switcher needs at least two accounts.
        return (this@bindShowAccountSwitcher.accountItems.get()?.size ?: 0) > 1
    }
}
