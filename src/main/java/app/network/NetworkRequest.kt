package app.network

import coroutines.core.NetworkResponseListener
import com.android.volley.NetworkResponse as RawResponse
import com.android.volley.Request as HttpRequest
import com.android.volley.Response as ParsedResponse
import com.android.volley.VolleyError as HttpError
import com.android.volley.toolbox.HttpHeaderParser
import java.nio.charset.Charset
import java.util.Collections

/**
 * Constructs a new request
 *
 * @param method HTTP method of the request
 * @param url [String]  URL of the request.
 * @param errorListener The listener for handling HTTP errors
 * @param responseListener The listener for handling server successful responses
 * @property content The source of the request body and headers
 */
internal class NetworkRequest(
    method: Int,
    val responseListener: ListenerAdapter?,
    errorListener: ListenerAdapter,
    val content: RequestContent,
    url: String,
) : HttpRequest<Any?>(method, url, errorListener) {

    /**
     * Delivers a successful response to the response listener.
     * @param response [HttpResult] instance containing result of the request
     */
    override fun deliverResponse(response: Any?) {
        // Any response that is not a HttpResult throws ClassCastException here.
        val result = response as HttpResult
        // With a null responseListener, successful responses are silently dropped; errors still
        // reach the error listener.
        responseListener?.let {
            (it.listener.payload as NetworkResponseListener).onResponse(result)
        }
    }

    /**
     * @inheritdoc
     * Returns body data
     */
    override fun getBody(): ByteArray? = content.body?.toByteArray(Charset.forName("utf-8"))

    /**
     * @inheritdoc
     * Returns headers data
     */
    override fun getHeaders(): MutableMap<String, String> =
        (content.requestHeaders() as MutableMap<String, String>?) ?: Collections.emptyMap()

    /**
     * @inheritdoc
     * Returns a [ParsedResponse] holding an [HttpResponse], or an [HttpError] if
     * the status code is between 400 and 599.
     */
    override fun parseNetworkResponse(networkResponse: RawResponse) =
        if (networkResponse.statusCode in 400..599)
            /**
             * Only 400 to 599 count as errors, with no cache entry; other codes, including 1xx and
             * 3xx, are parsed as success and given a cache entry.
             */
            ParsedResponse.error(HttpError(networkResponse))
        else
            ParsedResponse.success<Any?>(
                HttpResponse(networkResponse),
                HttpHeaderParser.parseCacheHeaders(networkResponse)
            )
}
