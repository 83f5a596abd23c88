/*
 * Retrofit calls that fetch or post a hand-off nonce at a full URL. Each returns a Deferred result
 * that the caller awaits.
 */
package app.api

import au.com.valdevan.domain.model.HandOffNonceRequest
import au.com.valdevan.domain.model.HandoffNonceResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface HandoffNonceApi {
    @GET
    fun getHandoffNonce(@Url url: String): Deferred<HandoffNonceResponse>

    @POST
    fun postHandoffNonce(@Url url: String, @Body body: HandOffNonceRequest): Deferred<HandoffNonceResponse>
}
