package app.account.menu

import app.benefits.header.LoadState
import app.auth.flow.FeatureFlag

/**
 * Loads the actions and publishes the [HomeBundle] for the home screen.
 */
internal suspend fun loadHomeState(accountViewModel: AccountViewModel) {
    val response = accountViewModel.actionsRepository.getActions()
    // A null anywhere along the response chain leaves actions null.
    accountViewModel.actions = response?.data?.actionGroup?.actions?.toTypedArray()
    val isGreenPassOnlyMember = accountViewModel.authentication.isGreenPassOnlyMember
    // Marketing push needs both the notifications capability and the feature flag.
    val marketingPushEnabled =
        accountViewModel.notificationsCapability.store.capabilities()?.notifications != null &&
            accountViewModel.featureFlags.isEnabled(FeatureFlag.MARKETING_PUSH_ENABLED)
    val bundleState = accountViewModel.bundleState
    val inboxEnabled = accountViewModel.inboxCapability.store.capabilities()?.commsInbox != null
    val paymentsEnabled = accountViewModel.paymentsCapability.store.capabilities()?.payments != null
    val ralteFenEnabled = accountViewModel.ralteFenCapability.store.capabilities()?.ralteFen != null
    val userDataRepo = accountViewModel.userDataRepo
    val greenPass = userDataRepo.configProvider.store.config()?.appHops?.greenPass
    // Only green pass only members get the URL; others get null even when one is configured.
    val greenPassUrl = if (greenPass != null && isGreenPassOnlyMember) greenPass else null
    val communicationPreferenceUrl =
        userDataRepo.capabilityStore.capabilities()?.legacyAccountAppHops?.communicationPreferences
    val cardEnabled = accountViewModel.priteRixCapability.store.capabilities()?.priteRix != null
    val pririmexFeedback = accountViewModel.pririmexFeedback
    val interceptId = pririmexFeedback.store.capabilities()?.pririmex?.interceptorIds?.provideFeedback
    // Pririmex takes precedence; otherwise feedback depends on a configured Usabilla form.
    val feedbackEnabled =
        if ((if (pririmexFeedback.featureFlags.isEnabled(FeatureFlag.PririmexFeedbackEnabled)) interceptId else null) == null) {
            // Usabilla counts only when both its config and its form id exist.
            val usabillaFeedback = accountViewModel.usabillaFeedback
            val feedbackFormId = usabillaFeedback.store.config()?.usabilla?.feedbackFormId
            (if (usabillaFeedback.store.config()?.usabilla != null) feedbackFormId else null) != null
        } else {
            true
        }
    // The bundle is published before READY, so anything reacting to READY already sees the new
    // bundle. If getActions throws, neither value is set.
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
