/*
 * Calls the member API to validate an ABN and to update GST entitlement, taking each URL from the
 * GST endpoints that the CapabilityProvider reports. Both methods go from capabilities to gst to
 * endpoints to a URL and throw NoEndpointFound at the first null. A single catch logs any
 * Exception and turns it into a failure through ExceptionMapper.
 */
package app.priterix

import app.api.MemberApi
import app.config.CapabilityProvider
import app.endpoint.HttpError
import app.endpoint.NoEndpointFound
import app.endpoint.UnknownError
import app.ui.Failure
import app.ui.Success
import app.ui2.ExceptionMapper
import au.com.valdevan.domain.model.GstEntitlementData
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import timber.log.Timber

@Singleton
class AbnGstRepository @Inject constructor(
    private val service: MemberApi,
    private val capabilityProvider: CapabilityProvider,
) {
    suspend fun validateAbn(abn: String) = try {
        val capabilities = capabilityProvider.getCapabilities()
        val gst = capabilities?.gst ?: throw NoEndpointFound.INSTANCE
        val endpoints = gst.endpoints ?: throw NoEndpointFound.INSTANCE
        val validateUrl = endpoints.getValidateAbn ?: throw NoEndpointFound.INSTANCE

        // The raw abn text replaces the {abnNumber} placeholder, so a template ending
        // /abn/{abnNumber} called with 12345678901 ends /abn/12345678901.
        val url = validateUrl.replace("{abnNumber}", abn)
        Success(service.getAbnInfo(url))
    } catch (e: Exception) {
        Timber.e(e)
        ExceptionMapper.toFailure(e)
    }

    suspend fun putGstEntitlement(entitled: Boolean) = try {
        val capabilities = capabilityProvider.getCapabilities()
        val gst = capabilities?.gst ?: throw NoEndpointFound.INSTANCE
        val endpoints = gst.endpoints ?: throw NoEndpointFound.INSTANCE
        val submitUrl = endpoints.putGstEntitlement ?: throw NoEndpointFound.INSTANCE

        val response = service.updateGstEntitlement(
            submitUrl,
            GstEntitlementData(entitled)
        )

        // The status comes from the raw response. A 204 gives Success(Unit), a 404 or 503 gives an
        // HttpError, and any other code, such as a 3xx, gives UnknownError with the status
        // message.
        when (response.raw().code) {
            in 200..299 -> Success(Unit)
            in 400..599 -> Failure(HttpError(HttpException(response)))
            else -> Failure(UnknownError(response.raw().message))
        }
    } catch (e: Exception) {
        Timber.e(e)
        ExceptionMapper.toFailure(e)
    }
}
