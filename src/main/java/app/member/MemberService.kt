/*
 * Declares Retrofit calls whose target URL is supplied per call through @Url instead of being
 * fixed in the annotation; the PUT returns nothing on success, and the POST decodes an
 * AddressValidationResponse.
 */
package app.member

import au.com.valdevan.domain.model.Address
import au.com.valdevan.domain.model.AddressValidationResponse
import au.com.valdevan.domain.model.EditMemberDetailsData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface MemberService {
    @PUT
    suspend fun putMemberDetails(
        @Url url: String,
        @Body body: EditMemberDetailsData,
    )

    @POST
    suspend fun validateAddress(
        @Url url: String,
        @Body body: Address,
    ): AddressValidationResponse
}
