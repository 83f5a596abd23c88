/*
 * Fetches a client token from a URL given by the caller, sending the API key in the x-api-key
 * header.
 */
package app.remote.content

import au.com.valdevan.domain.model.ClientTokenResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ClientTokenApi {

    @GET
    suspend fun fetchClientToken(@Url url: String, @Header("x-api-key") apiKey: String): ClientTokenResponse
}
