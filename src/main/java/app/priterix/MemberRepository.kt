/*
 * Gathers a member's account data over the network, using endpoint URLs read from the capabilities
 * that capabilityProvider returns. When an endpoint is missing, a method either returns null,
 * throws, or only logs the error. fetchHandoffNonce stores the nonce response, and getHandoffNonce
 * reads it, so the fetch must run first. fetchUserContactData caches the contact it loads in
 * userContactData, which getUserContactData returns before trying the network. Contact loading
 * also calls fetchPolicy to attach a policy name and health policy id.
 */
package app.priterix

import android.content.SharedPreferences
import android.net.Uri
import app.api.CacheMode
import app.api.PriteRixApi
import app.api.HandoffNonceApi
import app.api.MemberApi
import app.api.ProductsApi
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.benefits.header.InstallationIdFetcher
import app.config.AccountIdResolver
import app.config.CapabilityProvider
import app.config.EndpointConfigProvider
import app.config.ProductSwitchReader
import app.endpoint.NoEndpointFound
import app.endpoint.UnknownError
import app.ui2.UrlTemplates.fillContactId
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.CapabilityResponse
import au.com.valdevan.domain.model.PriteRix
import au.com.valdevan.domain.model.EditMemberDetailsData
import au.com.valdevan.domain.model.ErrorBody
import au.com.valdevan.domain.model.HandOffNonceRequest
import au.com.valdevan.domain.model.HandoffNonceResponse
import au.com.valdevan.domain.model.UserContactData
import au.com.valdevan.domain.model.UserPolicy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import timber.log.Timber

