/*
 * Reads and writes BankAccount3 as a three-string structure: accountNumber, accountName and bsb at
 * indexes 0 to 2. Decoding gathers each string and sets bits 1, 2 and 4 for the ones seen, then
 * passes the values and bits to BankAccount3. Encoding writes all three in index order. It serves
 * as the nested bankAccount element of BankAccountRequestSerializer. Its element order differs
 * from DirectDebitBankAccountSerializer's bsb-first order, so the two are not interchangeable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BankAccountMethodAccountSerializer : GeneratedSerializer<BankAccount3> {
    /**
     * All three fields are required and non-null, so a full decode sets index to 7.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentMethodBody.BankAccountMethod.BankAccount", this, 3).also {
            it.addElement("accountNumber", false)
            it.addElement("accountName", false)
            it.addElement("bsb", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): BankAccount3 {
        
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var input: Int
        var flag = true
        var index = 0
        var readStart: String? = null
            
        var readStart_1: String? = null
            
        var readStart_2: String? = null
        while (flag) {
           // Any index other than -1, 0, 1 or 2 ends decoding with UnknownFieldException.
           input = output.decodeElementIndex(descriptor)
           when(input) {
             -1 -> flag = false
             0 -> {
               readStart = output.decodeStringElement(descriptor, 0)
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
             else -> throw UnknownFieldException(input)
           }
        }
        output.endStructure(descriptor)
        // The mask goes second, after accountNumber; reordering BankAccount3's matching parameters
        // requires the same change here.
        return BankAccount3(
            readStart, index,
                    readStart_1,
                    readStart_2
        )
    }

    /**
     * No field is skipped, since none is optional or nullable.
     */
    override fun serialize(encoder: Encoder, value: BankAccount3): Unit {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val input = output
        val input_1 = descriptor
        input.encodeStringElement(input_1, 0, value.accountNumber)
        val input_2 = output
        val input_3 = descriptor
        input_2.encodeStringElement(input_3, 1, value.accountName)
        val input_4 = output
        val input_5 = descriptor
        input_4.encodeStringElement(input_5, 2, value.bsb)
        output.endStructure(descriptor)
    }
}
