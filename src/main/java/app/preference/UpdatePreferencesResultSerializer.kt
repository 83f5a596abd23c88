/*
 * Converts UpdatePreferencesResult to and from a structure with one required non-null Boolean
 * element, updated. deserialize reads elements by index until the decoder's end marker and records
 * in seen whether updated was read. It then passes that flag and the value to
 * UpdatePreferencesResult's two-argument constructor. serialize always writes the element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preference

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UpdatePreferencesResultSerializer : GeneratedSerializer<UpdatePreferencesResult> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        // This non-null Boolean serializer matches the primitive decode and encode calls below.
        return arrayOf(Boolean.serializer())
    }

    override fun deserialize(decoder: Decoder): UpdatePreferencesResult {
        var desc: SerialDescriptor = this.descriptor
        var input: CompositeDecoder = decoder.beginStructure(desc)
        var reading: Boolean = true
        var seen: Int = 0
        // false stands in until index 0 is decoded; if that never happens, seen stays 0 and is
        // passed on with this value.
        var updated: Boolean = false
        while (reading) {
            var index: Int = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The value is read as a primitive Boolean, so a null in the input is not
                    // accepted here, unlike the nullable elements in the other serializers.
                    updated = input.decodeBooleanElement(desc, 0)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return UpdatePreferencesResult(seen, updated)
    }

    override fun serialize(encoder: Encoder, value: UpdatePreferencesResult) {
        var desc: SerialDescriptor = this.descriptor
        var output: CompositeEncoder = encoder.beginStructure(desc)
        output.encodeBooleanElement(desc, 0, value.updated)
        output.endStructure(desc)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.core.data.model.preference.UpdatePreferencesResult", this, 1)
        // false marks updated as required in the descriptor.
        serialDescriptor.addElement("updated", false)
        descriptor = serialDescriptor
    }
}
