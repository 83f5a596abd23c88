/*
 * Holds the bank account edit form: the entered fields, validation results, loading flag, digit
 * bounds and save flag. The primary constructor sets every field. The secondary constructor builds
 * a blank form that keeps only the digit bounds.
 */
package app.claims.review

import app.ui2.CallableArgumentChecks as AccountNameErrorState
import app.ui2.CallableArgumentChecks as BsbState

data class EditState(
    val accountName: String,
    val accountNumber: String,
    val bsb: String,
    val showLoading: Boolean,
    val accountNameErrorState: AccountNameErrorState,
    val accountNumberError: Boolean,
    val bsbState: BsbState,
    val isFormDirty: Boolean,
    val minAccountNumberDigits: Int,
    val maxAccountNumberDigits: Int,
    val isSaveEnabled: Boolean,
) {
    /**
     * A blank form starts with accountNumberError set to true and isSaveEnabled set to false. Save
     * stays disabled until validation clears the error. For example, EditState(6, 9) gives empty
     * fields with bounds 6 and 9.
     */
    constructor(minBankAccountLength: Int, maxBankAccountNumberLength: Int) : this(
        accountName = "",
        accountNumber = "",
        bsb = "",
        showLoading = false,
        accountNameErrorState = IdleFieldStates.IdleAccountName,
        accountNumberError = true,
        bsbState = IdleFieldStates.IdleBsb,
        isFormDirty = false,
        minAccountNumberDigits = minBankAccountLength,
        maxAccountNumberDigits = maxBankAccountNumberLength,
        isSaveEnabled = false,
    )
}
