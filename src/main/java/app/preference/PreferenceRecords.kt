/*
 * Wraps an optional map from String keys to PreferenceRecord values, which
 * PreferenceRecordsSerializer serializes.
 */
package app.preference

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(PreferenceRecordsSerializer::class)
data class PreferenceRecords(
    val marketingPushPreference: Map<String, PreferenceRecord>?
) {
    // Used by the serializer; an undecoded field falls back to null.
    constructor(seen: Int, marketingPushPreference: Map<String, PreferenceRecord>?) : this(
        if ((seen and 1) == 0) null else marketingPushPreference
    )

    companion object {
        // PreferenceRecordsSerializer uses this both for its nullable child entry and for decoding
        // element 0, so the map encoding is defined only here.
        val childSerializers: Array<KSerializer<Map<String, PreferenceRecord>>> =
            arrayOf(MapSerializer(String.serializer(), PreferenceRecordSerializer))
    }
}
