/*
 * Declares the Retrofit calls for benefit data: one suspends on a full URL, the other returns a
 * Deferred for an already-encoded path. Both pass a Cache-Control header.
 */
package app.benefits

import app.network3.RequestMetadata
import benefits.data.model.MyBenefits
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Url

interface BenefitsService {

    @GET
    suspend fun fetchByUrl(@Url url: String, @Header("Cache-Control") cacheControl: String): MyBenefits

    @RequestMetadata
    @GET("{path}")
    fun fetchByPath(
        @Path(value = "path", encoded = true) path: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<MyBenefits>
}
