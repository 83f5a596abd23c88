/*
 * Converts BankAccount to and from a kotlinx.serialization format by hand, element by element. The
 * descriptor fixes the four element names at indices 0 to 3, and deserialize, serialize and
 * childSerializers all rely on that same order. deserialize takes elements in whatever order the
 * decoder yields them and records each one in the seen bit mask. It then hands the mask to
 * BankAccount's decoding constructor, which does the missing-key check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BankAccountSerializer : GeneratedSerializer<BankAccount> {

    /**
     * Every element is marked non-optional (false), so all four keys count as required. Reordering
     * these calls changes every index used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.PaymentData.BankAccount", this, 4).apply {
            addElement("accountName", false)
            addElement("accountNumber", false)
            addElement("bankName", false)
            addElement("bsb", false)
        }

    /**
     * Entry i must be the serializer for element i. Each entry is nullable because every
     * BankAccount field is String?.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): BankAccount {
        val descriptor: SerialDescriptor = descriptor
        // Shadows the parameter, so every later read goes through the structure decoder.
        // endStructure is called on it once the loop ends.
        val decoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var accountName: String? = null
        var accountNumber: String? = null
        var bankName: String? = null
        var bsb: String? = null
        // Bit i is set once element i is read, so a complete object ends with seen = 15.
        var seen = 0
        var loop = true
        while (loop) {
            // Keys may arrive in any order. A repeated key runs its branch again, and the later
            // value replaces the earlier one.
            val idx = decoder.decodeElementIndex(descriptor)
            loop = when (idx) {
                0 -> {
                    // A key given as null stores null here but still sets bit 0, so it satisfies
                    // the required check.
                    accountName = decoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        accountName
                    )
                    seen = seen or 0x00000001
                    true
                }

                1 -> {
                    accountNumber = decoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        accountNumber
                    )
                    seen = seen or 0x00000002
                    true
                }

                2 -> {
                    bankName = decoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        bankName
                    )
                    seen = seen or 0x00000004
                    true
                }

                3 -> {
                    bsb = decoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        bsb
                    )
                    seen = seen or 0x00000008
                    true
                }

                // Returned when the decoder has no more elements. Any other index outside 0 to 3
                // throws instead.
                DECODE_DONE -> false
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        decoder.endStructure(descriptor)
        return BankAccount(accountName, accountNumber, bankName, seen, bsb)
    }

    /**
     * Writes all four elements in index order, passing null fields to the encoder rather than
     * skipping them.
     */
    override fun serialize(encoder: Encoder, value: BankAccount) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.accountName)
        encoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.accountNumber)
        encoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bankName)
        encoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.bsb)
        encoder.endStructure(descriptor)
    }
}
