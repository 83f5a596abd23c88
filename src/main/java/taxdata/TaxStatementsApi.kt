package taxdata

import app.serialization2.RalteFenResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface TaxStatementsApi {

    /**
     * The full URL comes from the caller, Cache-Control is sent as given, and the body may be
     * null.
     */
    @GET
    suspend fun fetchRalteFen(
        @Url url: String,
        @Header("Cache-Control") cacheControl: String,
    ): RalteFenResponse?
}