class MemberRepository(
    val ioDispatcher: CoroutineDispatcher,
    private val authService: HandoffNonceApi,
    private val policyService: MemberApi,
    val productService: ProductsApi,
    private val priteRixService: PriteRixApi,
    val sharedPreferences: SharedPreferences,
    val priteRixStore: PriteRixStore,
    private val authentication: Authentication,
    private val deviceIdProvider: InstallationIdFetcher,
    private val json: Json,
    private val featureToggles: FeatureFlagStore,
    val capabilityProvider: CapabilityProvider,
    private val endpointConfigProvider: EndpointConfigProvider,
    val productConfigProvider: ProductSwitchReader,
    val userDataProvider: AccountIdResolver,
) {

    /**
     * Assigned only after the await succeeds, so a failed fetch leaves the previous response in
     * place.
     */
    private var handoffNonceResponse: HandoffNonceResponse? = null
    /**
     * Set by fetchUserContactData even when loading yields null, because loadUserContactData
     * returns null instead of throwing.
     */
    var userContactData: UserContactData? = null

    fun isPolicyEnabled(): Boolean {
        // True only when all three hold. runCatching turns any exception from resolveAccountId
        // into a false result rather than letting it propagate.
        return capabilityProvider.getCapabilities()?.policy?.endpoints?.getPolicy != null &&
                userDataProvider.runCatching { resolveAccountId() }.isSuccess &&
                !authentication.isGreenPassOnlyMember
    }

    /**
     * Returns true on success and otherwise throws, so callers never receive false.
     */
    suspend fun updateMemberDetails(data: EditMemberDetailsData): Boolean {
        try {
            val memberDetailsEndpoint = capabilityProvider.getCapabilities()?.memberDetails
            policyService.updateMemberDetails(
                memberDetailsEndpoint?.update?.endpoints?.putContactInfo!!,
                data
            )
        } catch (e: Exception) {
            Timber.e(e, "Error updating member details")
            // Only a 400 with an error body becomes UnknownError carrying the server's message. If
            // that body fails to decode, the serialization exception escapes from the catch block.
            if (e is HttpException && e.code() == 400) {
                val responseBody = e.response()?.errorBody()
                if (responseBody != null) {
                    val rawResponse = responseBody.string()
                    val errorBody = json.decodeFromString(ErrorBody.serializer(), rawResponse)
                    throw UnknownError(errorBody.message)
                }
            }
            throw e
        }
        return true
    }

    suspend fun fetchHandoffNonce() {
        try {
            // A missing endpoint throws NoEndpointFound, which the catch below only logs.
            val handoffNonceEndpoint = endpointConfigProvider.configSource.getConfig()?.auth?.endpoints?.getHandoffNonce ?: throw NoEndpointFound.INSTANCE

            // With the flag on, a POST sends the installation id; with it off, a plain GET is
            // made.
            handoffNonceResponse = if (featureToggles.isEnabled(FeatureFlag.APP_HOPS_V2_ENABLED)) {
                val installId = deviceIdProvider.fetchInstallationId()
                authService.postHandoffNonce(handoffNonceEndpoint, HandOffNonceRequest(installId)).await()
            } else {
                authService.getHandoffNonce(handoffNonceEndpoint).await()
            }
        } catch (e: Exception) {
            // Every failure ends here without rethrowing, so callers cannot tell whether the fetch
            // succeeded except by reading getHandoffNonce.
            Timber.e(e)
        }
    }

    fun getChangeCover(): String? {
        return capabilityProvider.getCapabilities()?.legacyAccountAppHops?.changeCover
    }

    suspend fun fetchPriteRix(): PriteRix? {
        // Null only when the card endpoint is absent; network and await errors propagate to the
        // caller. A fetched card is saved to the store before it is returned.
        val priteRixEndpoint = capabilityProvider.getCapabilities()?.priteRix?.endpoints?.getCard ?: return null
        return priteRixService.getPriteRix(priteRixEndpoint).await().also {
            priteRixStore.saveCard(it)
        }
    }

    /**
     * Null until a fetchHandoffNonce call has succeeded.
     */
    fun getHandoffNonce(): String? {
        return handoffNonceResponse?.data?.handOffNonce?.nonce
    }

    fun isPayPalEnabled(): Boolean =
        capabilityProvider.getCapabilities()?.payments?.directDebit?.paymentMethods
            ?.contains(CapabilityResponse.Capabilities.Payments.DirectDebit.PaymentMethod.BTPaypal) == true

    fun hasBenefits(): Boolean {
        return capabilityProvider.getCapabilities()?.benefits != null
    }

    fun getMemberDetails(): CapabilityResponse.Capabilities.MemberDetails? {
        return capabilityProvider.getCapabilities()?.memberDetails
    }

    suspend fun fetchPolicy(contactId: String): UserPolicy? {
        return try {
            // The thrown exception is caught below, so a missing endpoint yields null.
            val policyUrl = capabilityProvider.getCapabilities()?.policy?.endpoints?.getPolicy ?: throw NullPointerException("Policy endpoint not found")
            val fixedUrl = try {
                Uri.parse(policyUrl).encodedPath?.replace("{contactId}", contactId, ignoreCase = false)
            } catch (e: Exception) {
                Timber.e(e)
                null
            } ?: return null
            policyService.getPolicyDetail(fixedUrl).data.policy
        } catch (e: Exception) {
            Timber.e(e, "Get policy error")
            null
        }
    }

    suspend fun fetchUserContactData(): UserContactData? = try {
        // A failure in resolveAccountId skips the cache assignment entirely.
        withContext(ioDispatcher) {
            loadUserContactData(userDataProvider.resolveAccountId()).also { userContactData = it }
        }
    } catch (e: Exception) {
        // Errors are swallowed here without logging.
        null
    }


    /** The dashboard's setup: the member's contact data fetched again and kept (null when it fails). */
    suspend fun fetchAndPersistMemberDetails(): UserContactData? = fetchUserContactData()

    suspend fun getUserContactData(): UserContactData? {
        // A cached null counts as absent and triggers a new fetch.
        return userContactData ?: fetchUserContactData()
    }

    suspend fun loadUserContactData(contactId: String): UserContactData? {
        return try {
            // Each missing value throws, and the catch turns that into null. A failed policy
            // lookup only blanks the policy fields.
            val getContactEndpoint = getMemberDetails()?.read?.endpoints?.getContact ?: throw NullPointerException("Get contact endpoint is null.")
            val fixedUrl = fillContactId(getContactEndpoint, contactId)
            val contactDetail = policyService.getUserContact(fixedUrl, CacheMode.NO_CACHE.value)
            val contactData = contactDetail.data.contact ?: throw NullPointerException("Get contact endpoint is null.")
            // The policy is looked up by the contact id from the response, not by the argument.
            val policyData = fetchPolicy(contactData.contactId ?: throw NullPointerException("Get contact endpoint is null."))
            // An absent policy maps to empty strings.
            contactData.mapToUserContactData(policyData?.policyName ?: "", policyData?.healthPolicyId ?: "")
        } catch (e: Exception) {
            Timber.e(e, "Get user data for contact error")
            null
        }
    }

    /**
     * Unlike loadUserContactData, this lets getUserContact errors propagate. It also fetches the
     * policy using the argument id, even when the response has no contact.
     */
    suspend fun loadUserContactDataForId(contactId: String): UserContactData? {
        val getContactEndpoint = getMemberDetails()?.read?.endpoints?.getContact ?: return null
        val fixedUrl = fillContactId(getContactEndpoint, contactId)
        val contactDetail = policyService.getUserContact(fixedUrl, CacheMode.NO_CACHE.value)
        val policyData = fetchPolicy(contactId)
        return contactDetail.data.contact?.mapToUserContactData(
            policyName = policyData?.policyName ?: "",
            healthPolicyId = policyData?.healthPolicyId ?: ""
        )
    }
}
