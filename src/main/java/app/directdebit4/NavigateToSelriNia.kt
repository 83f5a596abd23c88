package app.directdebit4

import app.directdebit.DirectDebitEvent

/** Event: the screen finishes and the caller goes on to the direct credit. */
object NavigateToSelriNia : DirectDebitEvent
