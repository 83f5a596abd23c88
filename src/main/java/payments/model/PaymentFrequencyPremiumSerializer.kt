/*
 * Reads and writes Premium as a required amount string and an optional, nullable discount handled
 * by PaymentFrequencyDiscountSerializer. The bitmask of decoded elements goes to the Premium
 * constructor together with the values. When discount is null, serializing leaves it out unless
 * the encoder is set to write defaults, which matches discount being marked optional in the
 * descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PaymentFrequencyPremiumSerializer : GeneratedSerializer<Premium> {
    override val descriptor: SerialDescriptor

    /**
     * Discount is wrapped with nullable so the child serializer list matches the nullable element
     * decoded at index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        PaymentFrequencyDiscountSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Premium {
        val input = decoder.beginStructure(descriptor)
        var amount: String? = null
        var reading = true
        var seen = 0
        var discount: Discount? = null
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    amount = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    // A null in the input is accepted here and still sets bit 2. An absent key
                    // leaves discount null and bit 2 unset.
                    discount = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        PaymentFrequencyDiscountSerializer,
                        discount
                    )
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Premium(seen, amount, discount)
    }

    override fun serialize(encoder: Encoder, value: Premium) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.amount)
        // Example: with amount "10" and a null discount, an encoder that does not write defaults
        // emits only amount. Decoding that output gives seen == 1 and a null discount.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.discount != null) {
            output.encodeNullableSerializableElement(descriptor, 1, PaymentFrequencyDiscountSerializer, value.discount)
        }
        output.endStructure(descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "au.com.valdevan.features.payments.data.model.PaymentFrequencyResponse.Premium",
            generatedSerializer = this,
            elementsCount = 2
        )
        serialDescriptor.addElement(name = "amount", isOptional = false)
        // Only discount is optional, which matches the serialize branch that may drop it.
        serialDescriptor.addElement(name = "discount", isOptional = true)
        descriptor = serialDescriptor
    }
}
