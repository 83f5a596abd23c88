/*
 * Holds the immutable UI state of the bank-details payment screen, which updaters such as
 * StateUpdater replace through copy.
 */
package app.selrinia

import app.directdebit4.DirectDebitLoadState

data class SelriNiaPaymentState(
  val isLoading: Boolean,
  val isDirty: Boolean,
  val isAccountNumberDirty: Boolean,
  val accountName: String,
  val bsb: String,
  val accountNumber: String,
  val bankName: String?,
  val event: PaymentEvent?,
  val showMessage: AlertMessage?,
  val bsbState: DirectDebitLoadState?,
  val isReady: Boolean,
  val accountNumberRegex: Regex?,
  val accountNameRegex: Regex?
)
