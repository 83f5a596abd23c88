/*
 * Declares the Retrofit calls used by AgrRepository; each takes the full address through @Url, so
 * the caller supplies the whole endpoint.
 */
package app.agr

import app.agr.model.AgrIncomeRange
import app.agr.model.AgrPremiumInfo
import app.agr.model.AgrRequest

import au.com.valdevan.domain.model.BaseResponse
import au.com.valdevan.domain.model.ResultSectionResponse
import au.com.valdevan.domain.model.SectionContentData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface AgrService {

    /**
     * Sends the AgrRequest as the PUT body and sets no Cache-Control header, unlike the GET calls.
     */
    @PUT
    suspend fun postUpdate(@Url url: String, @Body body: AgrRequest): BaseResponse<ResultSectionResponse>

    /**
     * Cache-Control carries whatever string the caller passes, which the repository sets to
     * CacheMode.NO_CACHE.value.
     */
    @GET
    suspend fun fetchAgrInfo(
        @Url url: String,
        @Header("Cache-Control") cacheControl: String
    ): BaseResponse<AgrIncomeRange>

    @GET
    suspend fun fetchAgrIncomeRanges(
        @Url url: String,
        @Header("Cache-Control") cacheControl: String
    ): BaseResponse<SectionContentData>

    @GET
    suspend fun fetchAgrNewPremium(
        @Url url: String,
        @Header("Cache-Control") cacheControl: String
    ): BaseResponse<AgrPremiumInfo>
}
