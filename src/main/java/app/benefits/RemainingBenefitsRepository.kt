/*
 * Loads remaining benefit items, either from a given URL with caching off, or for a contact by
 * rewriting an endpoint path taken from the member capabilities. The contact path returns an empty
 * list whenever the id, the endpoint or the rewritten path is missing.
 */
package app.benefits

import android.net.Uri
import app.api.CacheMode
import app.priterix.MemberRepository
import benefits.data.model.RemainingBenefitItem
import timber.log.Timber

class RemainingBenefitsRepository constructor(
    val service: BenefitsService,
    val userContactDataRepo: MemberRepository,
) {
        suspend fun getRemainingBenefits(benefitsUrl: String): List<RemainingBenefitItem>? {
            val benefits = service.fetchByUrl(benefitsUrl, CacheMode.NO_CACHE.value)
            return benefits.data.remainingBenefits?.benefitItems
        }

        suspend fun getRemainingBenefitsForContact(
            maybeContactId: String?,
            useCache: Boolean
        ): List<RemainingBenefitItem> {
            val benefitCapabilities = userContactDataRepo.capabilityProvider.getCapabilities()
            val remainingBenefitsUrl =
                benefitCapabilities?.benefits?.remaining?.endpoints?.getBenefits

            val ucd = userContactDataRepo.getUserContactData()
            // Falls back to the signed-in user's remote id when no contact id is given.
            val contactId = maybeContactId ?: ucd?.remoteId

            if (contactId == null || remainingBenefitsUrl == null) {
                return emptyList()
            }

            val capCall = try {
                val arl = Uri.parse(remainingBenefitsUrl)
                val encoded = arl.encodedPath
                // The last segment is treated as the placeholder: an encoded path /benefits/abc
                // with contact 42 becomes /benefits/42. Every match in the path is replaced.
                val placeholder = arl.lastPathSegment ?: "{contactId}"
                encoded?.replace(placeholder, contactId)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

            if (capCall == null) {
                return emptyList()
            }

            // The cache flag changes only the header sent; the rewritten path is passed as already
            // encoded.
            val cacheStrategy = if (useCache) CacheMode.WITH_CACHE else CacheMode.NO_CACHE
            val moreBenefits = service.fetchByPath(capCall, cacheStrategy.value)
            return moreBenefits.await().data.remainingBenefits?.benefitItems ?: emptyList()
    }
}
