/*
 * Reads and writes a PaymentDetailsSelriNia as a structure with one required element, bankAccount,
 * whose value may be null and which BankAccountSerializer handles. The descriptor,
 * childSerializers, deserialize and serialize all refer to that element by index 0, so they must
 * change together. Decoding loops over element indexes until the decoder reports the end, records
 * presence in a bit mask and passes the mask and the value to the constructor. Encoding hands the
 * element to the encoder every time, null included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * This has the same shape as SelriNiaInfoSerializer but builds PaymentDetailsSelriNia with
 * BankAccountSerializer, not SelriNiaBankAccountSerializer.
 */
@OptIn(InternalSerializationApi::class)
object PaymentDataSelriNiaInfoSerializer : GeneratedSerializer<PaymentDetailsSelriNia> {
    /**
     * The serial name differs from the SelriNiaResponse one, so the two descriptors stay
     * distinct.
     */
    override val descriptor: SerialDescriptor = object :
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data.PaymentDetails.PaymentData.SelriNiaInfo", this, 1) {
        init {
            // The false flag makes the key non-optional, so an input without bankAccount leaves
            // mask value 1 clear.
            addElement("bankAccount", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BankAccountSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): PaymentDetailsSelriNia {
        val compositeDecoder = decoder.beginStructure(this.descriptor)
        var startLoop = true
        var index: Int
        // Bit mask of the elements present in the input; the constructor checks the required ones
        var seen = 0
        var bankAccount: BankAccount? = null
        while (startLoop) {
            // decodeElementIndex returns the next element's index, or -1 when the structure ends;
            // the else branch rejects any other index with UnknownFieldException.
            when (compositeDecoder.decodeElementIndex(this.descriptor).also {
                index = it
            }) {
                -1 -> startLoop = false
                0 -> {
                    // The current value is passed in as the previous one. If the key appears
                    // twice, the second decode replaces the first.
                    bankAccount =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            BankAccountSerializer,
                            bankAccount
                        )
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: an input with bankAccount, even as null, gives seen = 1; an input without it
        // gives seen = 0.
        return PaymentDetailsSelriNia(seen, bankAccount)
    }

    override fun serialize(encoder: Encoder, value: PaymentDetailsSelriNia) {
        val compositeEncoder = encoder.beginStructure(this.descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, BankAccountSerializer, value.bankAccount)
        compositeEncoder.endStructure(descriptor)
    }
}
