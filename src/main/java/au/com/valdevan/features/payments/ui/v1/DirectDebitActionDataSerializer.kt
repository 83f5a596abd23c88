/*
 * Converts a DirectDebitActionData to and from a kotlinx.serialization format as four optional
 * elements: a nested bank account, a tokenised card, a payment date string and a payment
 * frequency. Each element is read and written through its own serializer, with
 * BankAccountSerializer handling the nested account. serialize passes the writing to
 * DirectDebitActionData itself. deserialize collects whichever elements appear, in any order, and
 * hands the values to the constructor together with a bit mask of the indices it saw.
 */
package au.com.valdevan.features.payments.ui.v1

import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel.DirectDebitActionData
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
import payments.model.BraintreeCreditCard
import payments.model.PaymentDataBraintreeCreditCardSerializer

@OptIn(InternalSerializationApi::class)
object DirectDebitActionDataSerializer : GeneratedSerializer<DirectDebitActionData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel.DirectDebitActionData",
        this,
        4
    ).apply {
        // true marks each element optional, so input may leave any of them out, unlike the
        // required elements of BankAccountSerializer.
        addElement("bankAccount", true)
        addElement("tokenised", true)
        addElement("paymentDate", true)
        addElement("paymentFrequency", true)
    }

    /**
     * Order must follow descriptor indices 0 to 3, because the descriptor, built with this object,
     * takes its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BankAccountSerializer.nullable,
        PaymentDataBraintreeCreditCardSerializer.nullable,
        String.serializer().nullable,
        PaymentFrequencyRate.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: DirectDebitActionData) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        DirectDebitActionData.`write$Self$app_nibRelease`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DirectDebitActionData {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Example: input holding only paymentDate and paymentFrequency sets bits to 0x4 or 0x8 =
        // 12, leaving bankAccount and tokenised unset. A bit is set even when the element's value
        // is an explicit null.
        var bits: Int = 0

        var bankAccountDataItem: BankAccount? = null
        var tokenisedCreditCardItem: BraintreeCreditCard? = null
        var paymentDateAddedToCart: String? = null
        var paymentFrequencyRate: PaymentFrequencyRate? = null

        var whileLambda = true

        while (whileLambda) {
            // -1 ends the loop, and any index outside 0 to 3 aborts with UnknownFieldException
            // before endStructure is reached.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    whileLambda = false
                }

                0 -> {
                    // A present bank account is read as a nested structure by
                    // BankAccountSerializer, so its four elements stay required inside it.
                    // previousValue lets a serializer that merges build on an earlier occurrence.
                    bankAccountDataItem = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        BankAccountSerializer,
                        bankAccountDataItem
                    )
                    bits = bits or 0x00000001
                }

                1 -> {
                    tokenisedCreditCardItem = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        PaymentDataBraintreeCreditCardSerializer,
                        tokenisedCreditCardItem
                    )
                    bits = bits or 0x00000002
                }

                2 -> {
                    // The payment date is accepted as any string or null, and nothing here checks
                    // its format.
                    paymentDateAddedToCart =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            String.serializer(),
                            paymentDateAddedToCart
                        )
                    bits = bits or 0x00000004
                }

                3 -> {
                    // PaymentFrequencyRate.serializer() comes from the @Serializable annotation on
                    // that class.
                    paymentFrequencyRate =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            PaymentFrequencyRate.serializer(),
                            paymentFrequencyRate
                        )
                    bits = bits or 0x00000008
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure pairs with beginStructure and runs only after every element has been read.
        compositeDecoder.endStructure(descriptor)

        // Fields whose bit is not set in "bits" get their default values
        return DirectDebitActionData(
            bits,
            bankAccountDataItem,
            tokenisedCreditCardItem,
            paymentDateAddedToCart,
            paymentFrequencyRate,
            null
        )
    }
}
