/*
 * Wraps a raw network response as an HttpResult, decoding the body bytes as UTF-8 and always
 * reporting no error message.
 */
package app.network

import com.android.volley.NetworkResponse as RawResponse

internal class HttpResponse(networkResponse: RawResponse) : HttpResult {
    override val statusCode: Int = networkResponse.statusCode
    override val body: String = String(networkResponse.data as ByteArray, Charsets.UTF_8)
    override val headers = networkResponse.headers as Map<String, String>
    override fun errorMessage(): String? = null
}
