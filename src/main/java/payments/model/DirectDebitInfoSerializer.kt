/*
 * Converts DirectDebitInfo to and from two nullable elements, bankAccount and tokenised, using
 * BankAccountSerializer and PaymentDataBraintreeCreditCardSerializer. Neither element is optional
 * in the descriptor, and serialize always writes both, including nulls. Decoding records in a
 * bitmask which of the two indices it read, and the DirectDebitInfo mask constructor throws unless
 * both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DirectDebitInfoSerializer : GeneratedSerializer<DirectDebitInfo> {

    /**
     * This descriptor is also passed to throwMissingFieldException by the DirectDebitInfo mask
     * constructor, so its serial name and element names describe the missing keys.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.PaymentData.DirectDebitInfo",
        DirectDebitInfoSerializer,
        2
    ).apply {
        this.addElement("bankAccount", false)
        this.addElement("tokenised", false)
    }

    /**
     * Both child serializers are wrapped in nullable because either property may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (BankAccountSerializer).nullable,
        (PaymentDataBraintreeCreditCardSerializer).nullable
    )

    override fun deserialize(decoder: Decoder): DirectDebitInfo {
        return decoder.decodeStructure(descriptor) {
            var f0: BankAccount? = null
            var f1: BraintreeCreditCard? = null
            // Bit 0 marks bankAccount and bit 1 marks tokenised. Input with only tokenised gives
            // 2, which the constructor rejects.
            var bitMask = 0
            var cont = true
            while(cont) {
                // An index other than DECODE_DONE, 0 or 1 throws UnknownFieldException.
                when(val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> cont = false
                    0 -> {
                        f0=decodeNullableSerializableElement(descriptor,0, BankAccountSerializer, f0)
                        bitMask = bitMask or (1 shl 0)
                    }
                    1 -> {
                        f1=decodeNullableSerializableElement(descriptor,1, PaymentDataBraintreeCreditCardSerializer, f1)
                        bitMask = bitMask or (1 shl 1)
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // Validation happens here through the mask constructor, not inside the loop, so a
            // missing key is reported only once the whole structure has been read.
            DirectDebitInfo(bitMask, f0, f1)
        }
    }

    override fun serialize(encoder: Encoder, value: DirectDebitInfo) {
        encoder.encodeStructure(descriptor) {
            // Both elements are written without a shouldEncodeElementDefault check, so null values
            // appear in the output.
            encodeNullableSerializableElement(descriptor,0, BankAccountSerializer,value.bankAccount)
            encodeNullableSerializableElement(descriptor,1, PaymentDataBraintreeCreditCardSerializer,value.tokenised)
        }
    }
}
