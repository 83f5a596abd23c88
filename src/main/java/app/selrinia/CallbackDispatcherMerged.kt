/*
 * CallbackDispatcherMerged is a one-argument function reference that runs one of many handlers,
 * chosen by caseId. The argument is the new value (text, a flag, a number, an item or an error),
 * and the bound receiver is the view model, fragment or state object that owns it. Most cases
 * write the value into the owner's state through update. Some also start work, such as a BSB
 * lookup, a quote load or navigation. Case 19 returns the drag it consumed; every other case
 * returns Unit.
 */
package app.selrinia

// The shrinker merged these cases into CallbackDispatcher; they stand here, out of the build:
// the view models that hold a CallbackDispatcher invoke the cases that stay there.

import androidx.lifecycle.viewModelScope
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.contactus.ui.ContactUsFragment
import au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel
import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import au.com.valdevan.features.payments.ui.v1.PaymentFrequencyRate
import bankaccount.AccountNameInvalid
import bankaccount.AccountNameInvalidCharacters
import bankaccount.AccountNameValid
import app.claims.review.DirectDebitBankAccountViewModel
import app.directdebit.card.CardPaymentViewModel
import claims.selectcategory.NavigateToAdditionalDocument
import claims.selectcategory.NavigateToClaimPreview
import claims.selectcategory.SelectACategoryViewModel
import app.callbacks.ClaimReviewViewModel
import app.claims.ui.ScanViewModelState
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.directdebit3.ReviewViewModel
import app.account.menu.DialogFragmentHost
import functions.FunctionReferenceBase
import app.account.menu.HomeNavigator
import app.account.menu.ItemSelectionListener
import indicator.ProgressState
import app.payment.selection.MethodGroup
import app.directdebit.PaymentScheduleViewModel
import app.payment.selection.PaymentSelectionViewModel
import tiers.TierSelectionViewModel
import timber.log.Timber
import util.launchSafely
import util.toHasActiveChat
import java.util.Date
import kotlin.math.absoluteValue
import kotlin.math.pow

/**
 * Bound function reference whose target behaviour is selected by [caseId].
 */
