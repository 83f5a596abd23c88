/*
 * Fetches extras and hospital product info, each from its own URL in the policy endpoints of the
 * capabilities, through the same getInclusionsExclusions call with caching turned off. A null at
 * capabilities, policy, endpoints or URL throws NoEndpointFound. Any Exception is logged and
 * passed to ExceptionMapper.toFailure, and a response is wrapped in Success.
 */
package app.priterix

import app.api.CacheMode
import app.api.MemberApi
import app.config.CapabilityProvider
import app.endpoint.NoEndpointFound
import app.ui.Success
import app.ui2.ExceptionMapper
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class ProductInfoRepository @Inject constructor(
    private val policyService: MemberApi,
    private val capabilityProvider: CapabilityProvider,
) {
    suspend fun fetchExtrasProductInfo() = try {
        val capabilities = capabilityProvider.getCapabilities()
        val policy = capabilities?.policy ?: throw NoEndpointFound.INSTANCE
        val endpoints = policy.endpoints ?: throw NoEndpointFound.INSTANCE
        val getUrl = endpoints.getExtrasProductInfo ?: throw NoEndpointFound.INSTANCE

        Success(policyService.getInclusionsExclusions(getUrl, CacheMode.NO_CACHE.value))
    } catch (e: Exception) {
        Timber.e(e)
        ExceptionMapper.toFailure(e)
    }

    suspend fun fetchHospitalProductInfo() = try {
        val capabilities = capabilityProvider.getCapabilities()
        val policy = capabilities?.policy ?: throw NoEndpointFound.INSTANCE
        val endpoints = policy.endpoints ?: throw NoEndpointFound.INSTANCE
        val getUrl = endpoints.getHospitalProductInfo ?: throw NoEndpointFound.INSTANCE

        // The only difference from fetchExtrasProductInfo is the endpoint field that is read.
        Success(policyService.getInclusionsExclusions(getUrl, CacheMode.NO_CACHE.value))
    } catch (e: Exception) {
        Timber.e(e)
        ExceptionMapper.toFailure(e)
    }
}
