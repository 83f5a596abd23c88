/*
 * Runs one of three deferred actions for the scans at a given position, chosen by kind. Kind 0
 * undoes a removal: it puts back into answers every scan parked in the view model's receipts for
 * that position, then restores canSubmit. Kind 1 logs a delete and discards those parked scans.
 * Any other kind starts a reload of image scans at that index on a ClaimPreviewViewModel.
 */
package app.ui4

import androidx.lifecycle.viewModelScope

import app.benefits.header.AnalyticsTracker
import app.claims.preview2.ClaimPreviewViewModel
import app.claims.preview2.EditDocumentErrorHandler
import app.claims.preview2.PreviewStateUpdater
import app.claims.preview2.ReloadImageScansAction
import app.ui2.CoroutineLauncher
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment

class ClaimSummaryAction(@JvmField val index: Int, @JvmField val kind: Int, @JvmField val owner: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val host = owner as ClaimSummaryFragment
                val vm = host.summaryViewModel
                val previousList = vm.receipts
                val count = ArrayList<Pair<Int, ImageScan>>()
                val iterator = previousList.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.next()
                    val matches = element.second.position == index
                    if (matches) {
                        count.add(element)
                    }
                }

                // Receipts are stored in ascending original index, so inserting them in that order
                // restores each slot. For example, with [A1, B2, C1] and position 1 removed, the
                // receipts are (0, A) and (2, C) and the list is [B]; inserting A at 0 and then C
                // at 2 gives [A, B, C] again.
                val receipts = count.iterator()
                while (receipts.hasNext()) {
                    val receipt = receipts.next()
                    val answers = vm.answers
                    val currentIndex = receipt.first
                    val currentList = answers.value
                    val size = if (currentList == null) 0 else currentList.size
                    // An index equal to size is allowed and appends; anything outside 0..size
                    // throws, as ArrayList.add would.
                    val isValid = if (currentIndex <= size) currentIndex >= 0 else false
                    if (!isValid) {
                        throw IndexOutOfBoundsException("Index: $currentIndex, Size: $size")
                    }

                    val scanToInsert = receipt.second
                    var newList = answers.value
                    if (newList == null) {
                        newList = ArrayList()
                    }
                    newList.add(currentIndex, scanToInsert)
                    answers.value = newList
                }

                // Posts back the canSubmit value captured before the removal; postValue delivers
                // it later on the main thread.
                vm.canSubmit.postValue(vm.hasSubmitted)
            }
            1 -> {
                val fragment = owner as ClaimSummaryFragment
                if (fragment.isAdded) {
                    val navigator = fragment.screenTracker
                    navigator.trackEvent(
                        "claim_review_delete_receipt_clicked",
                        null,
                        "link_click",
                        fragment.requireActivity(),
                        AnalyticsScreen.CLAIM_REVIEW
                    )
                    // Receipts are dropped and the delete is logged only while the fragment is added.
                    fragment.summaryViewModel.receipts.removeIf { it.second.position == index }
                }
            }
            else -> {
                val vm = owner as ClaimPreviewViewModel
                CoroutineLauncher.launchCatching(
                    vm.viewModelScope,
                    null,
                    EditDocumentErrorHandler(vm, null) as suspend (Exception) -> Unit,
                    { (ReloadImageScansAction(vm, index, null) as suspend () -> Unit)() },
                    1
                )
            }
        }
    }
}
