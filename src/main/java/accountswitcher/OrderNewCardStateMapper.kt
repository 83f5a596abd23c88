/*
 * Maps one input to one output chosen by kind. Most kinds return a copy of MemberDetailState with
 * a few fields changed, while copy keeps every other field and leaves the input untouched. Kinds 0
 * and 1 return a Boolean test, and kind 2 maps any DetailItem to the fixed MemberDetailItem
 * section.
 */
package accountswitcher

import app.benefits.header.LoadState
import app.memberdetail.DetailItem
import app.memberdetail.DetailSection
import app.memberdetail.MemberDetailState
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel

class OrderNewCardStateMapper(val kind: Int) : Function1<Any, Any> {
    override fun invoke(p0: Any): Any {
        return when (kind) {
            4,
            -> {
                val state = p0 as MemberDetailState
                state.copy(showAccountSwitcher = false)
            }
            3,
            -> {
                val state = p0 as MemberDetailState
                // Kind 3 differs from the else branch only in also clearing showError.
                state.copy(
                    isLoading = true,
                    showError = null,
                    section = null
                )
            }
            0,
            -> {
                val reason = p0 as OrderNewCardViewModel.ReplacementReason
                // True only for NOT_WORKING; every other reason gives false.
                reason == OrderNewCardViewModel.ReplacementReason.NOT_WORKING
            }
            8,
            9,
            7,
            -> {
                val state = p0 as MemberDetailState
                // Kinds 7, 8 and 9 give the same result: loading off and error on, with section
                // and event kept.
                state.copy(
                    isLoading = false,
                    showError = true
                )
            }
            1,
            -> {
                val loadState = p0 as LoadState
                loadState == LoadState.LOADING
            }
            6,
            -> {
                val state = p0 as MemberDetailState
                state.copy(event = null)
            }
            5,
            -> {
                val state = p0 as MemberDetailState
                state.copy(showAccountSwitcher = true)
            }
            2,
            -> {
                // The cast only checks the type; the result never depends on the item.
                p0 as DetailItem
                DetailSection.MemberDetailItem
            }
            else -> {
                // Every kind not listed above lands here, including negative values and values
                // above 9.
                val state = p0 as MemberDetailState
                state.copy(
                    isLoading = true,
                    section = null
                )
            }
        }
    }
}
