/*
 * Retrofit API for the feed. Both calls take a path relative to the base URL. The content call
 * also sends a draft-content query flag and a Cache-Control header.
 */
package app.remote.feed

import app.model.serializers.ContentUrl
import app.network3.RequestMetadata
import au.com.valdevan.domain.model.feed.FeedApiContent
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {

    @RequestMetadata
    @GET("{path}")
    suspend fun getFeedInfo(@Path(value = "path", encoded = true) path: String): ContentUrl

    @RequestMetadata
    @GET("{path}")
    suspend fun getFeedContent(
        @Path(value = "path", encoded = true) path: String,
        @Query("includeDraftContent") includeDraftContent: Boolean,
        @Header("Cache-Control") cacheControl: String
    ): FeedApiContent
}
