/*
 * Middle layer of the payment-setting chain: PaymentSettingResponseSerializer hands its "data"
 * value to this serializer, which in turn hands "paymentDetails" to PaymentDetailsSerializer.
 * deserialize reads indices until DECODE_DONE, marks index 0 in a bit mask when it is seen, ends
 * the structure, and throws a missing-field error if the key never appeared. A null that is
 * present passes through as null. serialize writes the single element unconditionally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package payments.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Reads and writes PaymentDetailsData as one "paymentDetails" element, whose value uses
 * the nullable PaymentDetails serializer.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PaymentSettingResponseDataSerializer : GeneratedSerializer<PaymentDetailsData> {
    /**
     * The serial name uses the PaymentSettingResponse.Data path rather than PaymentDetailsData, so
     * anything that matches on serial names sees that string.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse.Data", this, 1).apply {
            addElement("paymentDetails", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaymentDetailsSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PaymentDetailsData {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenElementMask = 0
        // Null until the element is read. The mask, not this value, tells an absent key apart from
        // an explicit null.
        var paymentDetails_ = null as PaymentDetails?

        decoding@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    paymentDetails_ = compositeDecoder.decodeNullableSerializableElement(descriptor, index, PaymentDetailsSerializer, paymentDetails_)
                    // Sets bit 0 (1 shl 0 = 1) whether or not the decoded value was null.
                    seenElementMask = seenElementMask or (1 shl index)
                }
                else -> throw SerializationException("Unknown field index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "paymentDetails" is required, even though its value may be null
        if ((seenElementMask and 1) != 1) {
            // Reached only with a mask of 0, when paymentDetails never appeared in the input.
            throwMissingFieldException(seenElementMask, 1, descriptor)
        }
        return PaymentDetailsData(paymentDetails = paymentDetails_)
    }

    override fun serialize(encoder: Encoder, value: PaymentDetailsData) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, PaymentDetailsSerializer, value.paymentDetails)
        compositeEncoder.endStructure(descriptor)
    }
}
