package app.feed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A named on-device store of cached health and home data; the callers here only empty it.
 */
class HealthCache(context: Context, name: String) {
    private val store = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    suspend fun clear() {
        withContext(Dispatchers.IO) { store.edit().clear().commit() }
    }
}
