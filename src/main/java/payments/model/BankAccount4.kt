package payments.model

import kotlinx.serialization.Serializable

/**
 * type implements PaymentOption; type and title are required, non-null strings.
 */
@Serializable
data class BankAccount4(
    override val type: String,
    val title: String,
    val alerts: List<Alert>?,
    val existingInfo: ExistingInfo2?
) : PaymentOption {
    override fun toString(): String =
        "BankAccount(type=$type, title=$title, alerts=$alerts, existingInfo=$existingInfo)"
}
