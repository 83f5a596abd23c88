package app.directdebit4

import app.directdebit.DirectDebitEvent

/** Event: updating the direct debit failed; the error dialog shows. */
object ButtonItem : DirectDebitEvent
