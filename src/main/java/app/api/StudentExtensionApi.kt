/*
 * Retrofit calls for a student extension: content for the screen, a quote for a new end date, and
 * the payment of that quote.
 */
package app.api

import au.com.valdevan.domain.model.APIContent
import au.com.valdevan.domain.model.StudentExtensionQuoteResponse
import au.com.valdevan.domain.model.ExtensionPaymentSuccessResponse
import au.com.valdevan.domain.model.StudentExtensionPaymentProcessingData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface StudentExtensionApi {
    /**
     * The content path is encoded, so its slashes are sent as they are, and cacheMode becomes the
     * Cache-Control header.
     */
    @GET("{path}")
    suspend fun getApiContent(@Path(value = "path", encoded = true) path: String, @Header("Cache-Control") cacheMode: String): APIContent

    /**
     * newEndDate is added to the full URL as the newEndDate query parameter.
     */
    @GET
    suspend fun getStudentExtensionQuote(
        @Url url: String,
        @Query("newEndDate") newEndDate: String,
        @Header("Cache-Control") cacheMode: String,
    ): StudentExtensionQuoteResponse

    /** Pays a quoted extension: the content path of the "extend" slug, the quote id and the payment's token. */
    @POST
    suspend fun submitExtensionPayment(
        @Url url: String,
        @Body paymentDetails: StudentExtensionPaymentProcessingData,
    ): ExtensionPaymentSuccessResponse?
}
