/*
 * Holds an update rule read through kotlinx.serialization: a day count and whether the alert is
 * forced or optional, with helpers that convert the alert type to and from strings and to an
 * integer code.
 */
package au.com.valdevan.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateConfiguration(
    val rules: Rules
) {

    @Serializable
    data class Rules(
        val releasedForDays: Int,
        val forAlertType: AlertType
    ) {

        @Serializable
        enum class AlertType {
            @SerialName("force")
            FORCE,
            @SerialName("option")
            OPTION;

            fun mapToString() = name

            companion object {
                const val UNSET_RELEASED_FOR_DAYS = -1
                const val UNSET_ALERT_TYPE = -1

                /**
                 * Matches the constant names rather than the serial names, so "FORCE" parses but
                 * "force", an unknown key or null gives null.
                 */
                fun mapFromString(key: String?): AlertType? = try {
                    valueOf(key.orEmpty())
                } catch (e: IllegalArgumentException) {
                    null
                }

                fun mapToAndroidAlertType(type: AlertType?) = when (type) {
                    OPTION -> 0
                    FORCE -> 1
                    else -> -1
                }
            }
        }
    }
}
