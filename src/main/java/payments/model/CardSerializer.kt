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
 * Maps Card to and from a four-element structure, reading elements in whatever order the decoder
 * yields them and checking afterward that every one was seen.
 */
public object CardSerializer : GeneratedSerializer<Card> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("card", this, 4).apply {
            addElement("type", false)
            addElement("title", false)
            addElement("alerts", false)
            addElement("existingInfo", false)
            pushClassAnnotation(DiscriminatorAnnotation(0))
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Element 2's serializer comes from Card.serializers and is cast to the list type; it is
        // wrapped in nullable here to match the nullable alerts field.
        val serializers = Card.serializers
        return arrayOf(StringSerializer, StringSerializer, (serializers[2] as KSerializer<List<PaymentOptionAlert>>).nullable, PaymentExistingInfoSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Card {
        val localDescriptor = descriptor
        val composite = decoder.beginStructure(localDescriptor)
        val serializers = Card.serializers
        // Bitmask of seen elements: type sets 1, title 2, alerts 4 and existingInfo 8.
        var index = 0
        var flag = true
        var type: String? = null
        var title: String? = null
        var alerts: List<PaymentOptionAlert>? = null
        var existingInfo: PaymentExistingInfo? = null
        while (flag) {
            // -1 means the decoder has no more elements; any index outside 0 to 3 is rejected as
            // an unknown field.
            when (val elementIndex = composite.decodeElementIndex(localDescriptor)) {
                -1 -> {
                    flag = false
                }
                0 -> {
                    type = composite.decodeStringElement(localDescriptor, 0)
                    index = index or 1
                }
                1 -> {
                    title = composite.decodeStringElement(localDescriptor, 1)
                    index = index or 2
                }
                2 -> {
                    // The current value is passed as the previous one; an explicit null still sets
                    // bit 4, so alerts can be present yet null.
                    alerts = composite.decodeNullableSerializableElement(localDescriptor, 2, serializers[2] as KSerializer<List<PaymentOptionAlert>>, alerts)
                    index = index or 4
                }
                3 -> {
                    existingInfo = composite.decodeNullableSerializableElement(localDescriptor, 3, PaymentExistingInfoSerializer, existingInfo)
                    index = index or 8
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(localDescriptor)
        // All four elements are required.
        if ((index and 15) != 15) {
            // For example, input with only type and title leaves index at 3, and the error reports
            // alerts and existingInfo as missing.
            throwMissingFieldException(index, 15, localDescriptor)
        }
        // The non-null assertions hold because bits 1 and 2 are set only after decodeStringElement
        // returns a string.
        return Card(type!!, title!!, alerts, existingInfo)
    }

    override fun serialize(encoder: Encoder, value: Card) {
        val localDescriptor = descriptor
        val composite = encoder.beginStructure(localDescriptor)
        // Elements are written in index order, and nulls go through the nullable encoder rather
        // than being skipped here.
        composite.encodeStringElement(localDescriptor, 0, value.type)
        composite.encodeStringElement(localDescriptor, 1, value.title)
        composite.encodeNullableSerializableElement(localDescriptor, 2, Card.serializers[2] as KSerializer<List<PaymentOptionAlert>>, value.alerts)
        composite.encodeNullableSerializableElement(localDescriptor, 3, PaymentExistingInfoSerializer, value.existingInfo)
        composite.endStructure(localDescriptor)
    }
}
