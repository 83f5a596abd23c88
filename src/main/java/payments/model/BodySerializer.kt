/*
 * Reads and writes Body as a one-element structure holding a nullable list of Block, using the
 * list serializer kept in Body.blockSerializers. Decoding sets bit 1 whenever blocks appears, even
 * as null, and Body's companion invoke throws if it never appears. Encoding always writes the
 * element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import au.com.valdevan.domain.model.Block
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BodySerializer : GeneratedSerializer<Body> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.Sections.Body", this, 1).also {
            // Required but nullable: the key must be present, though its value may be null.
            it.addElement("blocks", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Body.blockSerializers[0].nullable,
    )

    override fun deserialize(decoder: Decoder): Body {
        
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        // Taken once before the loop so each occurrence of element 0 uses the same list
        // serializer.
        val blocks = Body.blockSerializers
        var input: Int
        var flag = true
        var index = 0
        var readStart: List<Block>? = null
            
        while (flag) {
           input = output.decodeElementIndex(descriptor)
           when(input) {
             -1 -> flag = false
             0 -> {
               // readStart goes in as the previous value, which a decoder may use to merge a
               // repeated blocks entry.
               readStart = output.decodeNullableSerializableElement(
                                      descriptor, 0, blocks[0], readStart)
               index = index or 1
              }
             else -> throw UnknownFieldException(input)
           }
        }
        output.endStructure(descriptor)
        return Body(
            index, readStart
        )
    }

    override fun serialize(encoder: Encoder, value: Body): Unit {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val input = output
        val input_1 = descriptor
        // A null list is passed to the encoder as null rather than skipped.
        input.encodeNullableSerializableElement(input_1, 0, Body.blockSerializers[0], value.blocks)
        output.endStructure(descriptor)
    }
}
