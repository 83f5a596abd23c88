/*
 * A one-argument function object that applies a change chosen by kind. Kind 0 takes OCR word
 * counts and updates a ScanViewModel. Kinds 1 and 2 return a ClaimPreviewState copy carrying a new
 * scan list, and any other kind picks a member account. The threshold field is a word limit for
 * kind 0, a scroll position for kinds 1 and 2, and an account index otherwise.
 */
package app.claim

import androidx.lifecycle.ViewModel
import app.claims.preview2.ClaimPreviewState
import app.memberdetail.MemberDetailState
import app.memberdetail.MemberDetailViewModel

class ScanStateUpdater : (Any?) -> Any? {
    private val kind: Int
    private val threshold: Int
    private val payload: Any?

    constructor(threshold: Int, kind: Int, list: List<*>) {
        this.kind = kind
        this.threshold = threshold
        this.payload = list
    }

    constructor(viewModel: ViewModel, threshold: Int, kind: Int) {
        this.kind = kind
        this.payload = viewModel
        this.threshold = threshold
    }

    override fun invoke(result:Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val wordCounts = result as List<Int>
                // Becomes true once any scan has fewer recognised words than the threshold
                var bodyVisible = false
                for (it in wordCounts.withIndex()) {
                    // Counts at or above the threshold are skipped until the first lower one, and
                    // from there the flag stays true. With threshold 10, counts [12, 3, 20] give
                    // true and [12, 15] give false.
                    if (!bodyVisible && it.component2() >= threshold) continue
                    bodyVisible = true
                }
                for (scan in (payload as ScanViewModel).imageScans) {
                    scan.uploaded = bodyVisible
                }
                with ((payload as ScanViewModel).ocrWarningVisible) { if (bodyVisible != get()) set(bodyVisible) }
                return@invoke Unit
            }
            1 -> {
                (result as ClaimPreviewState).copy(isLoading = false, scrollToPosition = threshold,
                    imageScans = payload as List<Nothing>)
            }
            2 -> {
                result as ClaimPreviewState
                result.copy(isLoading = false, scrollToPosition = threshold,
                    imageScans = payload as ArrayList<Nothing>, imagesLastEditedTime = System.currentTimeMillis())
            }
            else -> {
                with(result as MemberDetailState) {
                    copy(selectedAccount = (payload as MemberDetailViewModel).run {
                        // Throws if the account list is null or the threshold is outside it.
                        state.value.data?.accounts!![threshold]
                    })
                }
            }
        }
    }
}
