/*
 * Fetches a member's cover data (policy, content, student extension quote and remaining benefits)
 * through AuthService, building each endpoint from a template stored in SharedPreferences and,
 * where needed, the remote id from the contact repository. Each method reads its own preference
 * key first and returns null, an empty list or a failure when the key is absent. Content is the
 * only result held in memory: getContent fills cachedContent and clearCache empties it. getContent
 * reports its errors to Crashlytics and Sentry, getStudentExtensionQuote maps them to
 * GetQuoteError values, and getPolicy lets them reach the caller.
 */
package au.com.valdevan.domain.repositories

import android.content.SharedPreferences
import android.net.Uri

import au.com.valdevan.common.network.NetworkError
import au.com.valdevan.domain.model.APIContent
import au.com.valdevan.domain.model.Data
import au.com.valdevan.domain.model.RemainingBenefitItem
import au.com.valdevan.domain.model.StudentExtensionQuoteResponse
import au.com.valdevan.domain.services.AuthService

import app.shared.core.common.ApiConstants
import app.shared.core.common.normalizeEndpoint
import app.shared.core.common.result.RepoResult
import app.shared.core.common.toCacheFlag
import app.shared.core.common.toNetworkError
import app.shared.core.data.cache.CacheMode
import app.priterix.MemberRepository as UserContactDataRepo
import app.shared.core.data.repository.contentEndpoint
import app.shared.core.data.repository.policyEndpoint

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.sentry.Sentry

import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import retrofit2.HttpException

import timber.log.Timber

class MyCoverRepo(
    private val authService: AuthService,
    private val userContactDataRepo: UserContactDataRepo,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * Returns null when the stored policy template or the saved contact data is missing, or when
     * policyEndpoint cannot build a path from them. Exceptions from the request are not caught
     * here.
     */
    suspend fun getPolicy(): Data? {
        val policy = sharedPreferences.getString("get_policy", null)
        val savedContactData = userContactDataRepo.getUserContactData()
        if (savedContactData == null || policy == null) {
            return null
        }
        val formattedPolicyString = policyEndpoint(policy, savedContactData.remoteId)
            ?: return null
        return authService.getPolicyAsync(
            formattedPolicyString,
            ApiConstants.clientId,
            ApiConstants.clientSecret,
            "acme"
        ).await().data
    }

    /**
     * Set only after a successful fetch in getContent and reset by clearCache.
     */
    private var cachedContent: APIContent? = null

    suspend fun getContent(refresh: Boolean): APIContent? {
        // serve the in-memory copy when one is present
        if (!refresh && cachedContent != null) {
            // The copy is returned only when refresh is false. Otherwise the content is fetched
            // again and replaces it.
            return cachedContent
        }
        try {
            val contentElement = sharedPreferences.getString(
                "get_contentElement",
                null
            ) ?: return null
            val formattedContentString = contentEndpoint(contentElement, "cover") ?: return null
            val content = authService.getContentAsync(
                formattedContentString,
                ApiConstants.clientId,
                ApiConstants.clientSecret,
                "acme",
                false.toCacheFlag()
            ).await()
            // The cache changes only on success, so a failed refresh returns null but leaves the
            // earlier copy for later non-refresh calls.
            cachedContent = content
            return content
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Every exception goes to Crashlytics. Sentry receives only those that are not HTTP
            // errors, timeouts, unknown-host errors or cancellations.
            if (e !is HttpException && e !is SocketTimeoutException &&
                e !is UnknownHostException && e !is CancellationException
            ) {
                Sentry.captureException(e)
            }
        }
        // Reached only after an exception has been caught and reported.
        return null
    }

    /**
     * Failures returned by getStudentExtensionQuote. Only the generic case carries a message.
     */
    sealed class GetQuoteError(message: String? = null) : Exception(message) {
        data class UnableToGetStudentExtensionQuote(private val localMessage: String? = null) :
            GetQuoteError(localMessage)

        object StudentExtensionInvalidEndDate : GetQuoteError()

        object CoverExtensionIneligible : GetQuoteError()
    }

    suspend fun getStudentExtensionQuote(
        policyNumber: String
    ): RepoResult<StudentExtensionQuoteResponse, GetQuoteError> {
        // stored endpoint without any query parameters
        val endpoint = sharedPreferences.getString(
            "get_student_extension_quote",
            null
        )?.substringBefore("?")?.normalizeEndpoint()
        return try {
            // A missing or blank endpoint is thrown rather than returned, so it goes through the
            // same catch and mapping as request failures.
            if (endpoint.isNullOrBlank()) throw NetworkError.NoEndpointFound

            val quote = authService.getStudentExtensionQuote(
                endpoint,
                policyNumber,
                ApiConstants.clientId,
                ApiConstants.clientSecret,
                "acme",
                CacheMode.NO_CACHE.value
            )
            RepoResult.Success(quote)
        } catch (e: Exception) {
            RepoResult.Failure(
                when (val error = e.toNetworkError()) {
                    is NetworkError.Http -> {
                        // For example, a 400 response becomes StudentExtensionInvalidEndDate and a
                        // 406 becomes CoverExtensionIneligible. Any other status falls back to the
                        // generic error with no message.
                        when (error.httpException.code()) {
                            HttpURLConnection.HTTP_BAD_REQUEST -> GetQuoteError.StudentExtensionInvalidEndDate
                            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> GetQuoteError.CoverExtensionIneligible
                            else -> GetQuoteError.UnableToGetStudentExtensionQuote()
                        }
                    }
                    is NetworkError.NoEndpointFound -> {
                        GetQuoteError.UnableToGetStudentExtensionQuote("No endpoint found.")
                    }
                    else -> GetQuoteError.UnableToGetStudentExtensionQuote()
                }
            )
        }
    }

    /**
     * After this call, the next getContent call fetches again even when refresh is false.
     */
    fun clearCache() {
        cachedContent = null
        Timber.d("cached Cover Content cleared")
    }

    /**
     * A non-null contactId argument takes precedence over the saved remoteId. The saved contact
     * data is still read either way.
     */
    suspend fun getBenefits(contactId: String?, refresh: Boolean): List<RemainingBenefitItem> {
        val getBenefitsEndpoint = sharedPreferences.getString("get_benefits", null)
        val savedContactData = userContactDataRepo.getUserContactData()
        val contactIdResult = contactId ?: savedContactData?.remoteId
        if (contactIdResult == null || getBenefitsEndpoint == null) {
            return emptyList()
        }
        // put the contact id in place of the endpoint's last path segment
        val benefitsEndpoint = try {
            val uri = Uri.parse(getBenefitsEndpoint)
            uri.encodedPath?.replace(
                uri.lastPathSegment ?: "{contactId}",
                contactIdResult
            )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            if (e !is HttpException && e !is SocketTimeoutException &&
                e !is UnknownHostException && e !is CancellationException
            ) {
                Sentry.captureException(e)
            }
            // This null, or a null encodedPath, ends the call with an empty list before any
            // request is made.
            null
        } ?: return emptyList()
        // Unlike in getContent, refresh is passed through toCacheFlag here. Exceptions from this
        // request are not caught.
        val benefits = authService.getBenefitsAsync(
            benefitsEndpoint,
            ApiConstants.clientId,
            ApiConstants.clientSecret,
            "acme",
            refresh.toCacheFlag()
        ).await()
        // A response without remainingBenefits or benefit items gives an empty list.
        return benefits.data.remainingBenefits?.benefitItems ?: emptyList()
    }
}
