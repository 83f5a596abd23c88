/*
 * Converts a payment history section between its encoded form and Section, with two required,
 * nullable elements: heading as Field and items as a list of PaymentItem. The list serializer is
 * not built here; it is entry 1 of Section.serializers, and childSerializers, decoding and
 * encoding all use that same entry. Decoding collects values in input order, sets mask values 1
 * and 2 for heading and items, and builds Section from the mask and both values. Encoding writes
 * both elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import au.com.valdevan.domain.model.Field
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PaymentHistorySectionSerializer : GeneratedSerializer<Section> {
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor(
            "au.com.valdevan.features.payments.data.model.PaymentHistoryResponse.Data.PaymentHistory.Section",
            this,
            2
        ) {
        init {
            addElement("heading", false)
            addElement("items", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The cast to KSerializer<List<PaymentItem>> is unchecked, so entry 1 of
        // Section.serializers must serialize exactly that list type. Entry 0 is not used here,
        // because heading uses Field.serializer().
        val serializers = Section.serializers
        return arrayOf(
            Field.serializer().nullable,
            (serializers[1] as KSerializer<List<PaymentItem>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Section {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        // The array is read once before the loop and reused for every items key; serialize reads
        // the same entry directly.
        val loadSerializers = Section.serializers
        var startLoop = true
        var index: Int
        // Bit mask of the elements present in the input; the constructor checks the required ones
        var seen = 0
        var heading: Field? = null
        var items: List<PaymentItem>? = null
        while (startLoop) {
            when (compositeDecoder.decodeElementIndex(this.descriptor).also {
                index = it
            }) {
                -1 -> startLoop = false
                0 -> {
                    heading =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            Field.serializer(),
                            heading
                        )
                    seen = seen or 1
                }
                1 -> {
                    items =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            loadSerializers[1] as KSerializer<List<PaymentItem>>,
                            items
                        )
                    // Example: only items in the input gives seen = 2; adding heading gives 3.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return Section(seen, heading, items)
    }

    override fun serialize(encoder: Encoder, value: Section) {
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Field.serializer(), value.heading)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            1,
            Section.serializers[1] as KSerializer<List<PaymentItem>>,
            value.items
        )
        compositeEncoder.endStructure(descriptor)
    }
}
