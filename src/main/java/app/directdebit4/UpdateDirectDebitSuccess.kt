package app.directdebit4

import app.directdebit.DirectDebitEvent

/** Event: the direct debit was updated; the screen finishes. */
object UpdateDirectDebitSuccess : DirectDebitEvent
