/*
 * Computes the home screen's feature switches, publishes them as one HomeBundle, then marks the
 * load READY. Most switches are true when the matching provider's capabilities contain that
 * section; marketing push also needs its feature flag. The Green Pass URL comes from endpoint
 * config. It runs in the coroutine that refreshHome launches.
 */
package app.account.menu

import app.benefits.header.LoadState
import app.auth.flow.FeatureFlag

/**
 * Loads the actions and publishes the [HomeBundle] for the home screen.
 */
internal suspend fun loadHomeState(accountViewModel: AccountViewModel) {
    val response = accountViewModel.accountRepo.loadImportantInfo()
    // Becomes null, not an empty array, when the response or any link in the chain is null.
    accountViewModel.actions = response?.data?.importantInformation?.fields?.toTypedArray()
    val isGreenPassOnlyMember = accountViewModel.authentication.isGreenPassOnlyMember
    val marketingPushEnabled =
        accountViewModel.notificationCapabilityProvider.capabilityProvider.getCapabilities()?.notifications != null &&
            accountViewModel.featureToggles.isEnabled(FeatureFlag.MARKETING_PUSH_ENABLED)
    val bundleState = accountViewModel.eventTrigger
    val inboxEnabled = accountViewModel.commsInboxProvider.capabilityProvider.getCapabilities()?.commsInbox != null
    val paymentsEnabled = accountViewModel.paymentProvider.capabilityProvider.getCapabilities()?.payments != null
    val ralteFenEnabled = accountViewModel.ralteFenProvider.capabilityProvider.getCapabilities()?.ralteFen != null
    val userDataRepo = accountViewModel.userDataRepo
    val greenPass = accountViewModel.endpointConfigProvider.configSource.getConfig()?.appHops?.greenPass
    // Example: a configured greenPass URL for a member who is not Green Pass only still yields
    // null.
    val greenPassUrl = if (greenPass != null && isGreenPassOnlyMember) greenPass else null
    val communicationPreferenceUrl =
        userDataRepo.capabilityProvider.getCapabilities()?.legacyAccountAppHops?.communicationPreferences
    val cardEnabled = accountViewModel.priteRixProvider.capabilityProvider.getCapabilities()?.priteRix != null
    val pririmexFeedback = accountViewModel.pririmexConfigDataProvider
    val interceptId = pririmexFeedback.capabilityProvider.getCapabilities()?.pririmex?.interceptorIds?.provideFeedback
    // Pririmex takes precedence; otherwise feedback depends on a configured Usabilla form.
    val feedbackEnabled =
        if ((if (pririmexFeedback.featureToggles.isEnabled(FeatureFlag.PririmexFeedbackEnabled)) interceptId else null) == null) {
            // This branch is reached when the Pririmex flag is off or provideFeedback is null, so
            // the flag alone never turns feedback on.
            val usabillaFeedback = accountViewModel.usabillaConfigProvider
            val feedbackFormId = usabillaFeedback.localDataHandler.getConfig()?.usabilla?.feedbackFormId
            (if (usabillaFeedback.localDataHandler.getConfig()?.usabilla != null) feedbackFormId else null) != null
        } else {
            true
        }
    // The bundle is set before READY, so it is already in eventTrigger when sharedData changes.
    bundleState.value = HomeBundle(
        inboxEnabled,
        paymentsEnabled,
        ralteFenEnabled,
        marketingPushEnabled,
        greenPassUrl,
        isGreenPassOnlyMember,
        communicationPreferenceUrl,
        cardEnabled,
        feedbackEnabled,
    )
    accountViewModel.sharedData.value = LoadState.READY
}
