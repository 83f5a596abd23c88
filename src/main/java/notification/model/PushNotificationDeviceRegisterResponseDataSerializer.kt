/*
 * Reads and writes PushNotificationDeviceRegisterResponseData as a structure with one required
 * Boolean element. Decoding loops over the indices the decoder returns, stores the value and sets
 * bit 0 of a mask. After the structure ends, it rejects input where that bit is clear. Encoding
 * writes the single element at the same index. The suppression annotation opens the library's
 * internal helpers to this file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notification.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PushNotificationDeviceRegisterResponseDataSerializer :
    GeneratedSerializer<PushNotificationDeviceRegisterResponseData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.notifications.data.model.PushNotificationDeviceRegisterResponse.Data", this, 1).apply {
            // The false argument makes deviceRegistered required, and it must stay the only
            // element to match the count of 1.
            addElement("deviceRegistered", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): PushNotificationDeviceRegisterResponseData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var deviceRegistered = false
        // The mask separates a false that was read from a false that was never read; the local's
        // initial value alone cannot tell the two apart.
        var seen = 0
        var hasMore = true
        while (hasMore) {
            // Unknown or out-of-range indices are not skipped; they throw UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> hasMore = false
                0 -> {
                    deviceRegistered = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All elements are required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return PushNotificationDeviceRegisterResponseData(
            deviceRegistered = deviceRegistered,
        )
    }

    override fun serialize(encoder: Encoder, value: PushNotificationDeviceRegisterResponseData) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.deviceRegistered)
        compositeEncoder.endStructure(descriptor)
    }
}
