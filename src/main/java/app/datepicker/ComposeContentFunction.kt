package app.datepicker

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Date

/**
 * Shows the payment date picker (DirectDebitEventHandler's ShowDateSelectionEvent): built as the frequency screen
 * builds its own, within the offered dates, and opened through [openDatePicker].
 */
class ComposeContentFunction(private val openDatePicker: (MaterialDatePicker<Long>) -> Unit) {

    /** [onDateChanged] gets the chosen day in UTC milliseconds. */
    fun showDateSelection(availableDates: List<Date>, selectedDate: Date?, onDateChanged: (Long) -> Any?) {
        val picker = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(CalendarConstraints.Builder().setStart(availableDates.first().time).setEnd(availableDates.last().time).build())
            .setSelection(selectedDate?.time)
            .build()
        picker.addOnPositiveButtonClickListener { onDateChanged(it) }
        openDatePicker(picker)
    }
}
