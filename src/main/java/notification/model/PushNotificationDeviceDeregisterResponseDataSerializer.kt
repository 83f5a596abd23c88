/*
 * Converts PushNotificationDeviceDeregisterResponseData to and from any kotlinx.serialization
 * format as a structure with one element. The descriptor fixes the element's name and index.
 * deserialize walks the indices the decoder reports and records each one in a bitmask, and
 * serialize writes the same index back. The file-level suppression lets the code reach the
 * library's internal throwMissingFieldException and PluginGeneratedSerialDescriptor.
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
object PushNotificationDeviceDeregisterResponseDataSerializer :
    GeneratedSerializer<PushNotificationDeviceDeregisterResponseData> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.notifications.data.model.PushNotificationDeviceDeregisterResponse.Data", this, 1).apply {
            // false marks the element as not optional, and the element count of 1 passed above
            // must match the number of addElement calls.
            addElement("deviceDeregistered", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer())

    override fun deserialize(decoder: Decoder): PushNotificationDeviceDeregisterResponseData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var deviceDeregistered = false
        // Bit 0 is set once deviceDeregistered is read; a repeated key overwrites the value and
        // leaves the bit set.
        var seen = 0
        var hasMore = true
        while (hasMore) {
            // Any index other than 0 or DECODE_DONE, CompositeDecoder.UNKNOWN_NAME included, ends
            // decoding with UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> hasMore = false
                0 -> {
                    deviceDeregistered = compositeDecoder.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All elements are required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return PushNotificationDeviceDeregisterResponseData(
            deviceDeregistered = deviceDeregistered,
        )
    }

    override fun serialize(encoder: Encoder, value: PushNotificationDeviceDeregisterResponseData) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeBooleanElement(descriptor, 0, value.deviceDeregistered)
        compositeEncoder.endStructure(descriptor)
    }
}
