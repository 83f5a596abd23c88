/*
 * Converts PushNotificationOpenedEvent to and from a structure of four required elements: three
 * strings and one Int. Decoding follows whatever index order the decoder reports and sets one mask
 * bit per element. Once the structure ends, it throws if any bit is clear. Encoding writes the
 * four elements back in descriptor order. The suppression annotation allows the calls to the
 * library's internal helpers.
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
object PushNotificationOpenedEventSerializer :
    GeneratedSerializer<PushNotificationOpenedEvent> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.notifications.data.model.PushNotificationOpenedEvent", this, 4).apply {
            // These names and their order fix indices 0 to 3, which the decode branches and encode
            // calls use directly.
            addElement("objectId", false)
            addElement("value", false)
            addElement("deviceId", false)
            addElement("requestId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), Int.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): PushNotificationOpenedEvent {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var objectId: String? = null
        var value = 0
        var deviceId: String? = null
        var requestId: String? = null
        // Bits: objectId 1, value 2, deviceId 4, requestId 8; all four together give 0xf, which is
        // 15.
        var seen = 0
        var hasMore = true
        while (hasMore) {
            // Any other index, unknown names included, throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> hasMore = false
                0 -> {
                    objectId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // value starts at 0 only as a placeholder; presence is tracked by bit 2, so an
                    // input value of 0 still counts as present.
                    value = compositeDecoder.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    deviceId = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    requestId = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All four elements are required
        if ((seen and 0xf) != 0xf) throwMissingFieldException(seen, 0xf, descriptor)
        return PushNotificationOpenedEvent(
            objectId = objectId!!,
            value = value,
            deviceId = deviceId!!,
            requestId = requestId!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PushNotificationOpenedEvent) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes all four elements in index order; value is encoded as an Int, matching its child
        // serializer.
        compositeEncoder.encodeStringElement(descriptor, 0, value.objectId)
        compositeEncoder.encodeIntElement(descriptor, 1, value.value)
        compositeEncoder.encodeStringElement(descriptor, 2, value.deviceId)
        compositeEncoder.encodeStringElement(descriptor, 3, value.requestId)
        compositeEncoder.endStructure(descriptor)
    }
}
