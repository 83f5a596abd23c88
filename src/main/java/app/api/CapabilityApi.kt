package app.api

import au.com.valdevan.domain.model.BaseResponse
import au.com.valdevan.domain.model.CapabilityResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface CapabilityApi {
    /**
     * url is the capability path with the party and product ids filled in; cacheMode is a CacheMode
     * value, sent as Cache-Control.
     */
    @GET
    suspend fun getCapability(@Url url: String, @Header("Cache-Control") cacheMode: String): BaseResponse<CapabilityResponse?>
}
