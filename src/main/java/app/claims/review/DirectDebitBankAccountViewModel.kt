package app.claims.review

import androidx.lifecycle.viewModelScope
import app.benefits.header.AnalyticsTracker
import kotlinx.coroutines.launch
import app.selrinia.CallbackDispatcher
import app.input.ValidationPatterns
import app.navigation2.StateViewModel
import app.remote.content.PaymentRepository
import au.com.valdevan.features.payments.ui.directDebit.BankDetails
import au.com.valdevan.features.payments.ui.directDebit.NewPaymentOption
import payments.model.BankAccountExistingInfo

class DirectDebitBankAccountViewModel(
    val analytics: AnalyticsTracker,
    val paymentRepo: PaymentRepository,
    val bankAccountRegexProvider: ValidationPatterns,
    newPaymentOption: NewPaymentOption,
    existingInfo: BankAccountExistingInfo?,
    private val onNewBankAccountDetails: UpdateBankAccountAction,
    private val onUpdateSelriNiaUpdated: CallbackDispatcher
) : StateViewModel<DirectDebitBankAccountState>(
    initialState = (newPaymentOption as? BankDetails)?.takeIf {
        /**
         * Saved BankDetails are reused only when all four fields are non-empty; otherwise
         * existingInfo prefills, with each missing field as an empty string.
         */
        it.accountName.isNullOrEmpty().not() &&
                it.accountNumber.isNullOrEmpty().not() &&
                it.bsb.isNullOrEmpty().not() &&
                it.bankName.isNullOrEmpty().not()
    }?.let {
        // Coming from saved BankDetails marks the info as already updated and keeps its
        // alsoUpdateSelriNia choice.
        DirectDebitBankAccountState(
            accountName = it.accountName.orEmpty(),
            accountNumber = it.accountNumber.orEmpty(),
            bsb = it.bsb.orEmpty(),
            bankName = it.bankName.orEmpty(),
            isInfoUpdated = true,
            updateSelriNia = it.alsoUpdateSelriNia,
            editState = EditState(
                minBankAccountLength = bankAccountRegexProvider.minLengthLazy.value,
                maxBankAccountNumberLength = bankAccountRegexProvider.maxLengthLazy.value,
            )
        )
    } ?: DirectDebitBankAccountState(
        accountName = existingInfo?.accountName ?: "",
        accountNumber = existingInfo?.accountNumber ?: "",
        bsb = existingInfo?.bsb ?: "",
        bankName = existingInfo?.bankName ?: "",
        isInfoUpdated = false,
        updateSelriNia = null,
        editState = EditState(
            minBankAccountLength = bankAccountRegexProvider.minLengthLazy.value,
            maxBankAccountNumberLength = bankAccountRegexProvider.maxLengthLazy.value,
        )
    )
) {
    fun submit() {
        // An untouched form, or one whose edit-state name, number and BSB are all blank, takes the
        // first path; any edit with content takes the second.
        if (!state.value.editState.isFormDirty || (
                    state.value.editState.accountName.isBlank() &&
                            state.value.editState.accountNumber.isBlank() &&
                            state.value.editState.bsb.isBlank()
                    )
        ) {
            update(BankAccountActionLambda(this, 1) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
        } else {
            update(BankAccountStateLambda(2) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
        }
    }

    // The form's handlers: each edit is stored, its field checked against the capabilities' patterns,
    // and the save button's rule (BankAccountActionLambda kind 2) recomputed.
    fun onAccountNameChanged(name: String) {
        val valid = bankAccountRegexProvider.nameLengthPattern.matches(name.trim())
        update { it.copy(editState = it.editState.copy(accountName = name, accountNameErrorState = if (valid) AccountFieldValid else IdleFieldStates.IdleAccountName, isFormDirty = true)) }
        update(BankAccountActionLambda(this, 2) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
    }

    fun onAccountNumberChanged(number: String) {
        update(DirectDebitEditStateUpdater(number, bankAccountRegexProvider.lengthRangePattern.matches(number), 0) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
        update(BankAccountActionLambda(this, 2) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
    }

    // A six-digit BSB is looked up; the bank it names lets the form be saved.
    fun onBsbChanged(bsb: String) {
        update { it.copy(editState = it.editState.copy(bsb = bsb, bsbState = IdleFieldStates.IdleBsb, showLoading = false, isFormDirty = true)) }
        update(BankAccountActionLambda(this, 2) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
        if (!bankAccountRegexProvider.sixDigitPattern.matches(bsb)) return
        update(BankAccountStateLambda(5) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
        viewModelScope.launch {
            val bankName = runCatching { paymentRepo.fetchBankInfo(bsb) }.getOrNull()?.data?.bankInfo?.bankName
            if (state.value.editState.bsb != bsb) return@launch
            if (bankName != null) update { it.copy(editState = it.editState.copy(showLoading = false, bsbState = BsbFoundState(bankName))) }
            else update(BankAccountStateLambda(10) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
            update(BankAccountActionLambda(this@DirectDebitBankAccountViewModel, 2) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
        }
    }

    fun onEditSaveClicked() = update(BankAccountActionLambda(this, 5) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState).also { emit(BankAccountActionLambda(this, 4)) }

    fun onEditCloseClicked() = update(BankAccountActionLambda(this, 6) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)

    // The summary's handlers. Change opens the edit form (BankAccountStateLambda kind 3); back leaves
    // the form the way submit() says (or the screen: kind 8, navigate up); close asks first (kind 4,
    // the dialog whose confirm is BankAccountActionLambda kind 0: finish, or reset the form).
    fun onChangeAccountClicked() = emit(BankAccountStateLambda(3))

    fun onBackPressed() = if (state.value.isEditMode) submit() else emit(BankAccountStateLambda(8))

    fun onCloseClicked() = emit(BankAccountStateLambda(4))

    /** The direct credit choice: handed on to the flow, and next enabled once it is made. */
    fun onUpdateSelriNiaToggled(updateSelriNia: Boolean) {
        update { it.copy(updateSelriNia = updateSelriNia) }
        emit(BankAccountActionLambda(this, 4))
        onUpdateSelriNiaUpdated(updateSelriNia)
    }

    /** Next: the account goes to the flow's payment detail, and the screen on (OpenManualBsb). */
    fun onNextClicked() {
        val s = state.value
        onNewBankAccountDetails(BankDetails(s.accountName, s.accountNumber, s.bsb, s.bankName, s.updateSelriNia))
        emit(BankAccountStateLambda(1))
    }

    /** A state reducer that the screen's effects post (events consumed, the next rule recomputed). */
    @Suppress("UNCHECKED_CAST")
    fun emit(reducer: Function1<*, *>) = update(reducer as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
}
