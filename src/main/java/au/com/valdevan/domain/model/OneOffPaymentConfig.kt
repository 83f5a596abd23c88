/*
 * Serializable holder of Float minimum and maximum amounts for one-off payments.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class OneOffPaymentConfig(
    val minimumPaymentAmount: Float,
    val maximumPaymentAmount: Float
)
