package app.claims.review

import app.directdebit.DirectDebitEvent

/**
 * The bank account screen's event that opens the manual BSB entry.
 */
object OpenManualBsb : DirectDebitEvent {
    @JvmField
    val instance = this
}
