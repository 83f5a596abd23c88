/*
 * Reads and writes BankInfo as three string elements, address, bankCode and bankName, each of
 * which may be null. deserialize stores each index it sees in its own local and sets that index's
 * bit. After the loop it requires all three bits, so every key must be present even when its value
 * is null. Encoding writes the three elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object BankInfoSerializer : GeneratedSerializer<BankInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.BankInfoResponse.Data.BankInfo", this, 3).apply {
            addElement("address", isOptional = false)
            addElement("bankCode", isOptional = false)
            addElement("bankName", isOptional = false)
        }

    /**
     * The three entries line up with indices 0 to 2, and each is a nullable String serializer to
     * match the nullable fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): BankInfo {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenElementMask = 0
        // Locals start null. A missing key is caught by the mask check, so any null that reaches
        // the constructor comes from an explicit null value in the input.
        var address_ = null as String?
        var bankCode_ = null as String?
        var bankName_ = null as String?

        decoding@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    // Each branch passes the local's current value as previousValue, which matters
                    // only if the same key repeats.
                    address_ = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), address_)
                    seenElementMask = seenElementMask or (1 shl index)
                }
                1 -> {
                    bankCode_ = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), bankCode_)
                    seenElementMask = seenElementMask or (1 shl index)
                }
                2 -> {
                    bankName_ = compositeDecoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), bankName_)
                    seenElementMask = seenElementMask or (1 shl index)
                }
                else -> throw SerializationException("Unknown field index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All three elements are required, even though their values may be null
        if ((seenElementMask and 7) != 7) {
            throwMissingFieldException(seenElementMask, 7, descriptor)
        }
        return BankInfo(address = address_, bankCode = bankCode_, bankName = bankName_)
    }

    override fun serialize(encoder: Encoder, value: BankInfo) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Elements are written at indices 0, 1 and 2 in descriptor order, each possibly as an
        // explicit null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.address)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.bankCode)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bankName)
        compositeEncoder.endStructure(descriptor)
    }
}
