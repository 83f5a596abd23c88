/*
 * Reloads the selected account's benefits and publishes them as a new list, using setValue, so it
 * must run on the main thread. The list always starts with an account switcher, lists benefits in
 * repository order with no waiting-period split, and ends with any disclaimer text. Any exception
 * is logged and passed to handleError. RefreshMembersCoroutine wraps one pass.
 */
package app.benefits.viewholder

import app.benefits.header.LoadState
import app.model.card.AccountSwitcherItem2
import app.support3.AccountSwitcher
import app.support3.TextItem
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoverViewModel.refreshMembers() {
    try {
        val items = ArrayList<Any>()

        // useCache is false, so each pass asks the repository for fresh data.
        val rblist =
            benefitRepo.getRemainingBenefitsForContact(
                maybeContactId = selectedItem?.accountId,
                useCache = false,
            )

        val reference = WeakReference(this)
        // A null selectedItem throws at the !! check, which the catch below reports through
        // handleError.
        items.add(
            AccountSwitcher(
                AccountSwitcherItem2(
                    selectedItem!!.name,
                    selectedItem!!.isPolicyHolder,
                    { reference.get()?.showMemberSelectionDialog() },
                ),
            )
        )
        rblist.forEach { benefit ->
            items.add(benefit.toBenefitItem())
        }
        appRepo.getBenefitDisclaimerText()?.let {
            items.add(TextItem(it))
        }
        itemsLiveData.value = items
        stateLiveData.value = LoadState.READY
        errorEvent.value = null
    } catch (ex: Exception) {
        Timber.e(ex)
        handleError(ex)
    }
}

/** CoverViewModel.selectItem's job: one refreshMembers pass. */
class RefreshMembersCoroutine(private val viewModel: CoverViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refreshMembers()
}
