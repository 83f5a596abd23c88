package app.payment.selection

import app.directdebit.DirectDebitEvent

/** The payment selection screen's event that leaves the flow with nothing changed (HandleStateEffect finishes the activity). */
object LeaveSelection : DirectDebitEvent
