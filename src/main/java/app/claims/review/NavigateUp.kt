package app.claims.review

import app.directdebit.DirectDebitEvent

/**
 * The bank account screen's event that goes back from the bank account screen.
 */
object NavigateUp : DirectDebitEvent {
    @JvmField
    val instance = this
}
