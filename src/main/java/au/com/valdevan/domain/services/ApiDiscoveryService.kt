/*
 * Declares Retrofit endpoints for configuration, a language map and a service definition. Each is
 * sent to a caller-supplied path with app, version and brand query values and a per-request
 * Cache-Control header. The language map returns a Deferred, which needs a matching call adapter;
 * the other two suspend and return the converted body.
 */
package au.com.valdevan.domain.services

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

import kotlinx.coroutines.Deferred

/**
 * Get API services
 */
interface ApiDiscoveryService {

    /**
     * encoded = true inserts the path unescaped, so slashes in it stay segment separators.
     */
    @GET("{path}")
    suspend fun getApiConfigurationAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Header("Cache-Control") cacheControl: String
    ): au.com.valdevan.domain.model.APIConfig?

    @GET("{path}")
    fun getLangMapAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Query("lang") lang: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<au.com.valdevan.domain.model.LanguageDictionary?>

    @GET("{path}")
    suspend fun getServiceDefinitionAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Header("Cache-Control") cacheControl: String
    ): au.com.valdevan.domain.model.APIService?

}
