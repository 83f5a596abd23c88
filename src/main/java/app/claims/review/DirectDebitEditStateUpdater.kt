/*
 * Acts as a reducer or a callback, chosen by kind: kind 0 updates the account number, and any
 * other kind forwards an error to a FeedViewModel.
 */
package app.claims.review

import app.feed.ui.FeedViewModel

class DirectDebitEditStateUpdater(
    val value: Any,
    val flag: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val state = p1 as DirectDebitBankAccountState
            // A matching number (flag true) clears accountNumberError, and any edit marks the form
            // dirty.
            state.copy(
                editState = state.editState.copy(
                    accountNumber = value as String,
                    accountNumberError = !flag,
                    isFormDirty = true,
                )
            )
        }

        else -> {
            (value as FeedViewModel).handleLoadError(p1 as Exception, flag)
            Unit
        }
    }
}
