package app.directdebit

import java.util.Date

// The payment frequency step's events that DirectDebitEventHandler acts on besides FrequencySaved (on to the
// review), FrequencyClosed (the flow ends) and ShowCustomTabEvent. Nothing in the code raises them.

/** The frequency's dates failed to load: an error dialog offers a retry (DirectDebitEventHandler). */
object DatesFetchFailed : DirectDebitEvent

/** The payment date picker opens on [availableDates], the dates the chosen frequency offers. */
data class ShowDateSelectionEvent(@JvmField val availableDates: List<Date>) : DirectDebitEvent

/** The step is left, back to the one before it. */
object AlertDismissed : DirectDebitEvent

/** Leaving with unsaved changes: a dialog asks whether to keep or discard them. */
object UnsavedChanges : DirectDebitEvent
