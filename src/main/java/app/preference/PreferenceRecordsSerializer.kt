/*
 * Converts PreferenceRecords to and from a structure with one optional element,
 * marketingPushPreference, a String-keyed map of PreferenceRecord values that uses the serializer
 * defined in PreferenceRecords' companion. Decoding loops over element indices until the end
 * marker and passes a seen flag to the secondary constructor, so an absent element yields null
 * rather than an error. Encoding may leave the element out when it is null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PreferenceRecordsSerializer : GeneratedSerializer<PreferenceRecords> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(PreferenceRecords.childSerializers[0].nullable)
    }

    override fun deserialize(decoder: Decoder): PreferenceRecords {
        var desc: SerialDescriptor = this.descriptor
        var input: CompositeDecoder = decoder.beginStructure(desc)
        var reading: Boolean = true
        var seen: Int = 0
        var marketingPushPreference: Map<String, PreferenceRecord>? = null
        while (reading) {
            var index: Int = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The companion's map serializer is non-nullable, but this call handles a null
                    // value itself, so an explicit null decodes to null with seen set to 1.
                    marketingPushPreference = input.decodeNullableSerializableElement(desc, 0, PreferenceRecords.childSerializers[0], marketingPushPreference)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PreferenceRecords(seen, marketingPushPreference)
    }

    override fun serialize(encoder: Encoder, value: PreferenceRecords) {
        var desc: SerialDescriptor = this.descriptor
        var output: CompositeEncoder = encoder.beginStructure(desc)
        // When the value is null and the encoder's settings do not ask for defaults, nothing is
        // written; decoding that empty structure leaves seen at 0, and the constructor restores
        // null.
        if (output.shouldEncodeElementDefault(desc, 0) || value.marketingPushPreference != null) {
            output.encodeNullableSerializableElement(desc, 0, PreferenceRecords.childSerializers[0], value.marketingPushPreference)
        }
        output.endStructure(desc)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.core.data.model.preference.PreferenceRecords", this, 1)
        // true marks the element optional, which lets decoding finish without it.
        serialDescriptor.addElement("marketingPushPreference", true)
        descriptor = serialDescriptor
    }
}
