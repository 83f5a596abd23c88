/*
 * Serializes a token record of three strings: a required nonce and two optional, nullable fields,
 * humanIdentifier and method. Decoding fills the fields the format reports and sets bits 1, 2 and
 * 4. It then passes nonce, the mask and the two optional values to the token constructor. Encoding
 * always writes nonce, but writes the optional fields only when they are non-null or the encoder
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BraintreeTokenSerializer : GeneratedSerializer<BraintreeToken> {
    /**
     * Only nonce is required; a payload with just nonce decodes to mask 1 with both optional
     * values null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.DirectDebitData.BraintreeToken", this, 3).also {
            it.addElement("nonce", false)
            it.addElement("humanIdentifier", true)
            it.addElement("method", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): BraintreeToken {
        
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var input: Int
        var flag = true
        var index = 0
        var readStart: String? = null
            
        var readStart_1: String? = null
            
        var readStart_2: String? = null
        while (flag) {
           input = output.decodeElementIndex(descriptor)
           when(input) {
             -1 -> flag = false
             0 -> {
               // decodeStringElement yields a non-null string, so nonce is null after the loop
               // only when its key was absent, which also leaves bit 1 clear.
               readStart = output.decodeStringElement(descriptor, 0)
               index = index or 1
              }
             1 -> {
               readStart_1 = output.decodeNullableSerializableElement(
                      descriptor, 1, String.serializer(), readStart_1)
               index = index or 2
             }
             2 -> {
               readStart_2 = output.decodeNullableSerializableElement(
                      descriptor, 2, String.serializer(), readStart_2)
               index = index or 4
             }
             else -> throw UnknownFieldException(input)
           }
        }
        output.endStructure(descriptor)
        // The argument order is nonce, mask, then the optional fields; keep it in step with the
        // receiving constructor's parameters.
        return BraintreeToken(
            readStart, index,
                readStart_1,
                readStart_2
        )
    }

    override fun serialize(encoder: Encoder, value: BraintreeToken): Unit {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val input = output
        val input_1 = descriptor
        input.encodeStringElement(input_1, 0, value.nonce)
        // For element 1, a null humanIdentifier is dropped unless the format wants defaults
        // written; a non-null value is always written.
        var dms_shouldEncodeDefault_1: Boolean = output.shouldEncodeElementDefault(
            descriptor, 1)
        val humanIdentifierValue = value.humanIdentifier
        if ((dms_shouldEncodeDefault_1 || (humanIdentifierValue != null))) {
          val input_2 = output
          val input_3 = descriptor
          input_2.encodeNullableSerializableElement(input_3, 1, String.serializer(), value.humanIdentifier)
        }
        var dms_shouldEncodeDefault_2: Boolean = output.shouldEncodeElementDefault(
            descriptor, 2)
        val methodValue = value.method
        // method follows the same rule, so with defaults off a token holding only nonce encodes as
        // a single element.
        if ((dms_shouldEncodeDefault_2 || (methodValue != null))) {
          val input_4 = output
          val input_5 = descriptor
          input_4.encodeNullableSerializableElement(input_5, 2, String.serializer(), value.method)
        }
        output.endStructure(descriptor)
    }
}
