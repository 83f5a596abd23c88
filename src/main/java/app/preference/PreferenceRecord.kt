@file:OptIn(InternalSerializationApi::class)

package app.preference

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Stored per String key in PreferenceRecords; a null preference is allowed, but recordedTime must
 * be present.
 */
@Serializable(PreferenceRecordSerializer::class)
data class PreferenceRecord(
    val preference: Boolean?,
    val recordedTime: Long
) {
    // Used by the serializer; seen is the bit mask of decoded fields, both are required.
    constructor(seen: Int, preference: Boolean?, recordedTime: Long) : this(preference, recordedTime) {
        // Example: seen 1 means only preference was read; 1 and 3 is 1, not 3, so this throws.
        if (3 != (seen and 3)) {
            throwMissingFieldException(seen, 3, PreferenceRecordSerializer.descriptor)
        }
    }
}
