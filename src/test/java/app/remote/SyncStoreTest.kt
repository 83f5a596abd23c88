package app.remote

import android.content.Context
import androidx.datastore.dataStoreFile
import items.AccountSection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A corrupt sync file reads as empty, a written flag reads back, and writing null removes it. */
@RunWith(RobolectricTestRunner::class)
class SyncStoreTest {

    @Test
    fun corruptFileIsReplacedAndNullRemovesTheKey() = runBlocking {
        val context: Context = RuntimeEnvironment.getApplication()
        context.dataStoreFile("app_sync_store.pb").apply { parentFile?.mkdirs() }.writeText("{not json")
        val store = SyncStore(context, AccountSection.instance)

        assertNull(store.readValue("marketing"))
        store.writeValue("marketing", true)
        assertEquals(true, store.readValue("marketing"))
        store.writeValue("marketing", null)
        assertNull(store.readValue("marketing"))
    }
}
