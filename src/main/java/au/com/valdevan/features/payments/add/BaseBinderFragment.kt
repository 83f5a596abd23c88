package au.com.valdevan.features.payments.add

import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

/** Base of the binding-based payment screens. */
abstract class BaseBinderFragment : Fragment() {

    /** Set by the fragment's Hilt_ base where the fragment tracks its screen. */
    lateinit var analytics: app.benefits.header.AnalyticsTracker

    fun analyticsTracker() = analytics

    /** Called once the view has been destroyed. */
    open fun onViewDestroyed() {}

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    /**
     * Shows a date picker opened at [openAt], ending at [end] when given, with [selection] chosen
     * and only the days [validator] allows; the chosen day's millis go to [onSelected].
     */
    fun showDatePicker(
        openAt: Long,
        end: Long?,
        selection: Long?,
        validator: CalendarConstraints.DateValidator,
        onSelected: (Long) -> Unit
    ) {
        val constraints = CalendarConstraints.Builder().setOpenAt(openAt).setValidator(validator)
        end?.let { constraints.setEnd(it) }
        val builder = MaterialDatePicker.Builder.datePicker().setCalendarConstraints(constraints.build())
        selection?.let { builder.setSelection(it) }
        val picker = builder.build()
        picker.addOnPositiveButtonClickListener { onSelected(it) }
        picker.show(parentFragmentManager, "datePicker")
    }
}
