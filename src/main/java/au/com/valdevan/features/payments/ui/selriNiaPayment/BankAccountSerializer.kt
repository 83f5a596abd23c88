/*
 * Serializes BankAccount with kotlinx.serialization, written in the shape of a plugin-generated
 * serializer, which is why internal-API visibility errors are suppressed. The descriptor,
 * childSerializers, deserialize and serialize must all use the same element order: accountName,
 * accountNumber, bankName, bsb at indices 0 to 3. Every element is a nullable string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package au.com.valdevan.features.payments.ui.selriNiaPayment

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object BankAccountSerializer : GeneratedSerializer<SelriNiaPaymentViewModel.SelriNiaData.BankAccount> {
    /**
     * Position in this array must match the element index in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel.SelriNiaData.BankAccount",
        this, 4,
    ).apply {
        // false marks the element as not optional in the descriptor.
        addElement("accountName", false)
        addElement("accountNumber", false)
        addElement("bankName", false)
        addElement("bsb", false)
    }

    override fun deserialize(decoder: Decoder): SelriNiaPaymentViewModel.SelriNiaData.BankAccount {
        // Each beginStructure must be matched by endStructure on the same descriptor.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit mask of the elements read, passed on to the serialization constructor
        var seenFields = 0
        var accountName: String? = null
        var accountNumber: String? = null
        var bankName: String? = null
        var bsb: String? = null
        while (true) {
            // Elements can come in any order; -1 means the structure has ended.
            val i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                -1 -> {
                    compositeDecoder.endStructure(descriptor)
                    // Constructor arguments follow descriptor order, so any element never read is
                    // passed as null.
                    return SelriNiaPaymentViewModel.SelriNiaData.BankAccount(
                        accountName, accountNumber, bankName, bsb,
                    )
                }

                0 -> {
                    // The current value is passed as the previous value, so a repeated element
                    // overwrites the earlier one.
                    accountName =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, i, StringSerializer, accountName)
                    seenFields = seenFields or 1
                }
                1 -> {
                    accountNumber =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, i, StringSerializer, accountNumber)
                    seenFields = seenFields or 2
                }
                2 -> {
                    bankName =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, i, StringSerializer, bankName)
                    seenFields = seenFields or 4
                }
                3 -> {
                    bsb =
                        compositeDecoder.decodeNullableSerializableElement(descriptor, i, StringSerializer, bsb)
                    seenFields = seenFields or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
    }

    override fun serialize(
        encoder: Encoder,
        value: SelriNiaPaymentViewModel.SelriNiaData.BankAccount
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // All four elements are written in index order, including null ones, which are encoded as
        // nulls rather than skipped.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.accountName)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.accountNumber)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.bankName)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.bsb)
        compositeEncoder.endStructure(descriptor)
    }
}
