package app.benefits.viewholder

import app.benefits.header.LoadState
import app.model.card.AccountSwitcherItem2
import app.support3.AccountSwitcher
import app.support3.TextItem
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Refetches for the selected account without retries and always adds the switcher. It does not
 * split by waiting period. Any failure, including a null selectedItem, goes to handleError and
 * READY is not set.
 */
suspend fun CoverViewModel.refreshMembers() {
    try {
        val items = ArrayList<BaseDiff>()

        val rblist =
            benefitRepo.getRemainingBenefitsForContact(
                contactId = selectedItem?.accountId,
                withRetries = false,
            )

        val reference = WeakReference(this)
        items.add(
            AccountSwitcher(
                AccountSwitcherItem2(
                    selectedItem!!.name,
                    selectedItem!!.policyHolder,
                    { reference.get()?.showMemberSelectionDialog() },
                ),
            )
        )
        rblist.forEach { benefit ->
            items.add(benefit.toBenefitItem())
        }
        appRepo.footerText()?.let {
            items.add(TextItem(it))
        }
        loadingLiveData.value = items
        stateLiveData.value = LoadState.READY
        errorEvent.value = null
    } catch (ex: Exception) {
        Timber.e(ex)
        handleError(ex)
    }
}
