package payments.model

import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.KSerializer

import kotlinx.serialization.Serializable

/**
 * alerts and existingInfo have no default, so both keys are required, although null is accepted.
 */
@Serializable
data class PayPal(
    @get:JvmName("typeName") val type: String,
    val title: String,
    val alerts: List<PaymentOptionAlert>?,
    val existingInfo: ExistingInfo?
) : PaymentOption {
    // PaymentOption is a Java interface: its getType() is overridden as a function.
    override fun getType(): String = type

    companion object {
        // Indexed by element position: only alerts (index 2) needs a list serializer.
        internal val serializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(AlertSerializer), null)
    }
}
