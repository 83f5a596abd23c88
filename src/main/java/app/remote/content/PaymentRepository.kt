/*
 * Resolves payment endpoint URLs from the capability configuration, fills in their placeholders
 * and calls the content API for bank lookups, direct debit setup, payment dates, rates, history
 * and one-off payments. The fetch and post methods look up their endpoint at call time, so no
 * set-up call order is needed. Shared state is small: payment rates are kept in memory after the
 * first successful fetch, the latest payment details are pushed into cachedPaymentSetting, and a
 * credit-account flag and a cache timestamp live in SharedPreferences. Each method handles failure
 * its own way: some log and return null or an empty list, others rethrow or wrap the exception.
 */
package app.remote.content

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.api.CacheMode
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.config.CapabilityProvider
import app.endpoint.NoEndpointFound
import app.ui.parseDate
import app.ui2.UrlTemplates.fillContactId
import app.ui2.UrlTemplates.fillDeviceLang
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.domain.model.SectionContentData
import payments.model.AvailableMethodsResponse
import payments.model.BankInfoResponse
import payments.model.MakePaymentApiResponse
import payments.model.PaymentFrequencyRate2
import payments.model.PaymentHistoryResponse
import payments.model.SelriNiaData
import payments.model.SelriNiaResponse
import payments.model.MakePaymentApiBody
import payments.model.PaymentFrequencyResponse
import payments.model.PaymentMethodBody
import payments.model.PaymentSettingResponse
import timber.log.Timber
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class PaymentRepository(
    private val api: ContentApi,
    val preferences: SharedPreferences,
    private val featureToggles: FeatureFlagStore,
    private val capabilityProvider: CapabilityProvider
) {

    /**
     * Its value is set by fetchPaymentDetails after every successful fetch and reset to null by
     * clearCachedPaymentSetting.
     */
    val cachedPaymentSetting = q.m.l<PaymentSettingResponse>()
    /**
     * Stays null until fetchPaymentRates succeeds; failures never store anything, so the next call
     * tries the network again.
     */
    private var paymentRates: List<PaymentFrequencyRate2>? = null
    /**
     * Read once when the repository is built, so a flag change afterwards does not affect
     * isCacheValid for this instance.
     */
    private val paymentSavingAlertEnabled: Boolean =
        featureToggles.isEnabled(FeatureFlag.PAYMENT_SAVING_ALERT_ENABLED)

    suspend fun fetchBankInfo(bsb: String): BankInfoResponse? {
        try {
            // A missing endpoint returns null from inside the try, the same result callers get
            // when the request throws.
            val urlTemplate = getPaymentsCapability()?.directDebit?.endpoints?.getBankInfo ?: return null
            return api.getSearchResults(urlTemplate.replace("{bsb}", bsb))
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    suspend fun fetchSelriNiaInfo(): SelriNiaResponse? {
        try {
            // The !! throws when any link in the capability chain is null; the catch then stores
            // false and returns null.
            val url = capabilityProvider.getCapabilities()?.claims?.submit?.endpoints?.getSelriNiaInfo!!
            val response = api.getCategories(url, CacheMode.NO_CACHE.value).data
            val hasSelriNia = response?.selriNiaInfo?.bankAccount != null
            // The flag is true only when the response carries a bank account; an empty or null
            // response stores false.
            preferences.edit().putBoolean("userHasSelriNia", hasSelriNia).apply()
            return response
        } catch (e: Exception) {
            Timber.e(e, "Get direct credit info error")
            preferences.edit().putBoolean("userHasSelriNia", false).apply()
            return null
        }
    }

    suspend fun fetchDirectDebitAvailableMethods(contactId: String): AvailableMethodsResponse {
        val endpoints = getPaymentsCapability()?.directDebit?.endpoints
        val urlTemplate = requireNotNull(endpoints?.getDirectDebitAvailableMethods)
        // Swaps the template's last path segment for the contact id
        val filled = try {
            val uri = Uri.parse(urlTemplate)
            // The last path segment is replaced by the contact id, for example
            // "/dd/methods/{contactId}" with "42" gives "/dd/methods/42"; the result holds the
            // encoded path only, and every occurrence of that segment's text in the path is
            // replaced.
            uri.encodedPath?.replace(uri.lastPathSegment ?: "{contactId}", contactId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // A null path or a parse failure both end here, so callers see a NullPointerException
        // rather than a null result.
        if (filled == null) {
            val error = NullPointerException("failed formatting with contact id")
            Timber.e(error)
            throw error
        }
        return requireNotNull(api.getProducts(filled, CacheMode.NO_CACHE.value).data)
    }

    suspend fun fetchDirectDebitLandingPage(contactId: String): SectionContentData {
        val endpoints = getPaymentsCapability()?.directDebit?.endpoints
        val urlTemplate = requireNotNull(endpoints?.getDirectDebitLandingPage)
        // Swaps the template's last path segment for the contact id
        val filled = try {
            val uri = Uri.parse(urlTemplate)
            // Same path substitution as fetchDirectDebitAvailableMethods, applied to the landing
            // page template.
            uri.encodedPath?.replace(uri.lastPathSegment ?: "{contactId}", contactId)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        if (filled == null) {
            val error = NullPointerException("failed formatting with contact id")
            Timber.e(error)
            throw error
        }
        return requireNotNull(api.getSectionContent(filled, CacheMode.NO_CACHE.value).data)
    }

    suspend fun fetchDirectDebitNewPaymentFrequency(contactId: String, paymentFrequency: String, paymentMethod: String): PaymentFrequencyResponse {
        val endpoints = getPaymentsCapability()?.directDebit?.endpoints
        val urlTemplate = requireNotNull(endpoints?.getDirectDebitNewPaymentFrequency)
        // The contact id is filled first, then the frequency and method placeholders are swapped
        // by plain text replacement.
        val url = fillContactId(urlTemplate, contactId)
            .replace("{paymentFrequency}", paymentFrequency)
            .replace("{paymentMethod}", paymentMethod)
        return requireNotNull(api.getBenefits(url, CacheMode.NO_CACHE.value).data)
    }

    suspend fun fetchPaymentDates(paymentFrequency: String): List<Date> {
        try {
            val urlTemplate = getPaymentsCapability()?.directDebit?.endpoints?.getPaymentDatesIso ?: throw NullPointerException("No endpoint found for get payment dates.")
            // Each ISO date string is parsed; the !! throws when data or the date list is null,
            // and the catch wraps that into "Get payment dates error".
            return api.getStatus(urlTemplate.replace("{paymentFrequency}", paymentFrequency)).data?.paymentDates?.map { parseDate(it) }!!
        } catch (e: Exception) {
            Timber.e(e)
            throw Exception("Get payment dates error", e)
        }
    }

    suspend fun fetchPaymentHistory(): PaymentHistoryResponse? {
        try {
            val urlTemplate = capabilityProvider.getCapabilities()?.legacyContent?.endpoints?.getContentElement ?: return null
            val url = try {
                val uri = Uri.parse(urlTemplate)
                // The last segment becomes the "paymentHistory" slug; a formatting failure returns
                // null, while errors from the request itself are logged and rethrown.
                uri.encodedPath?.replace(uri.lastPathSegment ?: "{slug}", "paymentHistory")
            } catch (e: Exception) {
                Timber.e(e, "Format content url error")
                null
            } ?: return null
            return api.getPageInfo(url)
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    suspend fun fetchPaymentRates(): List<PaymentFrequencyRate2> {
        try {
            // Returns the stored list without a request once one fetch has succeeded.
            paymentRates?.let { return it }
            val endpoints = getPaymentsCapability()?.directDebit?.endpoints
            val paymentRatesEndpoint = requireNotNull(endpoints?.getPaymentRates, { "No payment rates endpoint found" })
            // Any null along the response chain throws here and ends in the empty-list branch.
            val response = api.getFormData(paymentRatesEndpoint).data!!.paymentRates!!
            paymentRates = response
            return response
        } catch (e: Exception) {
            return emptyList()
        }
    }

    suspend fun fetchPaymentDetails(): PaymentSettingResponse? {
        try {
            val urlTemplate = capabilityProvider.getCapabilities()?.legacyContent?.endpoints?.getContentElement ?: return null
            val url = try {
                val uri = Uri.parse(urlTemplate)
                // Uses the same content endpoint as fetchPaymentHistory, with the "paymentDetails"
                // slug instead.
                uri.encodedPath?.replace(uri.lastPathSegment ?: "{slug}", "paymentDetails")
            } catch (e: Exception) {
                Timber.e(e, "Format content url error")
                null
            } ?: return null
            // Unlike fetchPaymentHistory, request errors here are logged and turned into null
            // instead of rethrown.
            return api.getPageContent(url, CacheMode.NO_CACHE.value).also {
                cachedPaymentSetting.value = it
                Timber.tag("debug_claims").d("User has credit, fetched: ${preferences.getBoolean("userHasSelriNia", false)}")
            }
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }

    /**
     * Looked up on every call, so each method sees the capabilities current at that moment.
     */
    fun getPaymentsCapability() = capabilityProvider.getCapabilities()?.payments

    fun clearCachedPaymentSetting() {
        cachedPaymentSetting.value = null
        Timber.d("cached payment setting cleared")
    }

    suspend fun postPayment(nonce: String, amount: Float, isStudentInArrears: Boolean, effectiveDate: String): MakePaymentApiResponse? {
        try {
            // The amount is sent in cents and toInt drops any fraction, so 12.5 becomes 1250 and
            // 0.999 becomes 99.
            val amountCents = (amount * 100).toInt()
            // The arrears endpoint is used only when isStudentInArrears is true and that endpoint
            // exists; otherwise the one-off endpoint is used, and the call throws when both are
            // missing.
            val urlTemplate = getPaymentsCapability()?.endpoints?.postStudentInArrearsPayments.takeIf { isStudentInArrears }
                ?: getPaymentsCapability()?.oneOffPayment?.endpoints?.postOneOffPayment ?: throw NullPointerException("Payment endpoint is null.")
            val url = fillDeviceLang(urlTemplate, Locale.getDefault().toString())
            return api.postDocumentUpload(url, MakePaymentApiBody(nonce, amountCents, effectiveDate))
        } catch (e: Exception) {
            // The wrapping message follows the flag passed in, even when the call fell back to the
            // one-off endpoint.
            val errorMessage = if (isStudentInArrears) {
                "ISHI In Arrears payment error"
            } else {
                "Post one off payment error"
            }
            val error = Exception(errorMessage, e)
            Timber.e(error)
            throw error
        }
    }

    suspend fun postOneOffPayment(nonce: String, amount: Float, effectiveDate: String): ResultResponseData {
        val amountCents = (amount * 100).toInt()
        // No try block here: a missing endpoint throws NullPointerException and a null response
        // body throws from requireNotNull straight to the caller.
        val urlTemplate = getPaymentsCapability()?.oneOffPayment?.endpoints?.postOneOffPaymentV2!!
        val response = api.postClaimUpload(fillDeviceLang(urlTemplate, Locale.getDefault().toString()), MakePaymentApiBody(nonce, amountCents, effectiveDate)).data
        requireNotNull(response) { "Required value was null." }
        return response
    }

    suspend fun postSelriNiaInfo(data: SelriNiaData) {
        // Throws the shared NoEndpointFound instance when the endpoint is not configured.
        val url = getPaymentsCapability()?.selriNia?.endpoints?.postSelriNiaInfo ?: throw NoEndpointFound.INSTANCE
        api.postFeedback(url, data)
    }

    suspend fun postDirectDebitInfo(data: payments.model.DirectDebitData) {
        val url = getPaymentsCapability()?.directDebit?.endpoints?.postDirectDebitInfo ?: throw NoEndpointFound.INSTANCE
        api.postRegistration(url, data)
    }

    /** The async endpoint when [async] (the async update flag is on), else the plain one. */
    suspend fun postDirectDebitInfo(data: payments.model.DirectDebitData, async: Boolean) {
        val endpoints = getPaymentsCapability()?.directDebit?.endpoints
        // When async is true and only the plain endpoint is configured, the call throws instead of
        // falling back.
        val url = (if (async) endpoints?.postDirectDebitInfoAsync else endpoints?.postDirectDebitInfo) ?: throw NoEndpointFound.INSTANCE
        api.postRegistration(url, data)
    }

    fun isFeatureEnabled(flag: FeatureFlag): Boolean = featureToggles.isEnabled(flag)

    suspend fun postDirectDebitPaymentMethod(contactId: String, paymentMethodBody: PaymentMethodBody): ResultResponseData {
        // A missing endpoint throws IllegalArgumentException before any request is made.
        val urlTemplate = getPaymentsCapability()?.directDebit?.endpoints?.postDirectDebitPaymentMethod ?: throw IllegalArgumentException("Required value was null.")
        val url = fillContactId(urlTemplate, contactId)
        return requireNotNull(api.postClaimSubmission(url, paymentMethodBody).data)
    }

    fun isCacheValid(): Boolean {
        // A missing "lastUpdateKey" reads as 0, so the check fails; a value stored 10 minutes ago
        // gives 600000 ms, under the 900000 ms limit, so it passes while the saving alert flag is
        // on.
        return paymentSavingAlertEnabled &&
                System.currentTimeMillis() - preferences.getLong("lastUpdateKey", 0L) < CACHE_DURATION_MILLIS
    }

    companion object {
        /**
         * Fifteen minutes, which is 900000 milliseconds.
         */
        val CACHE_DURATION_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }
}
