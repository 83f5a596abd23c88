/*
 * Retrofit order-card calls that each receive their address at call time. getSelmeZo fills a
 * relative path plus a contactId query, and the POSTs take a URL directly.
 */
package app.ordercard

import app.card.model.OrderCardData
import app.card.model.OrderCardRequest
import app.network3.RequestMetadata
import au.com.valdevan.domain.model.BaseResponse
import au.com.valdevan.domain.model.OrderNewCardSuccessResponse
import au.com.valdevan.features.card.data.model.SelmeZoData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface OrderCardService {
    /**
     * With encoded = true the path is inserted as given, so its slashes stay separate segments.
     */
    @GET("{path}")
    @RequestMetadata
    suspend fun getSelmeZo(
        @Path("path", encoded = true) path: String,
        @Query("contactId") contactId: String,
    ): BaseResponse<SelmeZoData>

    @POST
    suspend fun postOrderCard(@Url url: String, @Body request: OrderCardRequest): BaseResponse<OrderCardData>

    @POST
    suspend fun submitNewCard(@Url url: String): OrderNewCardSuccessResponse
}
