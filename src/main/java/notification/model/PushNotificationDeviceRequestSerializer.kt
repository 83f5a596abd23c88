/*
 * Converts PushNotificationDeviceRequest to and from a structure of five required elements: one
 * Boolean and four strings. The descriptor, childSerializers, the decode branches and the encode
 * calls all share the index order 0 to 4. Decoding records each element in its own bit. After the
 * structure ends, decoding fails unless all five bits are set. The suppression annotation gives
 * the file access to the library's internal helpers.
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
object PushNotificationDeviceRequestSerializer :
    GeneratedSerializer<PushNotificationDeviceRequest> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.notifications.data.model.PushNotificationDeviceRequest", this, 5).apply {
            // This order fixes indices 0 to 4 for childSerializers, deserialize and serialize;
            // reordering one list without the others pairs fields with the wrong index.
            addElement("dst", false)
            addElement("deviceToken", false)
            addElement("hwid", false)
            addElement("deviceId", false)
            addElement("timeZone", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): PushNotificationDeviceRequest {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var dst = false
        var deviceToken: String? = null
        var hwid: String? = null
        var deviceId: String? = null
        var timeZone: String? = null
        // Each element owns one bit: dst 1, deviceToken 2, hwid 4, deviceId 8, timeZone 0x10. All
        // five together give 0x1f, which is 31.
        var seen = 0
        var hasMore = true
        while (hasMore) {
            // Indices outside 0 to 4 fail with UnknownFieldException instead of being skipped.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> hasMore = false
                0 -> {
                    dst = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    deviceToken = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    hwid = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    deviceId = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    timeZone = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All five elements are required
        if ((seen and 0x1f) != 0x1f) throwMissingFieldException(seen, 0x1f, descriptor)
        // Every string was assigned when its bit was set, so the !! assertions hold once the mask
        // check passes; dst carries its decoded value.
        return PushNotificationDeviceRequest(
            dst = dst,
            deviceToken = deviceToken!!,
            hwid = hwid!!,
            deviceId = deviceId!!,
            timeZone = timeZone!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PushNotificationDeviceRequest) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // All five elements are always written, in index order, whatever their values.
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.dst)
        compositeEncoder.encodeStringElement(descriptor, 1, value.deviceToken)
        compositeEncoder.encodeStringElement(descriptor, 2, value.hwid)
        compositeEncoder.encodeStringElement(descriptor, 3, value.deviceId)
        compositeEncoder.encodeStringElement(descriptor, 4, value.timeZone)
        compositeEncoder.endStructure(descriptor)
    }
}
