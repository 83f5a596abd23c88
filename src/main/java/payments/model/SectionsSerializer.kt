/*
 * Serializes Sections2 as a two-element structure, selriNia and directDebit, each a nullable
 * PaymentMethodSection. Decoding stores each reported section and sets bits 1 and 2, then passes
 * the mask first and the two sections after it to Sections2. Encoding always writes both elements,
 * null or not.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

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
object SectionsSerializer : GeneratedSerializer<Sections2> {
    /**
     * Both elements are required yet nullable, so each key must appear, though its value can be
     * null; a payload with only directDebit gives mask 2.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.Sections", this, 2).also {
            it.addElement("selriNia", false)
            it.addElement("directDebit", false)
        }

    /**
     * The order must match the element indexes: slot 0 is selriNia and slot 1 is directDebit.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaymentMethodSection.serializer().nullable,
        PaymentMethodSection.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): Sections2 {
        
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var input: Int
        var flag = true
        var index = 0
        var readStart: PaymentMethodSection? = null
            
        var readStart_1: PaymentMethodSection? = null
        while (flag) {
           // An index outside 0 and 1, other than -1, throws UnknownFieldException.
           input = output.decodeElementIndex(descriptor)
           when(input) {
             -1 -> flag = false
             0 -> {
               // PaymentMethodSection.serializer() handles the nested object, and readStart is
               // passed as the previous value for a repeated key.
               readStart = output.decodeNullableSerializableElement(
                         descriptor, 0, PaymentMethodSection.serializer(), readStart)
                   index = index or 1
              }
             1 -> {
               readStart_1 = output.decodeNullableSerializableElement(
                   descriptor, 1, PaymentMethodSection.serializer(), readStart_1)
                   index = index or 2
             }
             else -> throw UnknownFieldException(input)
           }
        }
        output.endStructure(descriptor)
        // Sections2 gets the mask ahead of both sections; reordering its parameters means
        // reordering these arguments.
        return Sections2(
            index, readStart, readStart_1
        )
    }

    /**
     * Unlike the optional-element serializers here, this one has no shouldEncodeElementDefault
     * check, so both elements are always handed to the encoder.
     */
    override fun serialize(encoder: Encoder, value: Sections2): Unit {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val input = output
        val input_1 = descriptor
        input.encodeNullableSerializableElement(input_1, 0, PaymentMethodSection.serializer(), value.selriNia)
        val input_2 = output
        val input_3 = descriptor
        input_2.encodeNullableSerializableElement(input_3, 1, PaymentMethodSection.serializer(), value.directDebit)
        output.endStructure(descriptor)
    }
}
