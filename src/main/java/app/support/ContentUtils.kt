package app.support

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import app.lazy.LazyItemProvider

/**
 * Returns [position] if [key] is still found there in [itemProvider], otherwise the current index of [key].
 * Falls back to [position] when [key] is null, the provider is empty or the key is not found.
 */
fun findKeyPosition(position: Int, itemProvider: LazyItemProvider, key: Any?): Int {
    // The bound check runs before keyAt, so a stale position past the end never indexes the
    // provider. Example: key moved from 5 to 3 returns 3; a removed key returns 5.
    val pos = if (key == null || itemProvider.count == ZERO_INDEX ||
        (position < itemProvider.count && key == itemProvider.keyAt(position))
    ) {
        position
    } else {
        val index = itemProvider.indexOfKey(key)
        if (index == -1) position else index
    }
    return pos
}

fun ContentResolver.queryDisplayName(uri: Uri): String? {
    val query = query(uri, null, null, null, null)
    var displayName: String? = null
    // use closes the cursor; null when the query returns no cursor.
    query?.use { cursor ->
        val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (cursor.moveToFirst()) {
            displayName = cursor.getString(column)
        }
    }
    return displayName
}
