/*
 * Declares the Retrofit endpoints for policy, tax statement, payment, card, contact, claims,
 * benefits, entitlements and content calls. Two addressing styles are mixed. @GET("{path}") with
 * an encoded @Path resolves a caller-given relative path against the base URL, while a bare @GET,
 * @POST or @PUT with @Url takes the whole target at call time. Many calls append the same app,
 * version and brand query values. Return styles differ too: Deferred needs a registered call
 * adapter, suspend functions throw on non-2xx responses, and Call results do nothing until the
 * caller executes or enqueues them.
 */
package au.com.valdevan.domain.services

import au.com.valdevan.domain.model.APIContent
import au.com.valdevan.domain.model.ClaimsHomeResponse
import au.com.valdevan.domain.model.ContentUrl
import au.com.valdevan.domain.model.SelriNiaData
import au.com.valdevan.domain.model.DirectDebitData
import au.com.valdevan.domain.model.OneOffPaymentApiBody
import au.com.valdevan.domain.model.OneOffPaymentApiResponse
import au.com.valdevan.domain.model.OrderNewCardSuccessResponse
import au.com.valdevan.domain.model.PaymentDatesResponse
import au.com.valdevan.domain.model.PaymentHistoryResponse
import au.com.valdevan.domain.model.PaymentRatesResponse
import au.com.valdevan.domain.model.PaymentSettingResponse
import au.com.valdevan.domain.model.StudentExtensionPaymentProcessingData
import au.com.valdevan.domain.model.StudentExtensionQuoteResponse
import au.com.valdevan.domain.model.RalteFenResponse
import au.com.valdevan.domain.model.TokenMetaResponse
import au.com.valdevan.domain.model.WhatsNewBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import kotlinx.coroutines.Deferred

import retrofit2.Call

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Get API services
 */
interface AuthService {

    /**
     * get Policy
     */
    @GET("{path}")
    fun getPolicyAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<au.com.valdevan.domain.model.PolicyDetail?>

