/*
 * Retrofit declarations for the claims service. Each call is addressed either by a full URL
 * through @Url or by a value filled into {path` with encoded = true, so slashes in it reach the
 * request as they are. The suspend calls return the parsed body and throw on a non-2xx status.
 * submitClaim and uploadFile return a Call that sends nothing until it is executed or enqueued.
 * The Deferred ones need a coroutine call adapter on the Retrofit instance.
 */
package app.api

import au.com.valdevan.domain.model.RecentClaimsResponse

import au.com.valdevan.domain.model.BaseResponse
import au.com.valdevan.domain.model.ClaimSubmission
import au.com.valdevan.domain.model.ClaimBodyData
import au.com.valdevan.domain.model.Categories
import au.com.valdevan.domain.model.ClaimDetailResponse
import au.com.valdevan.domain.model.ClaimSubmissionResponse
import au.com.valdevan.domain.model.ClaimsChecklistResponse
import au.com.valdevan.domain.model.ClaimsHomeResponse
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.claimsv2.ClaimEtaSubmissionData
import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckData
import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckResponseData
import au.com.valdevan.domain.model.claimsv2.ClaimSubmissionData
import au.com.valdevan.domain.model.claimsv2.ClaimSubmissionResponseData
import au.com.valdevan.domain.model.claimsv2.NewClaimSessionData
import au.com.valdevan.domain.model.claimsv2.NewClaimSessionResponseData
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The claims calls as ClaimsRepository makes them: a full endpoint URL (@Url) or its encoded path
 * ({path}).
 */
interface ClaimsApi {
    @POST
    suspend fun postClaimStatusCheck(@Url url: String, @Body payload: ClaimStatusCheckData): BaseResponse<ClaimStatusCheckResponseData?>

    /**
     * The cacheControl string is sent unchanged as the Cache-Control request header.
     */
    @GET("{path}")
    suspend fun getClaimsHome(@Path(value = "path", encoded = true) path: String, @Header("Cache-Control") cacheControl: String): BaseResponse<ClaimsHomeResponse?>

    /**
     * Despite its name, claimNumber is used as the whole request URL.
     */
    @GET
    suspend fun getClaimDetail(@Url claimNumber: String): BaseResponse<ClaimDetailResponse?>

    @POST
    suspend fun createClaimSession(@Url url: String, @Body payload: NewClaimSessionData): BaseResponse<NewClaimSessionResponseData?>

    /**
     * brand is appended as the brand query parameter, so path claims/submit with brand x is sent
     * as claims/submit?brand=x.
     */
    @POST("{path}")
    fun submitClaim(@Path(value = "path", encoded = true) path: String, @Query("brand") brand: String, @Body claim: ClaimBodyData): Call<ClaimSubmission?>

    @POST("{path}")
    suspend fun submitClaimV2(@Path(value = "path", encoded = true) path: String, @Query("brand") brand: String, @Body claim: ClaimSubmissionData): BaseResponse<ClaimSubmissionResponseData?>

    @POST("{path}")
    suspend fun postEtaSubmission(@Path(value = "path", encoded = true) path: String, @Body payload: ClaimEtaSubmissionData): BaseResponse<ResultResponseData?>

    @GET("{path}")
    fun getClaimSubmission(@Path(value = "path", encoded = true) path: String): Deferred<ClaimSubmissionResponse?>

    @GET("{path}")
    fun getCategories(@Path(value = "path", encoded = true) path: String): Deferred<Categories>

    /**
     * The multipart body carries the file parts, and the Call runs only when the caller executes
     * or enqueues it.
     */
    @POST
    fun uploadFile(@Url url: String, @Body body: MultipartBody): Call<ResponseBody>

    /**
     * The checklist comes back as its own body type, not wrapped in BaseResponse like the other
     * suspend calls here.
     */
    @GET("{path}")
    suspend fun getClaimsChecklist(@Path(value = "path", encoded = true) path: String, @Header("Cache-Control") cacheControl: String): ClaimsChecklistResponse?

    @GET
    suspend fun getRecentClaims(@Url url: String): BaseResponse<RecentClaimsResponse?>
}
