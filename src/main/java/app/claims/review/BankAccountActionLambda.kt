/*
 * A function object whose kind picks one step of the bank account screen. Kinds 0 and 3 are
 * callbacks: they pass another lambda to viewModel.setState and return Unit. The other kinds take
 * a DirectDebitBankAccountState and return a changed copy. Kind 0 passes kind 6 or
 * BankAccountStateLambda(7), and kind 3 passes kind 2.
 */
package app.claims.review

import android.content.DialogInterface

// State updates and callbacks that read the view model's current state, selected by kind.
class BankAccountActionLambda(
    val viewModel: DirectDebitBankAccountViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type it expects, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = p1 as DialogInterface
                // In edit mode the dialog leaves editing through kind 6. Outside edit mode it sets
                // the FinishActivity event through BankAccountStateLambda kind 7.
                if (viewModel.state.value.isEditMode) {
                    viewModel.setState(BankAccountActionLambda(viewModel, 6) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
                } else {
                    viewModel.setState(BankAccountStateLambda(7) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
                }
            }

            1 -> {
                val v = p1 as DirectDebitBankAccountState
                // The digit bounds come from the view model's current edit state, so a reset keeps
                // them and returns every other field to the defaults of the two-argument EditState
                // constructor. For example, with bounds 6 and 9 the result is EditState(6, 9),
                // whose fields are empty and whose save is disabled.
                val maxDigits = viewModel.state.value.editState.maxAccountNumberDigits
                val minDigits = viewModel.state.value.editState.minAccountNumberDigits
                return v.copy(isEditMode = false, editState = EditState(minDigits, maxDigits))
            }

            // Save is enabled only if all three fields are non-blank, the BSB lookup found a bank,
            // the name state is AccountFieldValid, there is no account number error and nothing is
            // loading.
            2 -> {
                val v1 = p1 as DirectDebitBankAccountState
                // The save conditions are read from the view model's current edit state. The
                // result is written into the edit state of v1.
                val current = viewModel.state.value.editState
                return v1.copy(
                    editState = v1.editState.copy(
                        isSaveEnabled = current.accountName.isNotBlank() &&
                                current.accountNumber.isNotBlank() &&
                                current.bsb.isNotBlank() &&
                                current.bsbState is BsbFoundState &&
                                current.accountNameErrorState is AccountFieldValid &&
                                !current.accountNumberError &&
                                !current.showLoading
                    )
                )
            }

            3 -> {
                val error = p1 as Throwable
                // On a Throwable, the save-enabled flag is worked out again through kind 2.
                viewModel.setState(BankAccountActionLambda(viewModel, 2) as (DirectDebitBankAccountState) -> DirectDebitBankAccountState)
            }

            4 -> {
                val v1 = p1 as DirectDebitBankAccountState
                // The proceed check reads the view model's current state, not v1.
                val value = viewModel.state.value
                // If the details were updated, updateSelriNia must also be non-null before the
                // user can proceed.
                return v1.copy(canProceedToNextScreen = value.accountName.isNotBlank() &&
                        value.accountNumber.isNotBlank() &&
                        value.bsb.isNotBlank() &&
                        value.bankName.isNotBlank() &&
                        (!value.isInfoUpdated || value.updateSelriNia != null))
            }

            5 -> {
                val v = p1 as DirectDebitBankAccountState
                val accountName = viewModel.state.value.editState.accountName
                val accountNumber = viewModel.state.value.editState.accountNumber
                val bsb = viewModel.state.value.editState.bsb
                val bsbState = viewModel.state.value.editState.bsbState
                // This needs bsbState to be BsbFoundState, because the cast throws otherwise. Kind
                // 2 only enables save in that case.
                val bankName = (bsbState as BsbFoundState).bankName
                // The edited values move to the top-level fields, and isInfoUpdated is set to
                // true. Kind 4 then also requires updateSelriNia to be non-null.
                return v.copy(
                    accountName = accountName,
                    accountNumber = accountNumber,
                    bsb = bsb,
                    bankName = bankName,
                    isEditMode = false,
                    isInfoUpdated = true
                )
            }

            6 -> {
                val h = p1 as DirectDebitBankAccountState
                val maxDigits = viewModel.state.value.editState.maxAccountNumberDigits
                val minDigits = viewModel.state.value.editState.minAccountNumberDigits
                // Gives the same result as kind 1.
                return h.copy(isEditMode = false, editState = EditState(minDigits, maxDigits))
            }

            else -> {
                val h = p1 as DirectDebitBankAccountState
                val maxDigits = viewModel.state.value.editState.maxAccountNumberDigits
                val minDigits = viewModel.state.value.editState.minAccountNumberDigits
                // Resets the form like kind 6 but leaves isEditMode unchanged.
                return h.copy(editState = EditState(minDigits, maxDigits))
            }
        }
        // Only the callback kinds 0 and 3 reach this return.
        return Unit
    }
}
