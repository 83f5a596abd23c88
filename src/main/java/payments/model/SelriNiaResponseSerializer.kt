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

/**
 * Index 0 means selriNiaInfo in the descriptor, childSerializers, deserialize and serialize,
 * and must stay the same in all four.
 */
@OptIn(InternalSerializationApi::class)
object SelriNiaResponseSerializer : GeneratedSerializer<SelriNiaResponse> {
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.SelriNiaResponse", this, 1) {
            init {
                // This key is required: the input must contain selriNiaInfo, even as null.
                addElement("selriNiaInfo", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SelriNiaInfoSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): SelriNiaResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var startLoop = true
        var index: Int
        // Bit mask of the elements present in the input; the constructor checks the required ones
        var seen = 0
        var selriNiaInfo: SelriNiaInfo? = null
        while (startLoop) {
            // The loop runs until decodeElementIndex returns -1; the index is kept for the error
            // on an unknown element.
            when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
                -1 -> startLoop = false
                0 -> {
                    // The prior value is handed back so a repeated key decodes against it.
                    selriNiaInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, SelriNiaInfoSerializer, selriNiaInfo)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // seen is 1 when selriNiaInfo was read, 0 otherwise.
        return SelriNiaResponse(seen, selriNiaInfo)
    }

    override fun serialize(encoder: Encoder, value: SelriNiaResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // This element is always written, even when null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, SelriNiaInfoSerializer, value.selriNiaInfo)
        compositeEncoder.endStructure(descriptor)
    }
}
