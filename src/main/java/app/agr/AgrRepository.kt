/*
 * Turns AGR endpoint templates from the capability provider into URLs and calls AgrService,
 * returning only each response's data. A missing capability, endpoint or body throws rather than
 * returning null.
 */
package app.agr

import app.agr.model.AgrIncomeRange
import app.agr.model.AgrPremiumInfo
import app.agr.model.AgrRequest
import app.api.CacheMode
import app.config.CapabilityProvider
import au.com.valdevan.domain.model.CapabilityResponse
import au.com.valdevan.domain.model.ResultSection
import au.com.valdevan.domain.model.SectionContentData

class AgrRepository(
    val service: AgrService,
    val capabilityProvider: CapabilityProvider
) {

    /**
     * Null when the provider has no capabilities or they lack an agr section.
     */
    fun getAgrCapabilities(): CapabilityResponse.Capabilities.AGR? {
        return capabilityProvider.getCapabilities()?.agr
    }

    suspend fun fetchAgrInfo(): SectionContentData {
        // Each request swaps the {app_scheme} placeholder for the fixed scheme and sends the
        // NO_CACHE header value.
        val url = requireNotNull(getAgrCapabilities()?.endpoints?.getAgrInfo).replace("{app_scheme}", "example-member-app")
        return requireNotNull(service.fetchAgrIncomeRanges(url, CacheMode.NO_CACHE.value).data)
    }

    suspend fun fetchAgrIncomeRanges(): AgrIncomeRange {
        val url = requireNotNull(getAgrCapabilities()?.endpoints?.getAgrIncomeRanges).replace("{app_scheme}", "example-member-app")
        return requireNotNull(service.fetchAgrInfo(url, CacheMode.NO_CACHE.value).data)
    }

    suspend fun fetchAgrNewPremium(premiumNum: String): AgrPremiumInfo {
        val url = requireNotNull(getAgrCapabilities()?.endpoints?.getAgrNewPremium)
            .replace("{app_scheme}", "example-member-app")
            .replace("{incomeTier}", premiumNum)
        return requireNotNull(service.fetchAgrNewPremium(url, CacheMode.NO_CACHE.value).data)
    }

    suspend fun updateRebateTier(incomeTier: String): ResultSection {
        // Uses !! rather than requireNotNull, so a missing endpoint, data or sections throws
        // NullPointerException instead of IllegalArgumentException.
        val url = getAgrCapabilities()?.endpoints?.putUpdateRebateTier!!.replace("{app_scheme}", "example-member-app")
        val request = AgrRequest(
            incomeTier = incomeTier
        )
        return service.postUpdate(url, request).data!!.sections!!
    }
}
