// The plugin's descriptor and exception types are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps PaymentDatesResponse to and from a structure with a single data element, decoded by
 * PaymentDatesResponseDataSerializer.
 */
public object PaymentDatesResponseSerializer : GeneratedSerializer<PaymentDatesResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentDatesResponse", this, 1).apply {
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Reported as nullable because data is PaymentDatesData?; decoding handles null through
        // decodeNullableSerializableElement.
        return arrayOf(PaymentDatesResponseDataSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): PaymentDatesResponse {
        val localDescriptor = descriptor
        val composite = decoder.beginStructure(localDescriptor)
        // Bit 1 records that element 0 has been read, whether its value was an object or null.
        var index = 0
        var flag = true
        var data: PaymentDatesData? = null
        while (flag) {
            // The loop ends on -1; any index other than 0 is an unknown field.
            when (val elementIndex = composite.decodeElementIndex(localDescriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    data = composite.decodeNullableSerializableElement(localDescriptor, 0, PaymentDatesResponseDataSerializer, data)
                    index = index or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(localDescriptor)
        // The data element is required, even though it may be null.
        if ((index and 1) != 1) {
            // For example, an empty object leaves index at 0 and fails here, while an explicit
            // null data sets bit 1 and yields PaymentDatesResponse(null).
            throwMissingFieldException(index, 1, localDescriptor)
        }
        return PaymentDatesResponse(data)
    }

    override fun serialize(encoder: Encoder, value: PaymentDatesResponse) {
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(localDescriptor)
        // Writes the element even when data is null, leaving it to the format whether a null is
        // emitted.
        composite.encodeNullableSerializableElement(localDescriptor, 0, PaymentDatesResponseDataSerializer, value.data)
        composite.endStructure(localDescriptor)
    }
}
