/*
 * Encodes and decodes ExtensionData as a structure of two nullable strings, starting at index 0
 * and ending at index 1. Encoding writes the fields through ExtensionData's own write$Self inside
 * a single structure. Decoding reads element indices in a loop until the decoder reports the end,
 * then builds the object from whatever was read.
 */
package au.com.valdevan.features.mycover.studentextension

import au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel.ExtensionData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ExtensionDataSerializer : GeneratedSerializer<ExtendCoverViewModel.ExtensionData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel.ExtensionData", this@ExtensionDataSerializer, 2).apply {
        addElement("starting", isOptional = false)
        addElement("ending", isOptional = false)
    }

    /**
     * Both elements use the nullable String serializer, so a null field is written as null and
     * read back as null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: ExtensionData) {
        encoder.beginStructure(descriptor).run {
            ExtensionData.`write$Self`(value, this, descriptor)
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ExtensionData {
        var starting: String? = null
        decoder.beginStructure(descriptor).run {
            var ending: String? = null
            var readingElements = true
            while (readingElements) {
                // Fields may arrive in any order, and -1 means there are no more elements. A field
                // that never appears stays null, and a repeated field keeps its last value.
                var index = decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                        readingElements = false
                    }
                    0 -> {
                        starting = decodeNullableSerializableElement(descriptor, 0, String.serializer(), starting)
                    }
                    1 -> {
                        ending = decodeNullableSerializableElement(descriptor, 1, String.serializer(), ending)
                    }
                    else -> {
                        // Any index outside the two declared elements fails the whole decode.
                        throw UnknownFieldException(index)
                    }
                }
            }

            // endStructure must run before returning so that the decoder finishes reading the
            // structure.
            endStructure(descriptor)
            return ExtensionData(starting, ending)
        }
    }
}
