package app.remote

import android.content.Context
import androidx.datastore.dataStoreFile
import app.datastore.JsonDataStoreSerializer
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import app.preference.PreferenceRecord
import app.preference.PreferenceRecords
import items.AccountSection
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/**
 * The member preference store: per member (contact) id, the marketing push preference and when it was recorded, as
 * its callers read them (the dashboard's six-month prompt rule, the prompt, the notification settings' sync).
 */
class SyncStore @Inject constructor(
    @ApplicationContext context: Context,
    private val timeHelper: AccountSection
) {
    /**
     * A corrupt file is replaced by empty records instead of failing reads and writes.
     */
    private val store = DataStoreFactory.create(
        JsonDataStoreSerializer(Json, PreferenceRecords.serializer(), PreferenceRecords(null)),
        ReplaceFileCorruptionHandler { PreferenceRecords(null) },
        produceFile = { context.dataStoreFile("app_sync_store.pb") }
    )

    suspend fun readValue(key: String): PreferenceRecord? {
        // Returns null when the map is absent, the key is missing, or the store emits nothing.
        return store.data.map { preferences -> preferences.marketingPushPreference?.get(key) }.firstOrNull()
    }

    /** Records value (null: asked, no answer) as the key's preference, now. */
    suspend fun writeValue(key: String, value: Boolean?) {
        store.updateData { preferences ->
            val updatedSyncStore = preferences.marketingPushPreference.orEmpty().toMutableMap()
            updatedSyncStore[key] = PreferenceRecord(value, System.currentTimeMillis())
            preferences.copy(marketingPushPreference = updatedSyncStore)
        }
    }

    /** The dashboard's setup: a member's recorded preference, if any, is recorded again now (as fetched now). */
    suspend fun persistPreferenceFetchDate(key: String) {
        readValue(key)?.let { writeValue(key, it.preference) }
    }
}
