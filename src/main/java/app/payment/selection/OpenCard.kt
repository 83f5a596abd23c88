package app.payment.selection

import app.directdebit.DirectDebitEvent

/** The payment selection screen's event that opens the card step (HandleStateEffect navigates to it). */
object OpenCard : DirectDebitEvent
