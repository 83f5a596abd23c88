/*
 * Runs fetchContentType on the IO dispatcher, while the callback still runs on the main
 * dispatcher.
 */
package app.image

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchContentTypeBlock(
    url: String,
    callback: (contentType: String?) -> Unit
) {
    withContext(Dispatchers.IO) {
        fetchContentType(url, callback)
    }
}
