package payments.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable

/**
 * type implements PaymentOption; type and title are required, non-null strings.
 */
@Serializable
data class BankAccount4(
    @get:JvmName("typeName") val type: String,
    val title: String,
    val alerts: List<PaymentOptionAlert>?,
    val existingInfo: BankAccountExistingInfo?
) : PaymentOption {
    // PaymentOption is a Java interface: its getType() is overridden as a function.
    override fun getType(): String = type
    // Decoding constructor of BankAccountSerializer3: bit i of seen marks element i as read.
    @OptIn(InternalSerializationApi::class)
    internal constructor(seen: Int, type: String?, title: String?, alerts: List<PaymentOptionAlert>?, existingInfo: BankAccountExistingInfo?) : this(
        type = kotlin.run { if ((seen and 15) != 15) throwMissingFieldException(seen, 15, BankAccountSerializer3.descriptor); type!! },
        title = title!!,
        alerts = alerts,
        existingInfo = existingInfo,
    )

    override fun toString(): String =
        "BankAccount(type=$type, title=$title, alerts=$alerts, existingInfo=$existingInfo)"

    companion object {
        // Indexed by element position: only alerts (index 2) needs a list serializer.
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, ListSerializer(AlertSerializer), null)
    }
}
