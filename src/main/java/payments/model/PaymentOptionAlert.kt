package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AlertSerializer::class)
data class PaymentOptionAlert(val id: String, val description: String, val severity: String, val title: String?, val componentType: String) {

    /**
     * This prints "Alert" rather than the class name PaymentOptionAlert.
     */
    override fun toString(): String =
        "Alert(id=$id, description=$description, severity=$severity, title=$title, componentType=$componentType)"

    companion object {

        // Used by the serializer; seen holds one bit per decoded field and all five are required.
        @OptIn(InternalSerializationApi::class)
        internal operator fun invoke(
            seen: Int,
            id: String?,
            description: String?,
            severity: String?,
            title: String?,
            componentType: String?,
        ): PaymentOptionAlert {
            // 31 covers bits 0 to 4. For example, seen = 23 lacks 8, so the exception reports
            // title as missing.
            if (31 != (seen and 31)) {
                throwMissingFieldException(seen, 31, AlertSerializer.descriptor)
            }
            // After the mask check these four were decoded with decodeStringElement, which yields
            // non-null values, so the !! holds; only title may be null.
            return PaymentOptionAlert(id!!, description!!, severity!!, title, componentType!!)
        }
    }
}
