/*
 * Retrofit calls for member data, each addressed by a full URL. The GETs that take cacheMode send
 * it as the Cache-Control header.
 */
package app.api

import au.com.valdevan.domain.model.AbnInfoResponse
import au.com.valdevan.domain.model.EditMemberDetailsData
import au.com.valdevan.domain.model.GstEntitlementData
import au.com.valdevan.domain.model.InclusionsExclusions
import au.com.valdevan.domain.model.PolicyDetail
import au.com.valdevan.domain.model.UserContact
import app.serialization2.RalteFenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface MemberApi {
    @GET
    suspend fun getPolicyDetail(@Url url: String): PolicyDetail

    @GET
    suspend fun getUserContact(@Url url: String, @Header("Cache-Control") cacheMode: String): UserContact

    /**
     * It has no return type, so the call either completes or throws, and a non-2xx status throws.
     */
    @PUT
    suspend fun updateMemberDetails(@Url url: String, @Body body: EditMemberDetailsData)

    @GET
    suspend fun getInclusionsExclusions(@Url url: String, @Header("Cache-Control") cacheMode: String): InclusionsExclusions

    @GET
    suspend fun getAbnInfo(@Url url: String): AbnInfoResponse

    /**
     * Returning Response<Unit> hands the status back to the caller instead of throwing on a
     * non-2xx reply.
     */
    @PUT
    suspend fun updateGstEntitlement(@Url url: String, @Body body: GstEntitlementData): Response<Unit>

    @GET
    suspend fun getRalteFen(@Url url: String): RalteFenResponse
}
