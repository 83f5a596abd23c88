/*
 * Models a capability payload as nested serializable data classes; every property is required when
 * decoding, since none has a default.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class CapabilityResponse(
    val capabilities: Capabilities,
    val externalLinks: ExternalLinks,
    val paymentPeriods: List<FetchFrequency>,
    val paymentReconciliationFields: List<String>,
    val premiumFrequencies: List<PremiumFrequency>,
    val dentalRebateFields: List<DentalRebate>,
    val types: List<Type>,
    val filters: Filters,
) {
    @Serializable
    data class Capabilities(private val analytics: Analytics) {
        @Serializable
        data class Analytics(val defaultFields: List<Field>) {
            @Serializable
            data class Field(val key: String, val value: String)
        }
    }
}
