/*
 * Serializable premium data: a nullable tier and info text, plus a non-null list of title/value
 * detail pairs.
 */
package au.com.valdevan.domain.model.agr

import kotlinx.serialization.Serializable

@Serializable
data class AgrPremiumInfo(
    val tier: String?,
    val infoText: String?,
    val updatedPremiumDetails: List<TitleValue>
) {
    @Serializable
    data class TitleValue(
        val title: String,
        val value: String
    )
}
