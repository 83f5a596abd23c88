/*
 * Retrofit calls for member products in two response shapes, ProductsResponse and
 * ProductsV3Response.
 */
package app.api

import au.com.valdevan.domain.model.products.ProductsResponse
import au.com.valdevan.domain.model.products.ProductsV3Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/** Products service of the member repository. */
interface ProductsApi {
    /**
     * cacheMode goes out unchanged as the Cache-Control header.
     */
    @GET
    suspend fun getMemberProducts(@Url url: String, @Header("Cache-Control") cacheMode: String): ProductsResponse

    @GET
    suspend fun getMemberProductsV3(@Url url: String, @Header("Cache-Control") cacheMode: String): ProductsV3Response
}
