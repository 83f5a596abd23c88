/*
 * Acts as one function object whose behaviour is fixed by its index. Some indices act on their
 * argument and return Unit, some return a modified copy of a state, and the rest compare a state
 * or reason value and return a Boolean. Each input is cast unchecked to the type its index
 * expects, so a mismatched argument throws ClassCastException.
 */
package app.ui.cards2

import app.selmezo.SelmeZoState
import android.content.Context
import android.content.DialogInterface
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.common.widget.LoadingEmptyState
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel
import app.inbox.data.Detail
import app.benefits.header.LoadState
import agrupdate.ButtonData
import app.onboarding.OnboardingState
import app.raltefen.NavigateToContactUs
import app.raltefen.TaxStatementState

/**
 * Groups several small mappings; [index] selects which one [invoke] applies.
 */
class StateMapper(private val index: Int) : (Any?) -> Any? {
    /**
     * Any index outside 0 to 28, including a negative one, falls through to the else branch and
     * compares a replacement reason.
     */
    override operator fun invoke(input: Any?): Any? = when (index) {
        // Branches that act on their input return Unit explicitly, so every branch yields a value
        // for the Any? result.
        0 -> {
            (input as SemanticsPropertyReceiver).heading()
            Unit
        }
        1 -> {
            // Nothing is done beyond the cast, so a non-Link input throws here.
            input as LinkableTextData.Link
            Unit
        }
        2 -> LoadingEmptyState(input as Context, null)
        // Indices 3 to 8 each return a copy of the tax statement state and leave the input
        // unchanged.
        3 -> (input as TaxStatementState).copy(
            event = NavigateToContactUs(AnalyticsScreen.TAX_STATEMENTS_VIEWED)
        )
        4 -> (input as TaxStatementState).copy(
            event = null
        )
        5 -> (input as TaxStatementState).copy(
            isLoading = true
        )
        6 -> (input as TaxStatementState).copy(
            showAccountSwitcher = false
        )
        7 -> (input as TaxStatementState).copy(
            showAccountSwitcher = true
        )
        // The error copy clears data and ends loading in the same step, so this copy never pairs
        // stale data with the error flag.
        8 -> (input as TaxStatementState).copy(
            isLoading = false,
            data = null,
            hasError = true
        )
        // Nullable casts let a null load state through, where it compares false instead of
        // throwing; for example, null == ERROR gives false.
        9 -> input as LoadState? == LoadState.ERROR
        10 -> input as LoadState? == LoadState.LOADING
        // A null detail or a null body both yield an empty string.
        11 -> (input as Detail?)?.body ?: ""
        12 -> (input as Detail?)?.attachments.orEmpty()
        13 -> input as LoadState? == LoadState.ERROR
        // True while loading or once ready, and false for any other value, null included.
        14 -> (input as LoadState?).let { it == LoadState.LOADING || it == LoadState.READY }
        15 -> input as LoadState? == LoadState.EMPTY
        16 -> input as LoadState? == LoadState.EMPTY_SEARCH_RESULT
        // True when ready or when a search found nothing, and false for any other value, null
        // included.
        17 -> (input as LoadState?).let { it == LoadState.READY || it == LoadState.EMPTY_SEARCH_RESULT }
        // Indices 18 and 19 behave the same and both dismiss the dialog.
        18 -> {
            (input as DialogInterface).dismiss()
            Unit
        }
        19 -> {
            (input as DialogInterface).dismiss()
            Unit
        }
        // Indices 20 to 22 copy the state to start submitting, end submitting, or clear the alert.
        20 -> (input as SelmeZoState).copy(isSubmitting = true)
        21 -> (input as SelmeZoState).copy(
            isSubmitting = false,
            alert = null
        )
        22 -> (input as SelmeZoState).copy(
            alert = null
        )
        23 -> (input as OnboardingState).copy(
            event = null
        )
        24 -> (input as OnboardingState).copy(
            isLoading = true,
            showError = false
        )
        25 -> (input as OnboardingState).copy(
            isLoading = false,
            showError = true,
            data = null
        )
        26 -> (input as OnboardingState).copy(
            isLoading = false,
            showError = false,
            event = ButtonData
        )
        27 -> input as OrderNewCardViewModel.ReplacementReason? == OrderNewCardViewModel.ReplacementReason.DAMAGED
        28 -> input as OrderNewCardViewModel.ReplacementReason? == OrderNewCardViewModel.ReplacementReason.LOST
        else -> input as OrderNewCardViewModel.ReplacementReason? == OrderNewCardViewModel.ReplacementReason.NOT_RECEIVED
    }
}
