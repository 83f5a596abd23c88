/*
 * A state-update function that sets a date: kinds 0 and 1 copy it into a
 * DirectDebitFrequencyState, and any other kind sets an ExtendCoverState's selectedDate. The cast
 * throws if the state has a different type.
 */
package app.directdebit

import au.com.valdevan.features.mycover.studentextension.ExtendCoverState
import java.util.Date

class DateUpdateReducer(
    val date: Date,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0, 1 -> (value as DirectDebitFrequencyState).copy(date = date)
            else -> (value as ExtendCoverState).let { state ->
                state.copy(
                    selectedDate = date,
                    data = state.data
                )
            }
        }
    }
}
