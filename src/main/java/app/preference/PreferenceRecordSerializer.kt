/*
 * Converts PreferenceRecord to and from a kotlinx.serialization structure with two required
 * elements: a nullable preference at index 0 and a Long recordedTime at index 1. deserialize
 * records each element it reads as a bit in seen and passes the mask to PreferenceRecord's
 * secondary constructor, which throws unless both bits are set. serialize always writes both
 * elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PreferenceRecordSerializer : GeneratedSerializer<PreferenceRecord> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper lets preference accept null, while recordedTime's plain Long
        // serializer does not.
        return arrayOf(Boolean.serializer().nullable, Long.serializer())
    }

    override fun deserialize(decoder: Decoder): PreferenceRecord {
        var desc: SerialDescriptor = this.descriptor
        var input: CompositeDecoder = decoder.beginStructure(desc)
        var reading: Boolean = true
        var seen: Int = 0
        var preference: Boolean? = null
        // This is only a placeholder: the constructor rejects the result if index 1 never arrived,
        // so this 0 is never returned.
        var recordedTime: Long = 0
        while (reading) {
            var index: Int = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // An explicit null still sets bit 1, so a record whose preference is null is
                    // accepted, but a record without that key is not.
                    preference = input.decodeNullableSerializableElement(desc, 0, Boolean.serializer(), preference)
                    seen = seen or 1
                }
                1 -> {
                    recordedTime = input.decodeLongElement(desc, 1)
                    // The bits are OR-ed together, so reading both elements gives 3; input with
                    // only recordedTime gives 2, and the constructor then throws a missing-field
                    // error.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return PreferenceRecord(seen, preference, recordedTime)
    }

    override fun serialize(encoder: Encoder, value: PreferenceRecord) {
        var desc: SerialDescriptor = this.descriptor
        var output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeNullableSerializableElement(desc, 0, Boolean.serializer(), value.preference)
        output.encodeLongElement(desc, 1, value.recordedTime)
        output.endStructure(desc)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.core.data.model.preference.PreferenceRecords.PreferenceRecord", this, 2)
        serialDescriptor.addElement("preference", false)
        serialDescriptor.addElement("recordedTime", false)
        descriptor = serialDescriptor
    }
}
