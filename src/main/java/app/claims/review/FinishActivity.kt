package app.claims.review

import app.directdebit.DirectDebitEvent

/**
 * The bank account screen's event that closes the bank account screen.
 */
object FinishActivity : DirectDebitEvent {
    @JvmField
    val instance = this
}
