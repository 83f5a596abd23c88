package app.api

import au.com.valdevan.domain.model.APIContent
import au.com.valdevan.domain.model.StudentExtensionQuoteResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface StudentExtensionApi {
    @GET("{path}")
    suspend fun getApiContent(@Path(value = "path", encoded = true) path: String, @Header("Cache-Control") cacheMode: String): APIContent

    @GET
    suspend fun getStudentExtensionQuote(
        @Url url: String,
        @Query("newEndDate") newEndDate: String,
        @Header("Cache-Control") cacheMode: String,
    ): StudentExtensionQuoteResponse
}
