/*
 * Holds the direct debit bank account screen's confirmed details, its mode and update flags, the
 * edit form's own EditState and a pending DirectDebitEvent.
 */
package app.claims.review

import app.directdebit.DirectDebitEvent

data class DirectDebitBankAccountState(
    val accountName: String ,
    val accountNumber: String ,
    val bsb: String ,
    val bankName: String,
    val canProceedToNextScreen: Boolean = false,
    val isEditMode: Boolean = false,
    val isInfoUpdated: Boolean,
    val updateSelriNia: Boolean? = null,
    val editState: EditState,
    val event: DirectDebitEvent? = null
)