    /**
     * get Taxstatement
     */
    @GET
    fun getRalteFenAsync(
        @Url path: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<RalteFenResponse?>

    /**
     * get Client Token
     */
    @GET
    fun getBraintreeClientToken(
        @Url path: String,
        @Header("x-api-key") authorization: String
    ): Deferred<au.com.valdevan.domain.model.ClientTokenResponse?>

    /**
     * Get Handoff Nonce
     */
    @GET("{path}")
    fun getHandoffNonceAsync(
        @Path(value = "path", encoded = true) path: String
    ): Deferred<au.com.valdevan.domain.model.HandoffNonceResponse?>

    /**
     * Get TokenMeta
     */
    @GET("{path}")
    fun getTokenMetaAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<TokenMetaResponse?>

    /**
     * Get Configuration
     */
    @GET("{path}")
    fun getContentUrlsAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<ContentUrl?>

    /**
     * Get Configuration
     */
    @POST("{path}")
    fun getWhatsNewASyncAsync(
        @Path(value = "path", encoded = true) path: String,
        @Body body: WhatsNewBody?,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<ContentUrl?>

    /**
     * get disclaimer
     */
    @GET("{path}")
    suspend fun getDisclaimerAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): au.com.valdevan.domain.model.Disclaimers

    /**
     * Cache-Control is chosen by the caller on each request rather than fixed in the annotation,
     * so the same content endpoint can be asked for fresh or cached data.
     */
    @GET("{path}")
    fun getContentAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<APIContent?>

    /**
     * Only the shared app, version and brand query values are sent, with no Cache-Control
     * parameter, so caching follows the client's defaults.
     */
    @GET("{path}")
    fun getPriteRix(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<au.com.valdevan.domain.model.PriteRix?>

    @POST
    fun orderPhysicalCardAsync(
        @Url path: String
    ): Deferred<OrderNewCardSuccessResponse?>

    /**
     * Suspends and returns the converted body; an HTTP error status surfaces as an exception, not
     * as a null result, so callers need a try/catch.
     */
    @GET
    suspend fun getPaymentDates(@Url path: String): PaymentDatesResponse?

    @GET
    suspend fun getPaymentRates(@Url path: String): PaymentRatesResponse?

    @GET("{path}")
    fun getPaymentDetailsAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<PaymentSettingResponse?>

    /**
     * Same addressing as the other {path} calls, but without a Cache-Control parameter.
     */
    @GET("{path}")
    fun getPaymentHistoryAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<PaymentHistoryResponse?>

    @POST
    fun postOneOffPaymentAsync(
        @Url path: String,
        @Body paymentDetails: OneOffPaymentApiBody?,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<OneOffPaymentApiResponse?>

    /**
     * The reply is read as Any?, so callers can rely only on success or failure, not on fields.
     * Passing null for the nullable body makes Retrofit throw while building the request.
     */
    @POST
    fun postDirectDebitAccountAsync(
        @Url path: String,
        @Body paymentDetails: DirectDebitData?
    ): Deferred<Any?>

    /**
     * Same shape as postDirectDebitAccountAsync, sending SelriNiaData instead.
     */
    @POST
    fun postSelriNiaAccountAsync(
        @Url path: String,
        @Body paymentDetails: SelriNiaData?
    ): Deferred<Any?>

    @POST
    fun postStudentExtensionPayment(
        @Url path: String,
        @Body paymentDetails: StudentExtensionPaymentProcessingData?,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<au.com.valdevan.domain.model.ExtensionPaymentSuccessResponse?>

    /**
     * Takes the whole URL plus a caller-chosen Cache-Control value.
     */
    @GET
    fun getContactDefaultAsync(
        @Url path: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<au.com.valdevan.domain.model.UserContact?>

    /**
     * The only PUT in this interface; the edited details go in the body, and the reply is read as
     * an untyped value.
     */
    @PUT
    fun editMemberDetailsAsync(
        @Url path: String,
        @Body details: au.com.valdevan.domain.model.EditMemberDetailsData?
    ): Deferred<Any?>

    /**
     * Posts the address and returns the server's validation result; a null address throws when the
     * request is built.
     */
    @POST
    fun validateAddressAsync(
        @Url path: String,
        @Body address: au.com.valdevan.domain.model.Address?
    ): Deferred<au.com.valdevan.domain.model.AddressValidationResponse?>

    @GET
    fun getBankInfoAsync(
        @Url path: String
    ): Deferred<au.com.valdevan.domain.model.BankInfoResponse?>

    /**
     * Returns the same ClaimsHistoryResponse type as getClaimsHistoryAsync, but it is addressed by
     * full URL and takes a Cache-Control header.
     */
    @GET
    fun getClaimAsync(
        @Url path: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<au.com.valdevan.domain.model.ClaimsHistoryResponse?>

    @GET("{path}")
    fun getBenefitsAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<au.com.valdevan.domain.model.MyBenefits?>

    @GET("{path}")
    fun getClaimDisclaimerAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<au.com.valdevan.domain.model.ClaimsDisclaimerResponse?>

    @GET("{path}")
    fun getClaimCategoriesAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<au.com.valdevan.domain.model.Categories?>

    /**
     * claimNumber is sent as an extra query parameter, and Retrofit URL-encodes it.
     */
    @GET("{path}")
    fun getClaimDetailAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Query("claimNumber") claimNumber: String
    ): Deferred<au.com.valdevan.domain.model.ClaimDetailResponse?>

    /**
     * Unlike the neighbouring claims calls, this one takes a Cache-Control header.
     */
    @GET("{path}")
    fun getClaimsHomeAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Header("Cache-Control") cacheControl: String
    ): Deferred<ClaimsHomeResponse?>

    @GET("{path}")
    fun getClaimsHistoryAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<au.com.valdevan.domain.model.ClaimsHistoryResponse?>

    @GET("{path}")
    fun getClaimSubmissionSuccessAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): Deferred<au.com.valdevan.domain.model.ClaimSubmissionResponse?>

    /**
     * Suspending counterpart to the Deferred claims calls: it returns the parsed checklist or
     * throws on an HTTP error.
     */
    @GET("{path}")
    suspend fun getClaimsChecklistAsync(
        @Path(value = "path", encoded = true) path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Header("Cache-Control") cacheControl: String
    ): au.com.valdevan.domain.model.ClaimsChecklistResponse?

    @POST("{path}")
    fun submitClaim(
        @Path(value = "path", encoded = true) path: String,
        @Query("brand") brand: String,
        @Body body: au.com.valdevan.domain.model.ClaimBodyData?
    ): Call<au.com.valdevan.domain.model.ClaimSubmission?>

    /**
     * Returns an unexecuted Call with the raw ResponseBody. The caller must execute or enqueue it
     * and close the body to release the connection. The RequestBody is sent as given, with no
     * converter.
     */
    @POST
    fun uploadClaim(
        @Url path: String,
        @Body file: RequestBody?
    ): Call<ResponseBody?>

    @GET
    suspend fun getMultiIdentityPolicies(
        @Url path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String
    ): au.com.valdevan.domain.model.MultiIdentityPolicyResponse?

    @GET
    suspend fun getEntitlements(@Url path: String): au.com.valdevan.domain.model.EntitlementsResponse?

    @GET
    suspend fun getBenefitAsync(
        @Url path: String,
        @Header("Cache-Control") cacheControl: String
    ): au.com.valdevan.domain.model.MyBenefits?

    @GET
    suspend fun getStudentExtensionQuote(
        @Url path: String,
        @Query("newEndDate") newEndDate: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Header("Cache-Control") cacheControl: String
    ): StudentExtensionQuoteResponse?

    @POST
    suspend fun getRewardSessionAsync(
        @Url path: String,
    ): au.com.valdevan.domain.model.APIService?
}
