/*
 * Runs a request for url, passing the method name "HEAD" to the builder, and closes the response
 * after reading its headers. It then gives the callback the first Content-Type value, or null when
 * there is none, on the main dispatcher.
 */
package app.image

import bf.d_2
import okhttp3.OkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchContentType(url: String, callback: (contentType: String?) -> Unit) {
    val client = OkHttpClient()
    val requestBuilder = d_2(20)
    requestBuilder.j0(url)
    requestBuilder.Y("HEAD", null)
    val response = client.a(requestBuilder.w()).f()
    val headers = response.f.r()
    response.close()
    val contentType = headers["Content-Type"]?.firstOrNull()

    withContext(Dispatchers.Main) {
        callback(contentType)
    }
}
