package app.api

import au.com.valdevan.domain.model.ConfigResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ConfigApi {
    /**
     * encodedQuery is the config path alone; cacheMode is a CacheMode value, sent as Cache-Control.
     */
    @GET
    suspend fun getConfig(@Url encodedQuery: String, @Header("Cache-Control") cacheMode: String): ConfigResponse
}
