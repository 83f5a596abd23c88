/*
 * Pairs a required humanIdentifier with a nullable cardType; toString prints the label
 * ExistingInfo instead of the class name.
 */
package payments.model

import kotlinx.serialization.Serializable

@Serializable(with = PaymentExistingInfoSerializer::class)
data class PaymentExistingInfo(
    val humanIdentifier: String,
    val cardType: String?
) {
    override fun toString(): String =
        "ExistingInfo(humanIdentifier=$humanIdentifier, cardType=$cardType)"
}
