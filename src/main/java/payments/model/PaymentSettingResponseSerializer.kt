/*
 * Outer layer of the payment-setting chain, delegating its "data" value to
 * PaymentSettingResponseDataSerializer. Decoding walks element indices until DECODE_DONE, sets bit
 * 0 when data is read, closes the structure, and then throws a missing-field exception if that bit
 * is unset. Encoding writes data through the nullable element path, so null values are emitted
 * too.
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
 * Reads and writes PaymentSettingResponse as a single "data" element, using the nullable
 * PaymentDetailsData serializer for its value.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object PaymentSettingResponseSerializer : GeneratedSerializer<PaymentSettingResponse> {
    /**
     * Declares the element as non-optional, which is why deserialize insists that the key be
     * present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.payments.data.model.PaymentSettingResponse", this, 1).apply {
            addElement("data", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PaymentSettingResponseDataSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PaymentSettingResponse {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenElementMask = 0
        // The declared type is PaymentDetailsData, which is the type
        // PaymentSettingResponseDataSerializer produces.
        var data_ = null as PaymentDetailsData?

        decoding@ while (true) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding
                0 -> {
                    // On a repeated data key, the earlier decoded value is handed in as
                    // previousValue.
                    data_ = compositeDecoder.decodeNullableSerializableElement(descriptor, index, PaymentSettingResponseDataSerializer, data_)
                    seenElementMask = seenElementMask or (1 shl index)
                }
                else -> throw SerializationException("Unknown field index $index")
            }
        }
        compositeDecoder.endStructure(descriptor)
        // "data" is required, even though its value may be null
        if ((seenElementMask and 1) != 1) {
            // Example: an input object with no keys leaves the mask at 0, and 0 and 1 = 0, so
            // decoding fails here with data named as missing.
            throwMissingFieldException(seenElementMask, 1, descriptor)
        }
        return PaymentSettingResponse(data = data_)
    }

    override fun serialize(encoder: Encoder, value: PaymentSettingResponse) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, PaymentSettingResponseDataSerializer, value.data)
        compositeEncoder.endStructure(descriptor)
    }
}
