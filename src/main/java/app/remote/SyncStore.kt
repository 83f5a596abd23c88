package app.remote

import android.content.Context
import androidx.datastore.dataStoreFile
import app.datastore.JsonDataStoreSerializer
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import items.AccountSection
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

class SyncStore @Inject constructor(
    @ApplicationContext context: Context,
    private val timeHelper: AccountSection
) {
    /**
     * A corrupt file is replaced by empty records instead of failing reads and writes.
     */
    private val store = DataStoreFactory.create(
        JsonDataStoreSerializer(Json, SyncRecords.serializer(), SyncRecords(null)),
        ReplaceFileCorruptionHandler { SyncRecords(null) },
        produceFile = { context.dataStoreFile("app_sync_store.pb") }
    )

    suspend fun readValue(key: String): Boolean? {
        // Returns null when the map is absent, the key is missing, or the store emits nothing.
        return store.data.map { preferences -> preferences.syncStore?.get(key) }.firstOrNull()
    }

    suspend fun writeValue(key: String, value: Boolean?) {
        store.updateData { preferences ->
            val updatedSyncStore = preferences.syncStore.orEmpty().toMutableMap()
            if (value != null) {
                updatedSyncStore[key] = value
            } else {
                // Writing null deletes the key, so reading it later gives null, the same as a key
                // that was never written.
                updatedSyncStore.remove(key)
            }
            preferences.copy(syncStore = updatedSyncStore)
        }
    }
}
