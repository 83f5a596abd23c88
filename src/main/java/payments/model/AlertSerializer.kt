/*
 * Converts PaymentOptionAlert to and from a five-field structure through kotlinx.serialization's
 * composite encoder and decoder. Deserialization loops over the element indexes the format
 * reports, stores each decoded value and records a presence bit per field. It then hands the
 * values and bits to PaymentOptionAlert's companion invoke, which rejects incomplete input.
 * Serialization writes all five fields in index order between beginStructure and endStructure. The
 * descriptor's element order, the childSerializers order and the index numbers in both methods
 * must stay aligned.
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
object AlertSerializer : GeneratedSerializer<PaymentOptionAlert> {
    /**
     * All five elements are declared required, title included. Title may hold null, but its key
     * must still be present, so input lacking it decodes with index 23 (1+2+4+16), which fails the
     * 31 check.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.AvailableMethodsResponse.Alert", this, 5).also {
            it.addElement("id", false)
            it.addElement("description", false)
            it.addElement("severity", false)
            it.addElement("title", false)
            it.addElement("componentType", false)
        }

    /**
     * Serializers listed by element index; slot 3 is nullable to match title, the only String?
     * property.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): PaymentOptionAlert {
        
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var input: Int
        var flag = true
        var index = 0
        var readStart: String? = null
            
        var readStart_1: String? = null
            
        var readStart_2: String? = null
            
        var readStart_3: String? = null
            
        var readStart_4: String? = null
        while (flag) {
           // The decoder may report fields in any order and may repeat one. A repeat overwrites
           // the stored value and sets the same bit again, and the loop ends only at -1.
           input = output.decodeElementIndex(descriptor)
           when(input) {
             -1 -> flag = false
             0 -> {
               readStart = output.decodeStringElement(descriptor, 0)
               // Bits 1, 2, 4, 8 and 16 mark elements 0 to 4, so a complete alert yields 31, the
               // mask PaymentOptionAlert's factory checks.
               index = index or 1
              }
             1 -> {
               readStart_1 = output.decodeStringElement(descriptor, 1)
               index = index or 2
             }
             2 -> {
               readStart_2 = output.decodeStringElement(descriptor, 2)
               index = index or 4
             }
             3 -> {
               // readStart_3 goes in as the previous value, which the decoder may use when the
               // same key repeats.
               readStart_3 = output.decodeNullableSerializableElement(
                                      descriptor, 3, String.serializer(), readStart_3)
               index = index or 8
             }
             4 -> {
               readStart_4 = output.decodeStringElement(descriptor, 4)
               index = index or 16
             }
             else -> throw UnknownFieldException(input)
           }
        }
        // This runs after the loop so the decoder closes the object before PaymentOptionAlert is built.
        output.endStructure(descriptor)
        // seen is passed first, matching the parameter order of PaymentOptionAlert's invoke.
        return PaymentOptionAlert(
            index, readStart,
                    readStart_1,
                    readStart_2,
                    readStart_3,
                    readStart_4
        )
    }

    /**
     * Writes every field without a check, title included, so a null title is handed to the encoder
     * as null rather than skipped here.
     */
    override fun serialize(encoder: Encoder, value: PaymentOptionAlert): Unit {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val input = output
        val input_1 = descriptor
        input.encodeStringElement(input_1, 0, value.id)
        val input_2 = output
        val input_3 = descriptor
        input_2.encodeStringElement(input_3, 1, value.description)
        val input_4 = output
        val input_5 = descriptor
        input_4.encodeStringElement(input_5, 2, value.severity)
        val input_6 = output
        val input_7 = descriptor
        input_6.encodeNullableSerializableElement(input_7, 3, String.serializer(), value.title)
        val input_8 = output
        val input_9 = descriptor
        input_8.encodeStringElement(input_9, 4, value.componentType)
        output.endStructure(descriptor)
    }
}
