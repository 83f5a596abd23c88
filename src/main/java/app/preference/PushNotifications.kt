@file:OptIn(InternalSerializationApi::class)

package app.preference

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Holds the marketing push setting; an explicit null is valid, unlike a missing field.
 */
@Serializable(PushNotificationsSerializer::class)
data class PushNotifications(
    val marketing: Boolean?
) {
    // Used by the serializer; seen is the bit mask of decoded fields, the field is required.
    constructor(seen: Int, marketing: Boolean?) : this(marketing) {
        // Bit 1 marks marketing as decoded: seen 0 throws, seen 1 passes.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, PushNotificationsSerializer.descriptor)
        }
    }
}
