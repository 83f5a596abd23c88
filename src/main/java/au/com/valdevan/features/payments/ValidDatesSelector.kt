package au.com.valdevan.features.payments

import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.parcelize.Parcelize

/** Lets a date picker offer only the given days (their start-of-day millis). */
@Parcelize
class ValidDatesSelector(private val validDates: List<Long>) : CalendarConstraints.DateValidator {
    override fun isValid(date: Long) = date in validDates
}
