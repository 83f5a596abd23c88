/*
 * Serializable arrears record in which paymentPaidTo and amountDue are required, while
 * effectiveDate and ishiInArrears default to null and false when absent.
 */
package au.com.valdevan.features.payments.makePayment

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Arrears(
    val paymentPaidTo: String,
    val effectiveDate: String? = null,
    val amountDue: Float,
    val ishiInArrears: Boolean = false
)
