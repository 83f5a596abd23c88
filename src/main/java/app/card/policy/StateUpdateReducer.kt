/*
 * Turns one string into an update for one of many screens, with kind picking the branch. Most
 * branches cast the input to a screen state and return a copy with the string in one field, plus
 * flags such as isDirty or a cleared event. Kinds 11 and 12 instead build a TextView from a
 * Context, and kinds 14 and 20 write to a Compose semantics receiver and return Unit. The caller
 * must pass input of the type the chosen kind casts to, or the cast throws ClassCastException.
 */
package app.card.policy

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import app.claims.review.BsbFoundState
import app.claims.review.IdleFieldStates.IdleBsb as BsbState
import app.claims.review.DirectDebitBankAccountState
import app.selrinia.SelriNiaPaymentState
import app.directdebit.DirectDebitFrequencyState
import app.directdebit4.DirectDebitPaymentState
import app.editmember.EditMemberDetailState
import app.hops2.LaunchSystemBrowser
import app.hops2.UiState as WebViewState
import app.notifications.settings.EditCommunicationPreference
import app.notifications.settings.NotificationSettingsState
import app.productinfo.ProductInfoState
import app.sydalor.MarketingPromptEvent
import app.sydalor.MarketingPromptState
import app.ui.callbacks.ConfigParcel as AustralianState
import app.ui.callbacks.EditAddressState
import app.ui2.setMarkdownText
import agr.update.result.AgrUpdateState
import claims.selectcategory.HandleUrl
import claims.selectcategory.SelectACategoryState

// Applies a string value to the state or view selected by [kind].
class StateUpdateReducer(private val value: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (this.kind) {
        0 -> {
            val state = input as PolicyListState
            state.copy(selectedPolicyId = value)
        }
        1 -> {
            val state = input as EditAddressState
            // Kinds 1 to 5 each set one address field and also clear any pending event.
            state.copy(line1 = value, event = null)
        }
        2 -> {
            val state = input as EditAddressState
            // Matching is by exact enum name; an unknown or differently cased value yields null
            // and so clears the selected state.
            val selected = AustralianState.entries.firstOrNull { it.name == value }
            state.copy(selectedState = selected, event = null)
        }
        3 -> {
            val state = input as EditAddressState
            state.copy(postcode = value, event = null)
        }
        4 -> {
            val state = input as EditAddressState
            state.copy(suburb = value, event = null)
        }
        5 -> {
            val state = input as EditAddressState
            state.copy(line2 = value, event = null)
        }
        6 -> {
            val state = input as EditMemberDetailState
            // Kinds 6 to 10 each set one member field and mark the form dirty.
            state.copy(homePhone = value, isDirty = true)
        }
        7 -> {
            val state = input as EditMemberDetailState
            state.copy(mobilePhone = value, isDirty = true)
        }
        8 -> {
            val state = input as EditMemberDetailState
            state.copy(email = value, isDirty = true)
        }
        9 -> {
            val state = input as EditMemberDetailState
            state.copy(workPhone = value, isDirty = true)
        }
        10 -> {
            val state = input as EditMemberDetailState
            state.copy(contactMethod = value, isDirty = true)
        }
        11 -> {
            val context = input as Context
            val textView = TextView(context).apply {
                // Kinds 11 and 12 differ only in the style id passed here; both return a new
                // TextView rendering value as markdown.
                setTextAppearance(2132083261)
                setMarkdownText(value, false)
            }
            textView
        }
        12 -> {
            val context = input as Context
            val textView = TextView(context).apply {
                setTextAppearance(2132083263)
                setMarkdownText(value, false)
            }
            textView
        }
        13 -> {
            val state = input as ProductInfoState
            state.copy(searchableText = value)
        }
        14 -> {
            val receiver = input as SemanticsPropertyReceiver
            receiver.stateDescription = value
            Unit
        }
        15 -> {
            val state = input as NotificationSettingsState
            state.copy(event = EditCommunicationPreference(value))
        }
        16 -> {
            val state = input as MarketingPromptState
            // Same idea as kind 15, but uses the marketing prompt's own
            // EditCommunicationPreference type and also ends loading.
            state.copy(isLoading = false, event = app.sydalor.EditCommunicationPreference(value))
        }
        17 -> {
            val state = input as SelriNiaPaymentState
            state.copy(accountName = value, isDirty = true)
        }
        18 -> {
            val state = input as SelriNiaPaymentState
            // Only the account number edit sets isAccountNumberDirty; the name and BSB edits set
            // just isDirty.
            state.copy(accountNumber = value, isAccountNumberDirty = true, isDirty = true)
        }
        19 -> {
            val state = input as SelriNiaPaymentState
            state.copy(bsb = value, isDirty = true)
        }
        20 -> {
            val receiver = input as SemanticsPropertyReceiver
            receiver.contentDescription = value
            Unit
        }
        21 -> {
            val state = input as DirectDebitBankAccountState
            val editState = state.editState
            // Typing a BSB puts bsbState back to the idle value, so any earlier BsbFoundState is
            // replaced.
            state.copy(
                editState = editState.copy(
                    bsb = value,
                    bsbState = BsbState,
                    isFormDirty = true
                )
            )
        }
        22 -> {
            val state = input as DirectDebitBankAccountState
            val editState = state.editState
            // Stores value as the found BSB result and hides the loading indicator.
            state.copy(
                editState = editState.copy(
                    showLoading = false,
                    bsbState = BsbFoundState(value)
                )
            )
        }
        23 -> {
            val state = input as SelectACategoryState
            // Uses withEvent rather than copy to attach the URL event.
            state.withEvent(HandleUrl(value))
        }
        // Choosing a frequency clears the date and premium and hides the frequency picker.
        24 -> {
            val state = input as DirectDebitFrequencyState
            state.copy(
                frequency = value,
                date = null,
                premium = null,
                isFrequencySelectionVisible = false
            )
        }
        25 -> {
            val state = input as AgrUpdateState
            // Ignores value and only raises the error flag.
            state.copy(showError = true)
        }
        26 -> {
            val state = input as DirectDebitPaymentState
            // Kinds 26 to 28 rebuild the nested bankAccount, as kinds 17 to 19 do on a flat state.
            state.copy(
                bankAccount = state.bankAccount.copy(
                    accountNumber = value,
                    isAccountNumberDirty = true,
                    isDirty = true
                )
            )
        }
        27 -> {
            val state = input as DirectDebitPaymentState
            state.copy(
                bankAccount = state.bankAccount.copy(
                    accountName = value,
                    isDirty = true
                )
            )
        }
        28 -> {
            val state = input as DirectDebitPaymentState
            state.copy(
                bankAccount = state.bankAccount.copy(
                    bsb = value,
                    isDirty = true
                )
            )
        }
        else -> {
            // Every kind not listed above, negatives included, lands here and sets a pending
            // action to open value in the system browser.
            val state = input as WebViewState
            state.copy(pendingAction = LaunchSystemBrowser(value))
        }
    }
}
