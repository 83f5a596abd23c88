package app.directdebit4

import app.directdebit.DirectDebitEvent

/** Event: updating the direct credit failed; the dialog offers a retry. */
object UpdateDirectCreditError : DirectDebitEvent
