/*
 * Declares a Retrofit suspend call that fetches inclusions and exclusions from a per-call URL,
 * sending app, version and brand as query parameters. Cache-Control defaults to
 * CacheMode.NO_CACHE's value.
 */
package au.com.valdevan.domain.model

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

import app.api.CacheMode

interface ProductInfoService {

    @GET
    suspend fun getInclusionsExclusions(@Url url: String,
                                        @Query("app") app: String,
                                        @Query("version") version: String,
                                        @Query("brand") brand: String,
                                        @Header("Cache-Control") cache: String = CacheMode.NO_CACHE.value): InclusionsExclusions
}
