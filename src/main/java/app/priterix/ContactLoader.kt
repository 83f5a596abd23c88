/*
 * Loads the current user's contact data and stores it on the repository before returning it.
 * Green-pass-only members take it from their first green-pass identity. Others fetch the contact
 * through the member's endpoint template and merge in the policy holder ID and health policy
 * number.
 */
package app.priterix

import app.api.CacheMode
import app.ui2.UrlTemplates
import au.com.valdevan.domain.model.UserContactData
import kotlinx.coroutines.withContext

internal class ContactLoader(private val repository: MemberRepository) {
    suspend fun load(): UserContactData {
        return if (repository.authentication.isGreenPassOnlyMember()) {
            // first() throws if the member has no green-pass identities.
            val data = repository.authentication.getGreenPassIdentities().first()
                .mapToContact().mapToUserContactData()
            repository.userContactData = data
            return data
        } else {
            // A missing endpoint, contact or policy below aborts with NullPointerException and
            // leaves userContactData unchanged.
            val contactUrlTemplate = repository.getMemberDetails()?.read?.endpoints?.getContact
                ?: throw NullPointerException("${EndpointLabels.contact} is null")
            val contactUrl = UrlTemplates.fillContactId(
                param = contactUrlTemplate,
                value = repository.userDataProvider.currentUserId,
            ) ?: throw NullPointerException("${EndpointLabels.contact} is null")
            val user = repository.policyService.fetchContact(
                contactUrl,
                CacheMode.NO_CACHE.value,
            ).data.contact ?: throw NullPointerException("Contact is null after fetching")
            val userPolicyLocalTransfer =
                withContext(repository.ioDispatcher) { UserPolicyFetcher(repository).invoke() }
                    ?: throw NullPointerException("Policy is null after fetching")
            user.mapToUserContactData(
                policyHolderId = userPolicyLocalTransfer.policyHolderId,
                healthPolicyNumber = userPolicyLocalTransfer.healthPolicyId,
            ).also {
                repository.userContactData = it
            }
        }
    }
}
