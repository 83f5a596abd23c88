// The plugin's descriptor, primitive serializer and exception types are internal to kotlinx.serialization.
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
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Maps PaymentExistingInfo to and from two required elements: humanIdentifier as a non-null string
 * and cardType as a nullable string.
 */
public object PaymentExistingInfoSerializer : GeneratedSerializer<PaymentExistingInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.PaymentOption.Card.ExistingInfo", this, 2).apply {
            addElement("humanIdentifier", false)
            addElement("cardType", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches the element indices: index 0 is a plain string, and index 1 allows
        // null.
        return arrayOf(StringSerializer, StringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): PaymentExistingInfo {
        val localDescriptor = descriptor
        val composite = decoder.beginStructure(localDescriptor)
        // humanIdentifier sets bit 1 and cardType bit 2, so a full read leaves 3.
        var index = 0
        var flag = true
        var humanIdentifier: String? = null
        var cardType: String? = null
        while (flag) {
            when (val elementIndex = composite.decodeElementIndex(localDescriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    humanIdentifier = composite.decodeStringElement(localDescriptor, 0)
                    index = index or 1
                }
                1 -> {
                    // An explicit null for cardType still counts as seen and sets bit 2.
                    cardType = composite.decodeNullableSerializableElement(localDescriptor, 1, StringSerializer, cardType)
                    index = index or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(localDescriptor)
        // Both elements are required.
        if ((index and 3) != 3) {
            // For example, input with only humanIdentifier leaves index at 1, and the error names
            // cardType as missing.
            throwMissingFieldException(index, 3, localDescriptor)
        }
        // humanIdentifier is non-null here because bit 1 is set only after decodeStringElement
        // returned a value.
        return PaymentExistingInfo(humanIdentifier!!, cardType)
    }

    override fun serialize(encoder: Encoder, value: PaymentExistingInfo) {
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(localDescriptor)
        composite.encodeStringElement(localDescriptor, 0, value.humanIdentifier)
        // cardType goes through the nullable encoder, so a null value is passed to the format
        // rather than rejected.
        composite.encodeNullableSerializableElement(localDescriptor, 1, StringSerializer, value.cardType)
        composite.endStructure(localDescriptor)
    }
}
