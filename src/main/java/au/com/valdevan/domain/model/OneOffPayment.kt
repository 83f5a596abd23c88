/*
 * Holds a minimum and maximum payment amount as Float values; nothing here checks that minimum
 * stays below maximum.
 */
package au.com.valdevan.domain.model

data class OneOffPayment(
    val minimumPaymentAmount: Float,
    val maximumPaymentAmount: Float
)
