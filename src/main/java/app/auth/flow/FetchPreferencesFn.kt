/*
 * Decides whether to prompt the member about marketing push notifications. If a prompt is due, it
 * fetches their current preferences and posts MarketingPromptData to navigationTarget. The
 * account's stored record picks the case: none gives a first-time prompt, and an old unanswered
 * record gives a repeat.
 */
package app.auth.flow

import app.preference.MarketingPromptData
import timber.log.Timber
import java.util.Calendar
import java.util.Date

suspend fun DashboardViewModel.fetchPreferences() {
    val accountId = userDataProvider.resolveAccountId()
    val capabilities = capabilityProvider.getCapabilities()

    val supportsNotifications = capabilities?.notifications != null
    val marketingEnabled = featureToggles.isEnabled(FeatureFlag.MARKETING_PUSH_ENABLED)

    // Both the notifications capability and the feature flag are required.
    if (!supportsNotifications || !marketingEnabled) return

    val recordedPreference = memberPreferenceStore.readValue(accountId)

    when {
        recordedPreference == null -> {
            // writeValue runs before the fetch, so it happens even if fetchAllPreferences throws.
            memberPreferenceStore.writeValue(accountId, null)
            Timber.d("Fetching initial preferences")

            val preferences = preferenceRepo.fetchAllPreferences()
            val prompt = MarketingPromptData(
                accountId,
                true,
                false,
                preferences.pushNotifications.marketing
            )
            navigationTarget.postValue(prompt)
        }

        // Ask again when the recorded preference is older than six months and still unanswered
        Date(recordedPreference.recordedTime)
            .before(
                Date(
                    Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.timeInMillis
                )
            ) && recordedPreference.preference == null -> {

            // If the record is seven months old with a null preference, this branch prompts. At
            // five months, or with any answered preference, nothing happens because the when has
            // no else.
            Timber.d("Fetching preferences 6 months passed")

            val preferences = preferenceRepo.fetchAllPreferences()

            // This differs from the first-time prompt only in the second argument, false instead
            // of true.
            val prompt = MarketingPromptData(
                accountId,
                false,
                false,
                preferences.pushNotifications.marketing
            )

            navigationTarget.postValue(prompt)

        }
    }
}
