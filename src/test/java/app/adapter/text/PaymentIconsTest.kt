package app.adapter.text

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The card brand picks its logo ignoring case; "amex" shares American Express's, and an unknown brand has none. */
class PaymentIconsTest {

    @Test
    fun brandPicksItsLogo() {
        assertEquals(R.drawable.img_visa, PaymentIcons.getPaymentIcon("VISA"))
        assertEquals(R.drawable.img_american_express, PaymentIcons.getPaymentIcon("Amex"))
        assertNull(PaymentIcons.getPaymentIcon("diners"))
    }
}
