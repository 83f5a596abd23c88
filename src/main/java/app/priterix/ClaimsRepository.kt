/*
 * Loads claims data for the app. It reads endpoint URLs from the capability set, reduces most of
 * them to their encoded path, and calls ClaimsApi, or AuthService for history. Results may be
 * cached in the mutable fields: claims home, categories, category cache, checklist and history.
 * These live as long as the repository instance and are shared by every caller. Almost every fetch
 * logs a failure through Timber and returns null. loadCategories is the exception: it throws to
 * its caller instead.
 */
package app.priterix

import android.content.SharedPreferences
import android.net.Uri
import app.api.CacheMode
import app.api.ClaimsApi
import app.benefits.header.AppConfig
import app.config.CapabilityProvider
import app.image.dpToPx
import au.com.valdevan.domain.model.BaseResponse
import au.com.valdevan.domain.model.CapabilityResponse
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.domain.model.ClaimDetailResponse
import au.com.valdevan.domain.model.ClaimSubmissionResponse
import au.com.valdevan.domain.model.ClaimsChecklistResponse
import au.com.valdevan.domain.model.ClaimsHistoryResponse
import au.com.valdevan.domain.model.ClaimsHomeResponse
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.claimsv2.ClaimEtaSubmissionData
import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckData
import au.com.valdevan.domain.model.claimsv2.ClaimStatusCheckResponseData
import au.com.valdevan.domain.model.claimsv2.ClaimSubmissionData
import au.com.valdevan.domain.model.claimsv2.ClaimSubmissionResponseData
import au.com.valdevan.domain.model.claimsv2.NewClaimSessionData
import au.com.valdevan.domain.model.claimsv2.NewClaimSessionResponseData
import au.com.valdevan.domain.services.AuthService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class ClaimsRepository(
    val claimsService: ClaimsApi,
    val preferences: SharedPreferences,
    private val capabilityProvider: CapabilityProvider,
    private val authService: AuthService,
) {
    /**
     * Only fetchClaimsHome writes this, and only on success. A failed call leaves the previous
     * value in place.
     */
    var claimsHome: ClaimsHomeResponse? = null

    /**
     * fetchCategories overwrites this on every call and never reads it back. It becomes null when
     * the response carries no categories.
     */
    var categories: ArrayList<ClaimCategoryItem>? = null

    /**
     * The cache behind loadCategories. An empty list counts as a miss, so it is fetched again.
     */
    var categoryCache: ArrayList<ClaimCategoryItem>? = null

    /** Cleared after a payment (make payment's coroutines), with the cover cache. */
    var cachedClaims: Any? = null
    /**
     * Typed as Any, so fetchClaimsHistory treats it as a hit only when the safe cast to
     * ClaimsHistoryResponse succeeds.
     */
    var cachedClaimHistory: Any? = null
    var cachedClaimDetails: Any? = null

    /**
     * Once non-null, fetchChecklist returns this without calling the network again for the life of
     * the instance.
     */
    private var checklist: ClaimsChecklistResponse? = null

    val progressSteps = arrayOf(0, 2, 5, 9, 14, 20)

    /**
     * The capability URL is passed as is, not cut to its path as submitClaim does. A missing
     * endpoint returns null through the elvis without logging. Only a thrown call is logged.
     */
    suspend fun checkClaimStatus(payload: ClaimStatusCheckData): BaseResponse<ClaimStatusCheckResponseData?>? {
        try {
            val endpoint = getSubmitCapability()?.endpoints?.postCheckStatus ?: return null
            return claimsService.postClaimStatusCheck(endpoint, payload)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    /**
     * A null capability chain or a URL without a path ends in the catch, through parsing or the
     * `!!`. The caller then gets null.
     */
    suspend fun fetchClaimsHome(): ClaimsHomeResponse? {
        try {
            val endpoint = capabilityProvider.getCapabilities()?.claims?.read?.endpoints?.getClaimsHomeV2

            val path = Uri.parse(endpoint).encodedPath

            val response = claimsService.getClaimsHome(path!!, CacheMode.NO_CACHE.value)
            claimsHome = response.data
            return claimsHome
        } catch (e: Exception) {
            Timber.w(e, "Unable to retrieve claims home data")
        }

        return null
    }

    /**
     * `data!!` turns a response without data into an exception that the catch absorbs. So a
     * missing body and a failed call both give null. cachedClaimDetails is not touched here.
     */
    suspend fun fetchClaimDetails(claimNumber: String): ClaimDetailResponse? {
        try {
            return claimsService.getClaimDetail(claimNumber).data!!
        } catch (e: Exception) {
            Timber.w(e, "Unable to retrieve claims details")
        }

        return null
    }

    /**
     * Same shape as checkClaimStatus: the full endpoint string goes to createClaimSession, and a
     * missing endpoint gives a silent null.
     */
    suspend fun startClaimSession(payload: NewClaimSessionData): BaseResponse<NewClaimSessionResponseData?>? {
        try {
            val endpoint = getSubmitCapability()?.endpoints?.postStartSession ?: return null
            return claimsService.createClaimSession(endpoint, payload)
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    suspend fun submitClaim(claim: ClaimSubmissionData): ClaimSubmissionResponseData? {
        try {
            // The missing endpoint is thrown on purpose so that it is logged as an error before
            // null is returned.
            val endpoint =
                getSubmitCapability()?.endpoints?.postClaim ?: throw NullPointerException("Submit claim endpoint is null")

            val path = Uri.parse(endpoint).encodedPath!!
            val brand = AppConfig.brand

            // The brand from AppConfig goes with the path and the claim. Only the response's data
            // is returned, which may itself be null.
            return claimsService.submitClaimV2(path, brand, claim).data
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    /**
     * The history endpoint's path, relative to the base URL (AuthService.getClaimsHistoryAsync); no
     * capability names one (the claims read endpoints hold only get_claimsHomeV2).
     */
    val claimsHistoryPath: String?
        get() = "claims/v1/history"

    /**
     * The claims history (ClaimsHistoryViewModel's load) through the service's
     * getClaimsHistoryAsync, kept in cachedClaimHistory (which a payment clears) and read back from
     * it. Without a history path, or on a failure (logged), this gives null.
     */
    suspend fun fetchClaimsHistory(): ClaimsHistoryResponse? {
        (cachedClaimHistory as? ClaimsHistoryResponse)?.let { return it }
        try {
            val path = claimsHistoryPath ?: return null
            // The cache is written only after await succeeds, so a failed call is retried on the
            // next fetch.
            val response = authService.getClaimsHistoryAsync(path, AppConfig.apiIdentifier, AppConfig.apiVersion, AppConfig.brand).await()
            cachedClaimHistory = response
            return response
        } catch (e: Exception) {
            Timber.w(e, "Unable to retrieve claims history")
        }

        return null
    }

    /**
     * Reads the capabilities afresh on each call. It returns null when the capabilities, their
     * claims or the submit section are absent.
     */
    fun getSubmitCapability(): CapabilityResponse.Capabilities.Claims.Submit? {
        return capabilityProvider.getCapabilities()?.claims?.submit
    }

    suspend fun fetchClaimEta(payload: ClaimEtaSubmissionData): ResultResponseData? {
        try {
            // The ETA uses the postSubmitClaimV2 endpoint. If it is missing, the `!!` throws and
            // the failure is logged as a warning, giving null.
            val endpoint = getSubmitCapability()?.endpoints?.postSubmitClaimV2!!

            val path = Uri.parse(endpoint).encodedPath!!

            return claimsService.postEtaSubmission(path, payload).data
        } catch (e: Exception) {
            Timber.w(e, "Unable to retrieve claim ETA")
        }

        return null
    }

    suspend fun fetchClaimSubmission(): ClaimSubmissionResponse? {
        try {
            val endpoint = capabilityProvider.getCapabilities()?.legacyContent?.endpoints?.getContentElement ?: return null
            val url = endpoint.let {
                try {
                    val uri = Uri.parse(it)
                    // get the original slug value from the encoded string
                    val slugValue = uri.lastPathSegment ?: "{slug}"
                    return@let uri.encodedPath?.replace(slugValue, "claimSubmission")
                } catch (e: Exception) {
                    // A parse failure is logged as a warning and becomes a null URL, which the
                    // elvis below turns into a null result.
                    Timber.w(e, "Format content url error")
                    return@let null
                }
            } ?: return null

            // Failures of the request itself reach the outer catch and are logged as errors.
            return claimsService.getClaimSubmission(url).await()
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    /**
     * Refetches on every call, unlike loadCategories, and reports any failure as null rather than
     * throwing.
     */
    suspend fun fetchCategories(): ArrayList<ClaimCategoryItem>? {
        try {
            val endpoint = getSubmitCapability()?.endpoints?.getCategories ?: throw NullPointerException("Claim categories endpoint is null")

            val path = Uri.parse(endpoint).encodedPath!!

            val response = claimsService.getCategories(path).await()

            categories = response.data.categories?.map {
                // The size is the same for each item. If dpToPx(50) gave 150,
                // "x.png?w={width}&h={height}" would become "x.png?w=150&h=150".
                val width = dpToPx(50)
                val height = dpToPx(50)
                val icon =
                    try {
                        // Fill the size placeholders of the icon url
                        it.icon.replace("{width}", width.toString(), true)
                            .replace("{height}", height.toString(), true)
                    } catch (e: Exception) {
                        // A failed substitution keeps the category but gives it a null icon.
                        Timber.e(e)
                        null
                    }

                // A null askCompensationQuestion is stored as false.
                ClaimCategoryItem(
                    it.code,
                    it.name,
                    icon,
                    it.alertTitle,
                    it.alertMessage,
                    it.alertAction,
                    it.alertIcon,
                    it.alertBanner,
                    it.description,
                    it.subtitle,
                    it.askCompensationQuestion == true,
                    analytics = it.analytics,
                    categoryId = it.categoryId,
                    estimatedProcessingDays = it.estimatedProcessingDays,
                )
            } as ArrayList<ClaimCategoryItem>?

            return categories
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    /**
     * Throws to the caller when the endpoint is missing, the request fails or the response has no
     * categories. Nothing is logged.
     */
    suspend fun loadCategories(): ArrayList<ClaimCategoryItem> {

        // Only a non-empty cache short-circuits the call.
        if (categoryCache != null) {
            if (categoryCache!!.isNotEmpty()) {
                return categoryCache!!
            }
        }

        val endpoint = getSubmitCapability()?.endpoints?.getCategories
            ?: throw IllegalArgumentException("claim categories endpoint is null")
        val path = Uri.parse(endpoint).encodedPath!!

        val response = claimsService.getCategories(path).await()

        // The cast relies on map returning an ArrayList. When categories is null, the throw runs
        // before the assignment, so the old cache value stays.
        categoryCache = response.data.categories?.map {
            val width = dpToPx(50)
            val height = dpToPx(50)
            val icon = try {
                // Fill the size placeholders of the icon url
                it.icon.replace("{width}", width.toString(), true)
                    .replace("{height}", height.toString(), true)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            ClaimCategoryItem(
                it.code,
                it.name,
                icon,
                it.alertTitle,
                it.alertMessage,
                it.alertAction,
                it.alertIcon,
                it.alertBanner,
                it.description,
                it.subtitle,
                it.askCompensationQuestion == true,
                analytics = it.analytics,
                categoryId = it.categoryId,
                estimatedProcessingDays = it.estimatedProcessingDays,
            )
        } as ArrayList<ClaimCategoryItem>? ?: throw IllegalStateException("Couldn't fetch claim categories")

        return categoryCache!!
    }

    /**
     * The cache check sits outside the try, so a cached checklist is returned even when the
     * capabilities have since disappeared.
     */
    suspend fun fetchChecklist(): ClaimsChecklistResponse? {
        if (checklist != null) {
            return checklist
        }

        try {
            val endpoint = capabilityProvider.getCapabilities()?.legacyContent?.endpoints?.getContentElement
                ?: throw NullPointerException("preferences get_contentElement is null for claim checklist.")
            val url = endpoint.let {
                try {
                    val uri = Uri.parse(it)
                    // get the original slug value from the encoded string
                    val slugValue = uri.lastPathSegment ?: "{slug}"
                    // The same slug swap as fetchClaimSubmission, here with "claimsCheckList".
                    return@let uri.encodedPath?.replace(slugValue, "claimsCheckList")
                } catch (e: Exception) {
                    Timber.w(e, "Format content url error")
                    return@let null
                }
            } ?: throw Exception("formatContentUrl is null")

            // The API result is assigned straight to the cache field.
            checklist =
                claimsService.getClaimsChecklist(url.toString(), CacheMode.NO_CACHE.value)
            // A null result leaves the cache empty, so the next call tries again.
            if (checklist != null) {
                return checklist
            }
            throw Exception("formatContentUrl is null")
        } catch (e: Exception) {
            Timber.e(e)
        }

        return null
    }

    companion object {
        // Parse date from a string in the format "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        fun parseDate(dateString: String): Date? {
            return try {
                val formatter =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                formatter.parse(dateString)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }
    }
}
