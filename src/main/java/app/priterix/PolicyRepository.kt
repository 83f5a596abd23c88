/*
 * Loads cover content, policy details and student extension quotes, building each URL from an
 * endpoint template in the capabilities. Cover content and the user policy are kept in two
 * in-memory fields that the fetch methods fill and clearCache empties. getPolicy2 returns the
 * cached policy unless a refresh is asked for. Otherwise it calls getPolicyDetail, which needs
 * both the capabilities and the user's contact data from MemberRepository. Quote errors are mapped
 * to specific Failure states.
 */
package app.priterix

import android.net.Uri
import app.api.CacheMode
import app.api.MemberApi
import app.api.StudentExtensionApi
import app.config.CapabilityProvider
import app.endpoint.HttpError
import app.endpoint.NoEndpointFound
import app.ui.Failure
import app.ui.Success
import app.ui2.ExceptionMapper
import au.com.valdevan.domain.model.APIContent
import au.com.valdevan.domain.model.PolicyDetail
import au.com.valdevan.domain.model.UserPolicy
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class PolicyRepository @Inject constructor(
    private val coverService: StudentExtensionApi,
    private val policyService: MemberApi,
    private val userContactDataRepo: MemberRepository,
    private val capabilityProvider: CapabilityProvider,
) {
    /**
     * getPolicyDetail and getPolicy2 set this field and clearCache resets it. While it is null,
     * getPolicy2(false) goes to the network.
     */
    private var cachedPolicy: UserPolicy? = null
    private var cachedCoverContent: APIContent? = null

    /** The capabilities that the cover screens read (student extension limits). */
    val capabilityRepository: CapabilityProvider
        get() = capabilityProvider

    suspend fun getCoverContent(useCache: Boolean): APIContent? {
        // The cache is used only when useCache is true. A null cached value never counts as a hit.
        if (useCache && cachedCoverContent != null) return cachedCoverContent

        return try {
            val capabilities = capabilityProvider.getCapabilities()
            val legacyContent = capabilities?.legacyContent ?: return null
            val endpoints = legacyContent.endpoints ?: return null
            val contentTemplate = endpoints.getContentElement ?: return null

            val contentURl = try {
                val uri = Uri.parse(contentTemplate)
                uri.encodedPath?.replace(uri.lastPathSegment ?: "{slug}", "cover")
            } catch (e: Exception) {
                Timber.w(e, "Format content url error")
                null
            }
            val nonNullContentURL = contentURl ?: return null

            coverService.getApiContent(nonNullContentURL, CacheMode.NO_CACHE.value)
                .also { cachedCoverContent = it }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun getPolicyDetail(): PolicyDetail.Data? {
        val capabilities = userContactDataRepo.capabilityProvider.getCapabilities()
        val endpoint = capabilities?.policy?.endpoints?.getPolicy
        val userContactData = userContactDataRepo.getUserContactData()
        if (userContactData == null || endpoint == null) return null
        val parsedUrl = try {
            // Only the encoded path is kept, and the contact's remoteId is put in place of
            // {contactId}.
            Uri.parse(endpoint).encodedPath?.replace("{contactId}", userContactData.remoteId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        val url = parsedUrl ?: return null
        // Service exceptions are not caught in this method, so callers of it and of getPolicy2
        // receive them.
        return policyService.getPolicyDetail(url)
            .data
            .also { cachedPolicy = it.policy }
    }

    suspend fun getPolicy2(needRefresh: Boolean): UserPolicy? {
        if (needRefresh.not()) {
            cachedPolicy?.let { return it }
        }
        // A null result is stored too, so a refresh that finds no policy also clears the earlier
        // cached one.
        return getPolicyDetail()?.policy.also { cachedPolicy = it }
    }

    suspend fun getStudentExtensionQuote(quoteParams: String) = run {
        val capabilities = capabilityProvider.getCapabilities()
        // Everything from the first ? onward is dropped from the capability URL, and quoteParams
        // is passed to the service as a separate argument.
        val quoteUrl = capabilities?.studentExtension?.endpoints?.getStudentExtensionQuote
            ?.substringBefore("?")

        try {
            if (quoteUrl.isNullOrBlank()) throw NoEndpointFound.INSTANCE

            Success(
                coverService.getStudentExtensionQuote(
                    quoteUrl,
                    quoteParams,
                    CacheMode.NO_CACHE.value
                )
            )
        } catch (e: Exception) {
            // HTTP 406 maps to CoverExtensionIneligible and HTTP 400 maps to
            // StudentExtensionInvalidEndDate. Any other code or error reaches the outer fallback,
            // UnableToGetStudentExtensionQuote with no message. A blank or missing endpoint
            // carries the message No endpoint found.
            when (val exceptionMapper = ExceptionMapper.toErrorState(e)) {
                is HttpError -> when (exceptionMapper.httpException.code()) {
                    406 -> Failure(CoverExtensionIneligible.INSTANCE)
                    400 -> Failure(StudentExtensionInvalidEndDate.INSTANCE)
                    else -> null
                }

                is NoEndpointFound -> Failure(UnableToGetStudentExtensionQuote("No endpoint found."))

                else -> null
            } ?: Failure((UnableToGetStudentExtensionQuote(null)))
        }
    }


    fun clearCache() {
        cachedPolicy = null
        cachedCoverContent = null
        Timber.d("cached Cover Content cleared")
    }

    /** The student extension service, as the extension payment calls it. */
    val api: StudentExtensionApi
        get() = coverService
}
