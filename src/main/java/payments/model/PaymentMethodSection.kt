package payments.model

import au.com.valdevan.domain.model.Action
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.Sections.Section")
data class PaymentMethodSection(
    val actions: List<Action>?,
    val body: Body?,
    val heading: Heading2?,
) {
    /**
     * Printed as Section, the last segment of the serial name, not PaymentMethodSection.
     */
    override fun toString(): String = "Section(actions=$actions, body=$body, heading=$heading)"
}