class CallbackDispatcherMerged(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int,
) : FunctionReferenceBase(arity, flags, owner, receiver,
        name, signature
    ), Function1<Any?, Any?> {

    /**
     * The parameter named receiver is the callback's argument; this.receiver is the bound owner.
     * Any caseId without its own branch, such as 3, falls to the frequency-rate branch at the end.
     */
    override fun invoke(receiver: Any?): Any? {
        when (caseId) {
            0 -> {
                val number = receiver as String
                val viewModel = this.receiver as SelriNiaPaymentViewModel
                // Text equal to the stored number is ignored, so no new state is emitted for it.
                if (number != viewModel.state.value.accountNumber) {
                    // Every case stores the number itself, whether or not it is blank and
                    // whether or not the field is dirty.
                    val accountNumber =
                        if (!number.isBlank() && !viewModel.state.value.isAccountNumberDirty) number
                        else null

                    viewModel.update { it.copy(accountNumber = accountNumber ?: number) }
                }
            }
            1 -> {
                val name = receiver as String
                val viewModel = this.receiver as SelriNiaPaymentViewModel
                // As in case 0, unchanged text causes no update.
                if (name != viewModel.state.value.accountName) {
                    viewModel.update { it.copy(accountName = name) }
                }
            }
            2 -> {
                val bsb = receiver as String
                val viewModel = this.receiver as SelriNiaPaymentViewModel
                if (bsb != viewModel.state.value.bsb) {
                    // Clearing bankName keeps the previous BSB's bank from showing under the new
                    // number.
                    viewModel.update { it.copy(bsb = bsb, bankName = null) }

                    // A lookup starts only for a BSB matching the validation pattern. The earlier
                    // job is cancelled, so only the latest BSB's result arrives.
                    if (viewModel.validation.bsbPattern.matches(bsb)) {
                        // The BSB is read back from state after the update, rather than taken from
                        // the argument.
                        val currentBsb = viewModel.state.value.bsb
                        viewModel.bsbLookupJob?.cancel(null)
                        viewModel.bsbLookupJob = viewModel.scope.launchSafely {
                            viewModel.lookUpBank(currentBsb)
                        }
                    }
                }
            }
            4 -> {
                val it = receiver as Boolean
                val viewModel = this.receiver as ClaimReviewViewModel
                // The view model is told of the new flag before the flag is stored in its state.
                viewModel.onWorkplaceInjuryStatusUpdated(it)
                viewModel.update { claim ->
                    claim.copy(fromWorkplaceInjuryAtFlag = it)
                }
            }
            6 -> {
                val name = receiver as String
                val viewModel = this.receiver as DirectDebitBankAccountViewModel
                // The trimmed name is only used for validation; the untrimmed text is what gets
                // stored.
                val trimmedName = name.trim()
                val isBlank = trimmedName.isBlank()
                val validation = viewModel.validation
                // The first check that applies wins. A name is valid when it is non-blank and
                // matches the length pattern. Otherwise it has invalid characters when the
                // character pattern fails, and in any other case it is AccountNameInvalid.
                val nameStatus =
                    if (!isBlank && validation.nameLengthPattern.matches(trimmedName)) AccountNameValid
                    else if (!validation.nameCharsPattern.matches(trimmedName)) AccountNameInvalidCharacters
                    else AccountNameInvalid
                viewModel.update {
                    it.copy(
                        directDebitDetail = it.directDebitDetail.copy(
                            accountName = name,
                            accountNameStatus = nameStatus
                        )
                    )
                }
                // This runs after the detail update so isSubmitEnabled is computed from the name
                // status just written.
                viewModel.update { it.copy(isSubmitEnabled = viewModel.isSubmitEnabled(it)) }
            }
            7 -> {
                val number = receiver as String
                val viewModel = this.receiver as DirectDebitBankAccountViewModel
                viewModel.update {
                    it.copy(
                        directDebitDetail = it.directDebitDetail.copy(
                            accountNumber = number,
                            accountNumberValid = viewModel.validation.sixDigitPattern.matches(
                                number
                            ) && number.isNotBlank()
                        )
                    )
                }
                viewModel.update { it.copy(isSubmitEnabled = viewModel.isSubmitEnabled(it)) }
            }
            8 -> {
                val bsb = receiver as String
                val viewModel = this.receiver as DirectDebitBankAccountViewModel
                viewModel.update {
                    it.copy(
                        directDebitDetail = it.directDebitDetail.copy(bsb = bsb)
                    )
                }
                // The BSB is stored before validation, so invalid text still shows in the field.
                val bsbIsValid = viewModel.validation.bsbPattern.matches(bsb) && bsb.isNotBlank()
                if (bsbIsValid) {
                    // lookingUpBank is set before submit is recomputed, so the recomputation sees
                    // a lookup in progress.
                    viewModel.update { it.copy(lookingUpBank = true) }
                    viewModel.update { it.copy(isSubmitEnabled = viewModel.isSubmitEnabled(it)) }
                    // A failed lookup reports the BSB it was for, and completion clears
                    // lookingUpBank whether the lookup succeeded or failed.
                    viewModel.viewModelScope.launchSafely(onError = { viewModel.bsbLookupFailed(bsb) }) {
                        viewModel.bsbLookup(bsb)
                    }.invokeOnCompletion {
                        viewModel.update { state -> state.copy(lookingUpBank = false) }
                    }
                } else {
                    viewModel.update { it.copy(isSubmitEnabled = viewModel.isSubmitEnabled(it)) }
                }
            }
            9 -> {
                val it = receiver as Boolean
                val viewModel = this.receiver as DirectDebitBankAccountViewModel
                // The choice is reported and stored, and then the toggle is hidden by setting
                // showToggle to false.
                viewModel.onUpdateSelriNiaUpdated(it)
                viewModel.update { claim ->
                    claim.copy(updateSelriNia = it)
                }
                viewModel.update {
                    it.copy(
                        directDebitDetail = it.directDebitDetail.copy(
                            showToggle = false
                        )
                    )
                }
            }
            11 -> {
                val claimCategory = receiver as ClaimCategoryItem
                val viewModel = this.receiver as SelectACategoryViewModel
                viewModel.onCategorySelected(claimCategory)
                // Categories that need an additional document lead to that screen, and the rest go
                // to the claim preview. Both targets carry whether chat is enabled.
                val navigation =
                    if (claimCategory.isAdditionalDocRequired()) {
                        NavigateToAdditionalDocument(
                            claimCategory,
                            viewModel.isChatEnabled.toHasActiveChat()
                        )
                    } else {
                        NavigateToClaimPreview(
                            claimCategory,
                            viewModel.isChatEnabled.toHasActiveChat()
                        )
                    }
                viewModel.update { it.copy(navigation = navigation) }
            }
            12 -> {
                val it = receiver as Exception?
                val viewModel = this.receiver as CardPaymentViewModel
                // A null error is not logged, but waiting is cleared either way.
                it?.let { Timber.e(it) }
                viewModel.update { state -> state.copy(isWaiting = false) }
            }
            15 -> {
                val it = (receiver as Number).toLong()
                val viewModel = this.receiver as PaymentScheduleViewModel
                // The date arrives as epoch milliseconds; the same value is stored and passed on
                // as a Date.
                viewModel.update { currentState ->
                    currentState.copy(selectedDate = it)
                }
                val date = Date(it)
                viewModel.onPaymentDateUpdated(date)
            }
            16 -> {
                val pos = (receiver as Number).toInt()
                val homeNavigator = this.receiver as HomeNavigator

                // The settings sheet is looked up by the tag DialogFragmentHost's class name, and
                // then r0 is called on it.
                val settingsFragment =
                    homeNavigator.fragmentManagerProvider.get().findFragmentByTag(DialogFragmentHost::class.java.name) as BottomSheetDialogFragment

                settingsFragment.r0()
                // The position goes to the first child fragment of the first fragment only if that
                // child is an ItemSelectionListener. Any missing link in the chain skips the call.
                homeNavigator.fragmentManagerProvider.get().fragments.firstOrNull()
                    ?.v()?.fragments?.firstOrNull()
                    ?.let { it as? ItemSelectionListener }
                    ?.onItemSelected(pos)

            }
            17 -> {
                val dispatchAction = receiver as ActionV2
                val viewModel = this.receiver as ReviewViewModel
                viewModel.update {
                    it.copy(pendingAction = dispatchAction)
                }
                // The tracked label is the action's analytics label, or an empty string when there
                // is none.
                viewModel.context.trackComposeAction(
                    itemPressed = dispatchAction.analytics?.label ?: "",
                    screen = "debit_review"
                )
            }
            18 -> {
                val agreed = receiver as Boolean
                val viewModel = this.receiver as ReviewViewModel
                viewModel.update { currentState ->
                    currentState.copy(isPrivacyAgreed = agreed)
                }
            }
            19 -> {
                val delta = (receiver as Number).toFloat()
                val progressState = this.receiver as ProgressState
                // While refreshing, no drag is consumed and 0 is returned.
                val isDragging = !progressState.isRefreshing
                return if (isDragging) {
                    // The offset never goes below 0, so the value returned is the change actually
                    // applied. Example: at offset 10, a delta of -25 sets 0 and returns -10.
                    val newOffset = (progressState.dragOffset.floatValue + delta).coerceAtLeast(0f)
                    val progressDelta = newOffset - progressState.dragOffset.floatValue

                    progressState.dragOffset.floatValue = newOffset

                    // Up to the threshold the indicator follows adjustedOffset directly.
                    val progress = if (progressState.adjustedOffset <= progressState.threshold.floatValue) {
                        progressState.adjustedOffset
                    } else {
                        // Beyond it, the overshoot ratio x is adjustedOffset / threshold − 1,
                        // capped at 2 and damped as x − x²/4. Example: with threshold 100 and
                        // adjustedOffset 200, x is 1, the damped value is 0.75, and the position
                        // is 175. At x of 2 or more the position stops at 200.
                        val x = (progressState.adjustedOffset / progressState.threshold.floatValue).absoluteValue - 1
                        val x0 = maxOf(0f, x)

                        // Overshoot beyond the threshold is capped and damped.
                        val d = 2f
                        val newValue = if (x0 > d) d else x0
                        val dampedDragProgress =
                            ((newValue) - (newValue).pow(2f) * (1 / 4f))
                        dampedDragProgress * progressState.threshold.floatValue + progressState.threshold.floatValue
                    }
                    progressState.position.floatValue = progress

                    progressDelta
                } else {
                    0f
                }
            }
            21 -> {
                val paymentType = receiver as String
                val viewModel = this.receiver as PaymentSelectionViewModel
                val curr = viewModel.state.value.data
                // An unknown id, or data not yet loaded, leaves no payment type selected.
                val newPayType = curr?.paymentTypes?.firstOrNull { it.id == paymentType }
                viewModel.update {
                    it.copy(selectedPaymentType = newPayType)
                }
            }
            22 -> {
                val action = receiver as Action
                val ui = this.receiver as ContactUsFragment
                ui.actionHandler.handleAction(action, AnalyticsScreen.CONTACT_US)
            }
            23 -> {
                val error = receiver as Exception?
                val viewModel = this.receiver as MakePaymentViewModel
                error?.let { Timber.e(it, "Braintree failed!") }
                viewModel.update { state -> state.copy(isLoading = false) }
            }
            24 -> {
                val error = receiver as Exception?
                val viewModel = this.receiver as ExtendCoverViewModel
                error?.let { Timber.e(it, "extend_braintree_failed") }
                viewModel.update { state -> state.copy(isLoading = false) }
            }
            25 -> {
                val tier = receiver as String
                val viewModel = this.receiver as TierSelectionViewModel
                viewModel.update { it.copy(selectedTier = tier) }
                val state = viewModel.state
                // The tier is read back from state after the update. A quote is loaded only when
                // nothing is loading and the selected tier differs from the current cover's tier;
                // a null cover also counts as different. Example: with current cover gold, picking
                // silver loads a quote, while picking gold clears it.
                if (!state.value.isLoading) {
                    val value = state.value
                    val currentCover = value.currentCover
                    if (currentCover?.tier != value.selectedTier) {
                        viewModel.loadQuote()
                        return Unit
                    }
                }
                // This is reached while loading or when the current tier is chosen again, and both
                // cases drop the shown quote.
                viewModel.update { it.copy(quote = null) }
            }
            26 -> {
                val accepted = receiver as Boolean
                val viewModel = this.receiver as DirectDebitPaymentViewModel
                viewModel.update { currentState ->
                    currentState.copy(isAuthorised = accepted)
                }
            }
            27 -> {
                val error = receiver as Exception?
                val viewModel = this.receiver as DirectDebitPaymentViewModel
                // A null error is not logged, but loading is cleared either way.
                error?.let { Timber.e(it) }
                viewModel.update { state -> state.copy(isLoading = false) }
            }
            28 -> {
                val date = (receiver as Number).toLong()
                val viewModel = this.receiver as DirectDebitPaymentViewModel
                viewModel.update { currentState ->
                    currentState.copy(paymentDate = date)
                }
            }
            else -> {
                val rate = receiver as PaymentFrequencyRate
                val viewModel = this.receiver as DirectDebitPaymentViewModel
                // The frequency is refreshed before the picked rate is stored in state.
                viewModel.refreshFrequency(frequency = rate.frequency)
                viewModel.update { it.copy(frequencyRate = rate) }
            }
        }
        return Unit
    }
}
