/*
 * Reads the push marketing preference from the preferences source, reconciles it with the
 * per-account sync store, and publishes the result as ready state. The stored value decides
 * whether the preference is shown and whether this counts as a first sync.
 */
package app.notifications.settings

internal class SyncPushPreferenceCoroutine(val viewModel: NotificationSettingsViewModel) {
    suspend fun sync() {
        viewModel.setState { copy(isLoading = true) }

        val preference = viewModel.preferencesSource.fetchAllPreferences()
        val pushEnabled: Boolean? = preference.pushNotifications.marketing
        val auid = viewModel.accountIdResolver.resolveAccountId()

        val pushEnabledOld: Boolean? =
            viewModel.syncStore.readValue(auid)?.preference
        // The fetched value overwrites only an existing non-null stored preference. When the store
        // returns no record or a null preference, nothing is written.
        if (pushEnabledOld != null) {
            viewModel.syncStore.writeValue(auid, pushEnabled)
        }

        // The preference is only shown once a synced record exists
        val allowRecommendations = if (pushEnabledOld != null) pushEnabled else null
        val screenType = viewModel.pushScreenType(enabled = allowRecommendations)

        // The flag is true whenever the stored preference is null; in that case
        // allowRecommendations is null too.
        viewModel.isFirstSync = pushEnabledOld == null

        viewModel.setState {
            copy(
                isReady = true,
                isLoading = false,
                allowRecommendations = allowRecommendations,
                screenType = screenType
            )
        }
    }
}
