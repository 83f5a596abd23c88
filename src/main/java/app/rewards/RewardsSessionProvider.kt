/*
 * Builds the rewards-session URL from the capabilities and the account id, calls RewardsApi,
 * stores the reply in resource, and wraps the outcome as a Resource.
 */
package app.rewards

import app.claims.resource.ErrorResource
import app.claims.resource.Resource
import app.claims.resource.SuccessResource
import app.config.AccountIdResolver
import app.config.CapabilityProvider
import app.rewards.data.RewardsResponse
import java.util.concurrent.CancellationException

class RewardsSessionProvider(
    private val service: RewardsApi,
    private val userDataProvider: AccountIdResolver,
    private val capabilityProvider: CapabilityProvider,
) {
    /**
     * Written only by fetchResourceFromUrl; it holds the last fetched response or null.
     */
    var resource: RewardsResponse? = null

    suspend fun fetchRewardsResource(): Resource {
        // If any link in the capabilities chain is missing, the method returns an ErrorResource
        // without making a network call.
        val rewardSessionEndpoint = capabilityProvider.getCapabilities()?.rewards?.endpoints?.getRewardsSession
            ?: return ErrorResource(IllegalArgumentException("Could not invoke API Rewards"))

        // For example, account id 42 becomes nib:42, which then replaces {scopedContactId} in the
        // endpoint.
        val scopedAccountId = "nib:${userDataProvider.resolveAccountId()}"
        val url = rewardSessionEndpoint.replace("{scopedContactId}", scopedAccountId)
        try {
            fetchResourceFromUrl(url)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ErrorResource(e)
        }
        // A reply whose rewardsResponse is null still counts as a failure.
        return resource?.let { SuccessResource(it) } ?: ErrorResource(IllegalStateException("API didn't return the resource"))
    }

    private suspend fun fetchResourceFromUrl(url: String) {
        // The URL is passed on as built, so characters such as & keep their URL meaning.
        val encodedUrl = url
        val response = service.fetch(encodedUrl)
        this.resource = response.data.rewardsResponse
    }
}
