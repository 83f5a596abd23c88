/*
 * Reads and writes DirectDebitBankAccount as three required strings in the order bsb,
 * accountNumber, accountName. Decoding records each string with bits 1, 2 and 4. It then calls the
 * companion invoke with bsb, the mask, accountNumber and accountName, which throws unless the mask
 * includes 7. Encoding writes the three strings in the same index order.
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
object DirectDebitBankAccountSerializer : GeneratedSerializer<DirectDebitBankAccount> {
    /**
     * Element order matches the data class's property order; changing it means changing the
     * indexes in both methods and in childSerializers too.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.DirectDebitData.BankAccount", this, 3).also {
            it.addElement("bsb", false)
            it.addElement("accountNumber", false)
            it.addElement("accountName", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): DirectDebitBankAccount {
        
        val descriptor = descriptor
        val output = decoder.beginStructure(descriptor)
        var input: Int
        var flag = true
        var index = 0
        var readStart: String? = null
            
        var readStart_1: String? = null
            
        var readStart_2: String? = null
        // The loop ends at -1 whichever fields arrived; missing ones are caught only by the mask
        // check in invoke.
        while (flag) {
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
        // The mask goes second, matching invoke's parameter list, which differs from the property
        // order.
        return DirectDebitBankAccount(
            readStart, index,
                    readStart_1,
                    readStart_2
        )
    }

    /**
     * All three values are non-null, so each is written with no default or null check.
     */
    override fun serialize(encoder: Encoder, value: DirectDebitBankAccount): Unit {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val input = output
        val input_1 = descriptor
        input.encodeStringElement(input_1, 0, value.bsb)
        val input_2 = output
        val input_3 = descriptor
        input_2.encodeStringElement(input_3, 1, value.accountNumber)
        val input_4 = output
        val input_5 = descriptor
        input_4.encodeStringElement(input_5, 2, value.accountName)
        output.endStructure(descriptor)
    }
}
