/*
 * Turns the one-shot event held in the screen's state into a side effect. The effect is selecting
 * a radio item, logging analytics and showing an error dialog, finishing the activity with a
 * result, or opening a date picker. Afterwards the collector always calls
 * viewModel.update(StateReducer(6)), even when the event is null. Retry on the direct-credit error
 * dialog is wired to DirectDebitCallbacks case 0, so that dialog's dismissal and refresh happen
 * there.
 */
package app.directdebit4

import androidx.compose.runtime.MutableState
import app.input.ValidDateSelector
import app.payments2.StateReducer
import app.ui.convertTimeZoneDate
import app.ui.sydneyTimeZone
import app.ui.utcTimeZone
import app.ui.cards2.RadioButtonItem
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.ValueSupplier
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.ArrayList

class DirectDebitEffectCollector(
    private val viewModel: DirectDebitPaymentViewModel,
    private val state: MutableState<DirectDebitPaymentState>,
    private val validDates: ArrayList<RadioButtonItem>,
    private val onItemSelected: (RadioButtonItem) -> Unit,
    private val activity: DirectDebitPaymentActivity,
) {
    suspend operator fun invoke() {
        // The event is read once into effect, so every branch sees the same value even if state
        // changes meanwhile.
        val effect = state.value.event
        when (effect) {
            is PaymentOptionChanged -> {
                // Selects the radio item whose id equals the payment type's name; with no match
                // nothing is selected.
                validDates.find { it.id == effect.paymentType.name }
                    ?.let(onItemSelected)
            }

            ButtonItem -> {
                activity.analyticsTracker.trackEvent(
                    eventLabel = "update_direct_debit_error",
                    context = activity,
                    screen = AnalyticsScreen.UPDATE_DIRECT_DEBIT
                )
                activity.activityTracker.showDialog(
                    title = activity.getString(R.string.error_uxi1124),
                    message = activity.getString(R.string.dynamic_error_generic),
                    positiveButtonText = activity.getString(R.string.try_again_text),
                    onPositiveClick = StateReducer(4),
                    negativeButtonText = null,
                    icon = null,
                    onNegativeClick = null,
                    onDismiss = ValueSupplier(17)
                )
            }

            UpdateDirectCreditError -> {
                activity.analyticsTracker.trackEvent(
                    eventLabel = "update_direct_credit_error",
                    context = activity,
                    screen = AnalyticsScreen.UPDATE_DIRECT_DEBIT
                )
                activity.activityTracker.showDialog(
                    title = activity.getString(R.string.error_uxi1242),
                    message = activity.getString(R.string.direct_debit_update_error_message),
                    positiveButtonText = activity.getString(R.string.direct_debit_update_error_retry),
                    negativeButtonText = activity.getString(R.string.okay),
                    icon = au.com.valdevan.common.R.drawable.ic_check_green,
                    onPositiveClick = DirectDebitCallbacks(viewModel, 0),
                    onNegativeClick = DialogDismissHandler(activity, 1)
                )
            }

            UpdateDirectDebitSuccess -> {
                activity.analyticsTracker.trackEvent(
                    eventLabel = "update_direct_debit_success",
                    context = activity,
                    screen = AnalyticsScreen.UPDATE_DIRECT_DEBIT
                )

                // A second success event is logged only when the state says a SelriNia update was
                // also needed.
                if (state.value.selriNiaUpdateNeeded) {
                    activity.analyticsTracker.trackEvent(
                        eventLabel = "update_direct_credit_success",
                        context = activity,
                        screen = AnalyticsScreen.UPDATE_DIRECT_DEBIT
                    )
                }
                // This branch passes false to finishWithResult, while NavigateToSelriNia passes
                // true.
                activity.finishWithResult(false)
            }

            ShowDatePicker -> {
                // With no available dates, a retry dialog is shown instead of a picker, since the
                // picker needs at least one date for its start.
                if (state.value.getAvailableFrequencies().isNullOrEmpty()) {
                    activity.activityTracker.showDialog(
                        title = activity.getString(R.string.error_uxi1124),
                        message = null,
                        positiveButtonText = activity.getString(R.string.try_again_text),
                        onPositiveClick = StateReducer(5),
                        negativeButtonText = null,
                        icon = null,
                        onNegativeClick = null,
                        onDismiss = ValueSupplier(18)
                    )
                } else {
                    val availableDates = state.value.getAvailableFrequencies() ?: emptyList()
                    val dateSelected = state.value.selectedDate
                    val onPositiveButtonClick: (Long) -> Unit = viewModel::onDateChanged
                    val picker = activity.datePicker
                    // A new picker is built only when none exists or the stored one is not
                    // attached, so a repeated ShowDatePicker event does not stack a second dialog.
                    if (picker == null || !picker.isAdded) {
                        // The picker works on UTC milliseconds, so every date is converted first
                        val selection =
                            dateSelected?.let { convertTimeZoneDate(it, sydneyTimeZone, utcTimeZone) }?.time
                        // This branch is reached only when the earlier call returned a non-empty
                        // list, which the !! relies on. The earliest date becomes the calendar
                        // start: dates on the 5th and the 3rd start the calendar at the 3rd.
                        val startDate = availableDates.minByOrNull { it.time }!!
                        val start = convertTimeZoneDate(startDate, sydneyTimeZone, utcTimeZone).time
                        val validTimes =
                            availableDates.map { convertTimeZoneDate(it, sydneyTimeZone, utcTimeZone).time }
                        // The validator gets the same UTC times as start and selection, so all
                        // three use one time zone.
                        val constraints = CalendarConstraints.Builder()
                            .setValidator(ValidDateSelector(ArrayList(validTimes)))
                            .setStart(start)
                            .build()
                        val builder = MaterialDatePicker.Builder.datePicker()
                            .setCalendarConstraints(constraints)
                        // Without a saved selectedDate, the picker opens with no preselected day.
                        if (selection != null) {
                            builder.setSelection(selection)
                        }
                        val newPicker = builder.build()
                        // The picker is stored on the activity before it is shown, so the check
                        // above finds it on the next event.
                        activity.datePicker = newPicker
                        newPicker.show(activity.supportFragmentManager, "datePicker")
                        // The chosen UTC millisecond value goes straight to
                        // viewModel.onDateChanged without being converted back to the Sydney zone.
                        newPicker.addOnPositiveButtonClickListener { onPositiveButtonClick(it) }
                    }
                }
            }

            NavigateToSelriNia -> {
                activity.finishWithResult(true)
            }

            null -> {}
        }
        // Runs after every branch, including null.
        viewModel.update(StateReducer(6))
    }
}
