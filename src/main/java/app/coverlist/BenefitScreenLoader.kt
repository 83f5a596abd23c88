/*
 * Fetches the contact, the policy detail and the remaining benefits one after another from the
 * view model's repositories and packs them into one BenefitScreenData.
 */
package app.coverlist

import au.com.valdevan.features.mycover.CoverAndExtrasViewModel
import kotlin.coroutines.cancellation.CancellationException

class BenefitScreenLoader(private val model: CoverAndExtrasViewModel) {

    /**
     * Throws only on cancellation. Any failure, including a missing contact, comes back as data
     * with only error set.
     */
    suspend operator fun invoke() : BenefitScreenData {
        return try {
            val contact = model.userDataRepo.getUserContactData()
                ?: throw Exception("User data not found !")

            // A null policy detail is not a failure: accessiblePersons is then null and benefits
            // still load.
            val detail = model.repo.getPolicyDetail()
            val benefits = model.benefitRepo.getRemainingBenefitsForContact(
                contact.remoteId,
                useCache = false
            )

            BenefitScreenData(
                contact,
                detail?.accessiblePersons,
                benefits,
                null
            )
        } catch (e: CancellationException) {
            // Rethrown ahead of the general catch so cancellation propagates instead of becoming
            // error data.
            throw e
        } catch (e: Exception) {
            BenefitScreenData(null, null, null,  e)
        }
    }

}
