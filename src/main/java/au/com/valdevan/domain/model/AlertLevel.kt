/*
 * Lists two alert severities, and SerialName maps each constant to its camel-case JSON string.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AlertLevel {
    @SerialName("allServicesOutage")
    ALL_SERVICES_OUTAGE,

    @SerialName("serviceOutage")
    SERVICE_OUTAGE
}
