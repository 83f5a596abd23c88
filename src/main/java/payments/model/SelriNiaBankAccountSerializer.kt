/*
 * Converts a SelriNiaBankAccount between its encoded form and the class, with four required,
 * nullable string elements: accountName, accountNumber, bankName and bsb at indexes 0 to 3. Each
 * string uses String.serializer(), wrapped in nullable in the child list. Decoding reads the
 * elements in any order, sets mask value 2^i for element i, and passes the values and the mask to
 * the constructor, where the mask sits between bankName and bsb. Encoding writes the four in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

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

@OptIn(InternalSerializationApi::class)
object SelriNiaBankAccountSerializer : GeneratedSerializer<SelriNiaBankAccount> {
    override val descriptor : SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.SelriNiaResponse.SelriNiaInfo.BankAccount", this, 4) {
            init {
                // The insertion order sets the indexes: accountName 0, accountNumber 1, bankName
                // 2, bsb 3, matching the decode branches and encode calls below.
                addElement("accountName", false)
                addElement("accountNumber", false)
                addElement("bankName", false)
                addElement("bsb", false)
            }
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )

    }

    override fun deserialize(decoder: Decoder): SelriNiaBankAccount {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var startLoop = true
        var index: Int
        // Bit mask of the elements present in the input; the constructor checks the required ones
        var seen = 0
        var accountName: String? = null
        var accountNumber: String? = null
        var bankName: String? = null
        var bsb: String? = null
        while (startLoop) {
            // apply runs on the returned index itself, so index holds it for the
            // UnknownFieldException while when matches on the same value.
            when (compositeDecoder.decodeElementIndex(descriptor).apply {
                index = this
            }) {
                -1 -> startLoop = false
                0 -> {
                    accountName = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), accountName)
                    seen = seen or 1
                }

                1 -> {
                    accountNumber = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), accountNumber)
                    seen = seen or 2
                }

                2 -> {
                    bankName = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), bankName)
                    seen = seen or 4
                }

                3 -> {
                    bsb = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), bsb)
                    // Example: all four keys give seen = 15; a missing bsb gives 7, leaving mask
                    // value 8 clear.
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The argument order is accountName, accountNumber, bankName, seen, bsb, so the mask goes
        // fourth here rather than first as in the other serializers. Reordering the strings would
        // still compile but would put values into the wrong properties.
        return SelriNiaBankAccount(accountName, accountNumber, bankName, seen, bsb)
    }

    override fun serialize(encoder: Encoder, value: SelriNiaBankAccount) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Every element is passed to the encoder even when its value is null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.accountName)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.accountNumber)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bankName)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.bsb)
        compositeEncoder.endStructure(descriptor)
    }
}
