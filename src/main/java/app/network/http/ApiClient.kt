/*
 * Sends one blocking HTTP request per execute call through an OkHttpClient that init builds once,
 * with the constructor's connect and read timeouts in seconds. execute parses the URL, then puts
 * the parameters either into the query string or into a JSON body, depending on the method's type.
 * It merges the headers, runs the call on the calling thread and wraps the status code, the unread
 * body stream and the response headers in a ServerResponse.
 */
package app.network.http

import app.auth0.IncludedLayouts
import com.auth0.android.request.internal.b_2
import com.google.gson.Gson
import java.io.InputStream
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import app.adapter.text.RequestBody
import app.adapter.text.RequestBody.Companion.toRequestBody

class ApiClient(
    connectTimeoutSeconds: Int = 10, readTimeoutSeconds: Int = 10
) {

    private val defaultHeaders = mapOf<String, String>()
    private val gson: Gson = b_2.a
    private val httpClient: OkHttpClient

    init {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(
            connectTimeoutSeconds.toLong(),
            TimeUnit.SECONDS
        )
        builder.readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
        httpClient = builder.build()
    }

    fun execute(
        url: String,
        options: IncludedLayouts,
    ): ServerResponse {
        // toHttpUrl throws IllegalArgumentException for a malformed URL, so a bad url fails here
        // before any request is built.
        val request: HttpUrl = url.toHttpUrl()

        val requestBuilder = Request.Builder()
        // For a SingletonOption method the String parameters are sent as
        // query parameters and no body is set. Any other method sends all
        // parameters as a JSON body.
        val urlBuilder = request.newBuilder()
        val verb = options.method.toString()
        if (options.method is SingletonOption) {
            // Create a mutable map to hold the string values
            val stringParams = LinkedHashMap<String, String>()
            // Only String values reach the query string; other value types are skipped. For
            // example, parameters {"page": 2, "q": "x"} send only q=x.
            for ((key, value) in options.parameters) {
                if (value is String) {
                    stringParams[key as String] = value
                }
            }

            // LinkedHashMap keeps insertion order, so the query parameters appear in the order in
            // which options.parameters yields them.
            for (entry in stringParams.entries) {
                urlBuilder.addQueryParameter(entry.key, entry.value)
            }
            requestBuilder.method(verb, null)
        } else {
            val requestBody = gson.toJson(options.parameters)
            val body: RequestBody = requestBody.toRequestBody(JSON_MEDIA_TYPE)
            requestBuilder.method(verb, body)
        }
        // Map plus lets the right side win on a duplicate key, so a header in options.headers
        // replaces a default with the same name.
        val allHeaders =
            this.defaultHeaders + options.headers
        val finalHeaders = allHeaders.toHeaders()
        requestBuilder.url(urlBuilder.build())
        requestBuilder.headers(finalHeaders)

        val httpRequest = requestBuilder.build()

        // execute() blocks until the response arrives and throws IOException on network failure,
        // so callers must run this method off the Android main thread.
        val response = this.httpClient.newCall(httpRequest).execute()
        // The stream is returned unread, which leaves reading and closing the response body to the
        // holder of the ServerResponse.
        val body: InputStream = response.body!!.source().inputStream()
        @Suppress("UNCHECKED_CAST")
        val headers: TreeMap<String, List<String>> =
            response.headers.toMultimap() as TreeMap<String, List<String>>
        val code = response.code

        return ServerResponse(code, body, headers)
    }

    companion object {

        /**
         * Content-Type attached to every JSON body built in execute's non-SingletonOption branch.
         */
        val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()
    }
}
