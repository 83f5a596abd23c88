/*
 * Reads and writes PaymentFrequencyRate2 as four elements: three nullable strings that must be
 * present, and an optional float amount. deserialize walks the element indices, stores each value
 * and sets one bit per element in seen. The secondary constructor of PaymentFrequencyRate2 then
 * rejects input that is missing any string element, and it puts 0 in amount when bit 4 is absent.
 * serialize always writes the three strings, even when null, and drops amount when it is zero
 * unless defaults are requested. The descriptor is built in init and shared by every method.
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
object PaymentFrequencyRateSerializer : GeneratedSerializer<PaymentFrequencyRate2> {
    override val descriptor: SerialDescriptor

    /**
     * The order matches descriptor indices 0 to 3, and only the amount serializer is not nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Float.serializer(),
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PaymentFrequencyRate2 {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var frequency: String? = null
        var frequencyDisplay: String? = null
        var amountDisplay: String? = null
        // This starting 0.0f never reaches the object on its own. If index 2 never arrives, bit 4
        // stays clear and the constructor substitutes 0.
        var amount = 0.0f
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    // An explicit null in the input is stored as null and still sets bit 1. A key
                    // that is present but null therefore passes the required-field check, while an
                    // absent key does not.
                    frequency = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = frequency
                    )
                    seen = seen or 1
                }

                1 -> {
                    frequencyDisplay = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer(),
                        previousValue = frequencyDisplay
                    )
                    seen = seen or 2
                }

                2 -> {
                    amount = input.decodeFloatElement(
                        descriptor = descriptor,
                        index = 2
                    )
                    seen = seen or 4
                }

                3 -> {
                    amountDisplay = input.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = String.serializer(),
                        previousValue = amountDisplay
                    )
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return PaymentFrequencyRate2(seen, frequency, frequencyDisplay, amount, amountDisplay)
    }

    override fun serialize(encoder: Encoder, value: PaymentFrequencyRate2) {
        val output = encoder.beginStructure(descriptor)
        val stringSerializer = String.serializer()
        output.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.frequency)
        output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, value.frequencyDisplay)
        // Example: an amount of 0.0 with defaults off writes no amount key. Decoding that output
        // leaves bit 4 clear and yields amount 0, so the value survives the round trip. Any
        // non-zero amount, such as 12.5, is always written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.amount.compareTo(0.0f) != 0) {
            output.encodeFloatElement(descriptor, 2, value.amount)
        }
        output.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.amountDisplay)
        output.endStructure(descriptor)
    }

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            serialName = "au.com.valdevan.features.payments.data.model.PaymentRatesResponse.Data.PaymentFrequencyRate",
            generatedSerializer = this,
            elementsCount = 4
        )
        serialDescriptor.addElement(name = "frequency", isOptional = false)
        serialDescriptor.addElement(name = "frequencyDisplay", isOptional = false)
        // Only amount is optional, which mirrors both the bit skipped in the constructor check and
        // the zero-skipping branch in serialize.
        serialDescriptor.addElement(name = "amount", isOptional = true)
        serialDescriptor.addElement(name = "amountDisplay", isOptional = false)
        descriptor = serialDescriptor
    }
}
