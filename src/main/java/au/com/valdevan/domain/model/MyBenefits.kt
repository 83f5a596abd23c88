/*
 * Serializable benefits response whose nested data wrapper holds a nullable remaining-benefits
 * value.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MyBenefits(
    val data: Data
) {
    @Serializable
    data class Data(
        val remainingBenefits: RemainingBenefit?
    )
}
