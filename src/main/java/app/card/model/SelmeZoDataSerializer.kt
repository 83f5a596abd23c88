/*
 * Converts SelmeZoData to and from any kotlinx.serialization format by hand, one field at a time
 * in a fixed index order. The descriptor names five elements, childSerializers gives each
 * element's serializer at the same index, and deserialize and serialize both walk indices 0 to 4
 * against that descriptor. Decoding accepts fields in any order, keeps them in locals, and records
 * which ones arrived in a bit mask. It builds the object only after the structure is closed and
 * the mask is complete.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.card.model

import au.com.valdevan.features.card.data.model.SelmeZoData
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object SelmeZoDataSerializer : GeneratedSerializer<SelmeZoData> {
    /**
     * All five elements are marked non-optional, so the three nullable ones must still appear in
     * the input, even when their value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.card.data.model.SelmeZoData", this, 5).apply {
            addElement("icon", false)
            addElement("heading", false)
            addElement("description", false)
            addElement("address", false)
            addElement("alert", false)
        }

    /**
     * Array position must match the element index: icon and heading are plain strings, and the
     * other three accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Address.serializer().nullable,
            AlertItem.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): SelmeZoData {
        val input = decoder.beginStructure(descriptor)
        // Each field sets its own bit: icon 1, heading 2, description 4, address 8 and alert 16.
        // All five together give 31, while input missing only alert leaves 15.
        var seen = 0
        var icon: String? = null
        var heading: String? = null
        var description: String? = null
        var address: Address? = null
        var alert: AlertItem? = null

        while (true) {
            // Elements may arrive in any order, and a repeated key overwrites the earlier value
            // and sets the same bit again.
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    icon = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    heading = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    val decodedDescription = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        description,
                    )
                    description = decodedDescription
                    seen = seen or 4
                }
                3 -> {
                    val decodedAddress = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Address.serializer(),
                        address,
                    )
                    address = decodedAddress
                    seen = seen or 8
                }
                4 -> {
                    val decodedAlert = input.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        AlertItem.serializer(),
                        alert,
                    )
                    alert = decodedAlert
                    seen = seen or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(descriptor)
        // Every one of the five fields must have been seen; a missing one fails the decode.
        if (seen != 31) throwMissingFieldException(seen, 31, descriptor)
        // A mask of 31 means icon and heading were both assigned from non-null string elements, so
        // the !! operators cannot meet null here.
        return SelmeZoData(icon!!, heading!!, description, address, alert)
    }

    override fun serialize(encoder: Encoder, value: SelmeZoData) {
        val output = encoder.beginStructure(descriptor)
        // Writes all five elements in index order, using the same element serializers that
        // deserialize reads with.
        output.encodeStringElement(descriptor, 0, value.icon)
        output.encodeStringElement(descriptor, 1, value.heading)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        output.encodeNullableSerializableElement(descriptor, 3, Address.serializer(), value.address)
        output.encodeNullableSerializableElement(descriptor, 4, AlertItem.serializer(), value.alert)
        output.endStructure(descriptor)
    }
}
