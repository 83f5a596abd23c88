package app.payment.selection

import au.com.valdevan.domain.model.alert.AlertType
import org.junit.Assert.assertEquals
import org.junit.Test
import payments.model.PaymentOptionAlert

/** A server alert on the payment method selection shows with its severity's style, text and title. */
class AlertItemMapperTest {

    @Test
    fun alertKeepsSeverityDescriptionAndTitle() {
        val alert = PaymentOptionAlert("a1", "Your card expires soon", "warn", "Card expiring", "alert")
        assertEquals(AlertData(AlertType.Warning, "Your card expires soon", "Card expiring"), AlertItemMapper.fromAlert(alert))
    }
}
