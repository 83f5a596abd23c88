/*
 * Sends member contact-detail updates and address validation requests through MemberService,
 * resolving each target URL from the capabilities returned by CapabilityProvider. Both calls share
 * one error policy. A 400 response becomes an UnknownError carrying the server's message. Other
 * HTTP failures and any other exception are logged and rethrown unchanged.
 */
package app.member

import au.com.valdevan.domain.model.Address
import au.com.valdevan.domain.model.AddressValidationResponse
import au.com.valdevan.domain.model.EditMemberDetailsData
import au.com.valdevan.domain.model.ErrorBody
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import app.endpoint.UnknownError
import app.config.CapabilityProvider
import timber.log.Timber

class MemberDetailsRepository(
    private val json: Json,
    private val service: MemberService,
    private val capabilityProvider: CapabilityProvider,
) {
    suspend fun updateMemberDetails(data: EditMemberDetailsData) {
        try {
            // A missing capability at any level yields the IllegalArgumentException, which the
            // general catch below logs and rethrows.
            val url =
                capabilityProvider.getCapabilities()
                    ?.memberDetails
                    ?.update
                    ?.endpoints
                    ?.putContactInfo
                    ?: throw IllegalArgumentException("Endpoint not found")
            service.putMemberDetails(url, data)
        } catch (httpException: HttpException) {
            Timber.e(httpException, "HttpException error updating member details")
            // Only 400 is translated; a 500, for example, is rethrown as the same HttpException.
            // An UnknownError thrown inside this catch is not caught by the sibling Exception
            // clause, so it reaches the caller directly.
            if (httpException.code() == 400) {
                throwUnknownError(httpException)
            } else {
                throw httpException
            }
        } catch (generalException: Exception) {
            Timber.e(generalException, generalException.message)
            throw generalException
        }
    }

    suspend fun validateAddress(address: Address): AddressValidationResponse {
        try {
            val url =
                capabilityProvider.getCapabilities()
                    ?.memberDetails
                    ?.update
                    ?.endpoints
                    ?.postValidateAddress
                    ?: throw IllegalArgumentException("Endpoint not found")
            return service.validateAddress(url, address)
        } catch (httpException: HttpException) {
            Timber.e(httpException, "HttpException error validating address")
            if (httpException.code() == 400) {
                throwUnknownError(httpException)
            } else {
                throw httpException
            }
        } catch (generalException: Exception) {
            Timber.e(generalException, "Error validating address")
            throw generalException
        }
    }

    private fun throwUnknownError(httpException: HttpException): Nothing {
        // Without a response or error body, the original HttpException is rethrown instead.
        // Reading the body with string() consumes it. A body that does not decode as ErrorBody
        // surfaces as a serialization exception rather than UnknownError.
        val responseBodyString = httpException.response()?.errorBody()?.string() ?: throw httpException
        val errorMessage = json.decodeFromString<ErrorBody>(responseBodyString).message
        throw UnknownError(errorMessage)
    }
}
