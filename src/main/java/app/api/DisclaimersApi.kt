/*
 * Retrofit call for the disclaimers, addressed by an encoded, unescaped path.
 */
package app.api

import au.com.valdevan.domain.model.DisclaimersResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface DisclaimersApi {
    @GET("{path}")
    suspend fun getDisclaimers(@Path(value = "path", encoded = true) path: String): DisclaimersResponse
}
