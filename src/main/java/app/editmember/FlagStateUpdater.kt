/*
 * Applies one boolean to one of several unrelated screen states, chosen by kind, and returns the
 * changed copy. The caller must pass the state type that matches its kind, or the cast throws
 * ClassCastException. Any kind above 6 is treated as a products state. The result is typed Any, so
 * callers must cast it back.
 */
package app.editmember

import app.callbacks.ClaimReviewState
import app.claims.review.DirectDebitBankAccountState
import app.directdebit3.DirectDebitReviewState
import app.directdebit4.DirectDebitPaymentState
import app.payments.history.PaymentHistoryState
import app.products.sync.ProductsState
import com.google.android.material.button.MaterialButtonToggleGroup

internal class FlagStateUpdater(
    private val kind: Int,
    private val value: Boolean
) : (Any) -> Any {

    override fun invoke(state: Any) =
        when (kind) {
            // Setting the same-as-residential flag also marks the member form dirty.
            0 -> {
                (state as EditMemberDetailState).copy(
                    isDirty = true,
                    isPostalAddressSameAsResidential = value
                )
            }

            1 -> {
                (state as ClaimReviewState).copy(
                    isWorkPlaceInjury = value
                )
            }

            2 -> {
                (state as DirectDebitBankAccountState).copy(
                    updateSelriNia = value
                )
            }

            3 -> {
                (state as DirectDebitReviewState).copy(
                    isTAndCChecked = value
                )
            }

            // One flag drives two opposite fields: true gives isLoading true and isRefreshing
            // false, and false gives the reverse.
            4 -> {
                (state as PaymentHistoryState).copy(
                    isRefreshing = !value,
                    isLoading = value
                )
            }

            // Changes the view in place and yields Unit rather than a new state.
            5 -> {
                (state as MaterialButtonToggleGroup).isEnabled = value
                Unit
            }

            // Kind 6 is another version's (isPaymentLoading and isPaymentEnabled are in no state); nothing makes it.
            6 -> {
                (state as DirectDebitPaymentState).copy(
                    isLoading = value
                )
            }

            else -> {
                (state as ProductsState).copy(
                    loadingProducts = value
                )
            }
        }
}
