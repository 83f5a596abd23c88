/*
 * Handles PhoneNumbersFragment's two observed streams, chosen by kind. Kind 0 receives the phone
 * list and rebuilds the fragment's container: one text cell per field, with dividers between cells
 * and a click listener that tracks analytics and posts the field's raw value to the view model's
 * events. Any other kind receives that posted value as a String, passes it to the host activity's
 * callPhoneNumber, then dismisses the fragment.
 */
package app.feed.ui

import android.view.LayoutInflater
import android.widget.TextView
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Field

class FieldListHandler(private val kind: Int, private val fragment: PhoneNumbersFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val host = fragment
                // Unchecked cast: the observed list is typed as Parcelable, so each element must
                // really be a Field or reading it in the loop throws ClassCastException.
                val fields = value as List<Field>
                val screen = host.arguments
                    ?.getSerializable("caller") as AnalyticsScreen?

                val binding = host.binding!!

                // Clearing first makes each delivered list replace the rows instead of appending
                // to them.
                binding.container.removeAllViews() // Clear previous entries

                for ((index, phone) in fields.withIndex()) {

                    // Separate consecutive entries with a divider
                    if (index > 0) {
                        // With three fields the container ends up as cell, divider, cell, divider,
                        // cell, which is five children.
                        val divider = LayoutInflater.from(host.context).inflate(R.layout.horizontal_divider,
                            binding.container, false)
                        binding.container.addView(divider)
                    }

                    val pair =
                        LayoutInflater.from(host.context).inflate(R.layout.field_text_cell, binding.container, false)
                    (pair as TextView).run {
                        text = phone.displayName
                        setOnClickListener {
                            // Only the domestic and international numbers are tracked, and only with a
                            // caller screen; the number is posted either way.
                            val eventName = when (phone.internalId) {
                                "phoneNumber" -> "_call_us_domestic_clicked"
                                "internationalPhoneNumber" -> "_call_us_international_clicked"
                                else -> null
                            }
                            if (screen != null && eventName != null) {
                                host.analytics?.trackEvent(screen.key + eventName, context = host.requireActivity(), screen = screen)
                            }
                            // rawValue!! throws when the field has no raw value; the posted value
                            // reaches the other handler kind through the events observer.
                            host.viewModel.events.value = phone.rawValue!!
                        }
                    }
                    binding.container.addView(pair)
                }
                return
            }

            else -> {
                val host = fragment
                val n = value as String
                with(host) {
                    // Reading value resolves the host on first use, which needs the fragment
                    // attached to a BaseNavigationActivity.
                    fieldAdapter.value.callPhoneNumber(n)
                    dismiss()
                }
                return
            }
        }
    }
}
