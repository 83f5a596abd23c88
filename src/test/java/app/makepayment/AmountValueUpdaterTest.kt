package app.makepayment

import androidx.compose.ui.text.TextRange
import org.junit.Assert.assertEquals
import org.junit.Test

/** A typed amount becomes the state's value and its text, the cursor after the last digit. */
class AmountValueUpdaterTest {

    @Test
    fun amountSetsValueAndTextWithCursorAtEnd() {
        val state = AmountValueUpdater(12.5f, "12.5")(MakePaymentState(maxValue = 100f))
        assertEquals(12.5f, state.amountValue)
        assertEquals("12.5", state.displayValue.text)
        assertEquals(TextRange(4), state.displayValue.selection)
        assertEquals(100f, state.maxValue)
    }
}
