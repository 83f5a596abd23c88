/*
 * Fetches the account's policy through MemberRepository, saves its healthPolicyId to shared
 * preferences and returns it, or returns null on failure.
 */
package app.priterix

import androidx.core.content.edit
import kotlin.coroutines.cancellation.CancellationException
import au.com.valdevan.domain.model.UserPolicy
import timber.log.Timber

class UserPolicyFetcher(private val repository: MemberRepository) {
    suspend operator fun invoke(): UserPolicy? {
        return try {
            val contactId = repository.userDataProvider.resolveAccountId()
            val policy = repository.fetchPolicy(contactId)
                ?: throw NullPointerException("Policy is null after fetching")
            repository.sharedPreferences.edit {
                putString("healthPolicyId", policy.healthPolicyId)
            }
            policy
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.w(e, "Fail to fetch user's policy.")
            null
        }
    }
}
