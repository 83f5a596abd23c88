package app.directdebit

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

/** Picking a payment date replaces only the date of the frequency screen's state. */
class DateUpdateReducerTest {

    @Test
    fun pickedDateReplacesDateOnly() {
        val state = DirectDebitFrequencyState(frequency = "Monthly", date = Date(0), premium = "$10", frequencies = listOf("Monthly"))
        val picked = Date(86_400_000)
        assertEquals(state.copy(date = picked), DateUpdateReducer(picked, 1).invoke(state))
    }
}
