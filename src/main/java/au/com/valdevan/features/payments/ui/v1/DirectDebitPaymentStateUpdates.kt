package au.com.valdevan.features.payments.ui.v1

import app.directdebit4.AlertMessage
import app.directdebit4.DirectDebitPaymentState

/** The state with the disclaimer alert that the view model picked (null clears it). */
internal fun DirectDebitPaymentState.withAlert(alert: AlertMessage?): DirectDebitPaymentState = copy(showMessage = alert)

/** The state without a date the user has not confirmed: none chosen, none changed. */
internal fun DirectDebitPaymentState.resetDateSelection(): DirectDebitPaymentState = copy(selectedDate = null, isDateDirty = false)
