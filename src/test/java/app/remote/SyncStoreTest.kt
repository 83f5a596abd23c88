/*
 * Writes invalid text into the DataStore file that SyncStore uses, then checks that a read yields
 * null and that later writes still work. Each stored value pairs a nullable preference with
 * recordedTime.
 */
package app.remote

import android.content.Context
import androidx.datastore.dataStoreFile
import items.AccountSection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A corrupt store file reads as empty; an answer reads back with its time, and null records an ask with no answer. */
@RunWith(RobolectricTestRunner::class)
class SyncStoreTest {

    @Test
    fun corruptFileIsReplacedAndNullRecordsAnUnansweredAsk() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        // The directory for dataStoreFile may not exist yet in a fresh Robolectric app, so it is
        // created before the corrupt content is written.
        context.dataStoreFile("app_sync_store.pb").apply { parentFile?.mkdirs() }.writeText("{not json")
        val store = SyncStore(context, AccountSection.instance)

        assertNull(store.readValue("marketing"))
        // Taken before the write, so recordedTime must be at or after it.
        val before = System.currentTimeMillis()
        store.writeValue("marketing", true)
        assertEquals(true, store.readValue("marketing")!!.preference)
        assertTrue(store.readValue("marketing")!!.recordedTime >= before)
        // Writing null keeps the entry: readValue still returns a value, and only its preference
        // is null.
        store.writeValue("marketing", null)
        assertNull(store.readValue("marketing")!!.preference)
    }
}
