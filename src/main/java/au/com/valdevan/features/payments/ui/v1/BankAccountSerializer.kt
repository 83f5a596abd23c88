/*
 * Converts a BankAccount to and from any kotlinx.serialization format as a structure of four
 * nullable String elements: accountName, accountNumber, bankName and bsb. The descriptor fixes
 * each element's name and index, and childSerializers supplies one serializer per index in that
 * same order. serialize hands element writing to BankAccount itself. deserialize reads elements in
 * whatever order the format yields them, records which ones it saw in a bit mask and passes that
 * mask to the constructor.
 */
package au.com.valdevan.features.payments.ui.v1

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel.DirectDebitActionData.BankAccount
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

@OptIn(InternalSerializationApi::class)
object BankAccountSerializer : GeneratedSerializer<BankAccount> {
    /**
     * The serial name is the full class name, and the count 4 must equal the number of addElement
     * calls. Each call's position becomes that element's index, which the when branches in
     * deserialize and the array in childSerializers must follow.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel.DirectDebitActionData.BankAccount",
        this,
        4
    ).apply {
        // false marks every element as not optional, so a format treats all four as required even
        // though each may hold null.
        addElement("accountName", false)
        addElement("accountNumber", false)
        addElement("bankName", false)
        addElement("bsb", false)
    }

    /**
     * Entry i must serialize descriptor element i, and the nullable wrapper lets an explicit null
     * be read or written as a value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: BankAccount) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Element writing is delegated to BankAccount's write$Self$app_nibRelease, which must run
        // between beginStructure and endStructure.
        BankAccount.`write$Self$app_nibRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BankAccount {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Index n sets bit 1 shl n, even when the decoded value is null, so a present null differs
        // from an absent key. Example: input with only accountName and bsb gives 0x1 or 0x8 = 9.
        var bits: Int = 0

        var accountName: String? = null
        var bankName: String? = null
        var accountNumber: String? = null
        var bsb: String? = null

        var whileLambda = true

        while (whileLambda) {
            // -1 means no elements remain, and any index outside 0 to 3 ends decoding with
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    whileLambda = false
                }

                0 -> {
                    accountName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        accountName

                    )
                    bits = bits or 0x00000001
                }

                1 -> {
                    accountNumber = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        accountNumber
                    )
                    bits = bits or 0x00000002
                }

                2 -> {
                    bankName = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        bankName
                    )
                    bits = bits or 0x00000004
                }

                3 -> {
                    bsb = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        String.serializer(),
                        bsb
                    )
                    bits = bits or 0x00000008
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Missing required fields are reported by the constructor from "bits"
        return BankAccount(
            bits,
            accountName,
            accountNumber,
            bankName,
            bsb,
            null
        )
    }
}
