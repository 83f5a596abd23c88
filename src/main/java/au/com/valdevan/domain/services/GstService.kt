/*
 * Declares two suspending Retrofit calls, an ABN lookup and a GST entitlement update, both
 * addressed by full URL with app, version and brand query values. The PUT returns Response<Unit>,
 * so error statuses don't throw and callers must check the status.
 */
package au.com.valdevan.domain.services

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

import retrofit2.Response

/**
 * Get API services
 */
interface GstService {

    @GET
    suspend fun getValidAbn(
        @Url path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
    ): au.com.valdevan.domain.model.AbnInfoResponse?

    @PUT
    suspend fun putGstEntitlement(
        @Url path: String,
        @Query("app") app: String,
        @Query("version") version: String,
        @Query("brand") brand: String,
        @Body body: au.com.valdevan.domain.model.GstEntitlementData?
    ): Response<Unit>

}
