/*
 * Retrofit API for page content, section and form data, search, categories, products, benefits and
 * status, plus the registration, claim, document and feedback posts. Calls marked with
 * RequestMetadata take a path relative to the base URL. The other calls take a full URL through
 * @Url. Several GETs send a Cache-Control header chosen by the caller. Every method is a suspend
 * function, so each response is parsed into the declared type and failures come back as
 * exceptions.
 */
package app.remote.content

import au.com.valdevan.domain.model.BaseResponse
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.SectionContentData
import app.network3.RequestMetadata
import payments.model.AvailableMethodsResponse
import payments.model.BankInfoResponse
import payments.model.SelriNiaData
import payments.model.SelriNiaResponse
import payments.model.DirectDebitData
import payments.model.MakePaymentApiBody
import payments.model.MakePaymentApiResponse
import payments.model.PaymentDatesResponse
import payments.model.PaymentFrequencyResponse
import payments.model.PaymentHistoryResponse
import payments.model.PaymentMethodBody
import payments.model.PaymentRatesResponse
import payments.model.PaymentSettingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface ContentApi {
    /**
     * With encoded = true the path goes into the URL as given, so a value like a/b stays two
     * segments instead of becoming a%2Fb.
     */
    @RequestMetadata
    @GET("{path}")
    suspend fun getPageContent(@Path(value = "path", encoded = true) path: String, @Header("Cache-Control") cacheControl: String): PaymentSettingResponse

    @RequestMetadata
    @GET("{path}")
    suspend fun getPageInfo(@Path(value = "path", encoded = true) path: String): PaymentHistoryResponse

    @GET
    suspend fun getSectionContent(@Url url: String, @Header("Cache-Control") cacheControl: String): BaseResponse<SectionContentData>

    @GET
    suspend fun getFormData(@Url url: String): PaymentRatesResponse

    @GET
    suspend fun getSearchResults(@Url url: String): BankInfoResponse

    @GET
    suspend fun getCategories(
        @Url url: String,
        @Header("Cache-Control") cacheControl: String,
    ): BaseResponse<SelriNiaResponse>

    @GET
    suspend fun getProducts(@Url url: String, @Header("Cache-Control") cacheControl: String): BaseResponse<AvailableMethodsResponse>

    @GET
    suspend fun getBenefits(@Url url: String, @Header("Cache-Control") cacheControl: String): BaseResponse<PaymentFrequencyResponse>

    @GET
    suspend fun getStatus(@Url url: String): PaymentDatesResponse

    /**
     * Has no return type, so the response body is not read into a model.
     */
    @POST
    suspend fun postRegistration(@Url url: String, @Body body: DirectDebitData)

    @POST
    suspend fun postClaimUpload(@Url url: String, @Body body: MakePaymentApiBody): BaseResponse<ResultResponseData>

    @POST
    suspend fun postClaimSubmission(@Url url: String, @Body body: PaymentMethodBody): BaseResponse<ResultResponseData>

    @POST
    suspend fun postDocumentUpload(@Url url: String, @Body body: MakePaymentApiBody): MakePaymentApiResponse

    @POST
    suspend fun postFeedback(@Url url: String, @Body body: SelriNiaData)
}
