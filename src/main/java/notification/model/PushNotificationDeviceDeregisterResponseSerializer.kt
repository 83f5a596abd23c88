/*
 * Converts PushNotificationDeviceDeregisterResponse to and from a structure with one element,
 * whose data element is handed to PushNotificationDeviceDeregisterResponseDataSerializer. The
 * outer serializer only tracks whether data appeared. Each field inside data is checked by the
 * inner serializer. The file-level suppression gives access to the library's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notification.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PushNotificationDeviceDeregisterResponseSerializer :
    GeneratedSerializer<PushNotificationDeviceDeregisterResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("au.com.valdevan.features.notifications.data.model.PushNotificationDeviceDeregisterResponse", this, 1).apply {
            addElement("data", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(PushNotificationDeviceDeregisterResponseDataSerializer)

    override fun deserialize(decoder: Decoder): PushNotificationDeviceDeregisterResponse {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var data: PushNotificationDeviceDeregisterResponseData? = null
        var seen = 0
        var hasMore = true
        while (hasMore) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> hasMore = false
                0 -> {
                    // The value from an earlier data key goes in as the previous value; for the
                    // first key that value is null.
                    data = compositeDecoder.decodeSerializableElement(descriptor, 0, PushNotificationDeviceDeregisterResponseDataSerializer, data)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // All elements are required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return PushNotificationDeviceDeregisterResponse(
            data = data!!,
        )
    }

    override fun serialize(encoder: Encoder, value: PushNotificationDeviceDeregisterResponse) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes the nested object through the data serializer, giving the same shape that
        // deserialize reads back.
        compositeEncoder.encodeSerializableElement(descriptor, 0, PushNotificationDeviceDeregisterResponseDataSerializer, value.data)
        compositeEncoder.endStructure(descriptor)
    }
}
