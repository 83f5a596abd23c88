package app.payment.selection

import app.directdebit.DirectDebitEvent

/** The payment selection screen's event that opens the bank account step (HandleStateEffect navigates to it). */
object OpenBankAccount : DirectDebitEvent
