/*
 * Declares a Retrofit interface with two suspending GET calls; each caller passes the full request
 * URL and the Cache-Control header value at call time.
 */
package app.comms

import app.inbox.data.CommsMessageDetailResponse
import app.inbox.data.CommsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface CommsApi {

    @GET
    suspend fun fetchCommsList(
        @Url url: String,
        @Header("Cache-Control") cacheControl: String,
    ): CommsResponse?

    @GET
    suspend fun fetchCommsInbox(
        @Url url: String,
        @Header("Cache-Control") cacheControl: String
    ): CommsMessageDetailResponse
}
