package app.directdebit4

import app.directdebit.DirectDebitEvent

/** Event: the date picker opens for the selected frequency's dates. */
object ShowDatePicker : DirectDebitEvent
