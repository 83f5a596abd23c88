/*
 * Retrofit call that fetches a PriteRix from a full URL as a Deferred.
 */
package app.api

import au.com.valdevan.domain.model.PriteRix
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface PriteRixApi {
    @GET
    fun getPriteRix(@Url url: String): Deferred<PriteRix>
}
