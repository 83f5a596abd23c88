/*
 * Saves a push marketing choice. It shows the choice with loading on, sends it to the preferences
 * source, records it in the per-account sync store, and then clears loading.
 */
package app.notifications.settings

import app.preference.PushNotifications
import au.com.valdevan.core.data.model.preference.AllPreferences

internal class SavePushPreferenceCoroutine(
    val viewModel: NotificationSettingsViewModel,
    val enabled: Boolean
) {
    suspend fun save() {
        viewModel.setState { SettingsStateUpdater(enabled, viewModel).updateLoading(this) }
        viewModel.preferencesSource.updatePreferences(
            AllPreferences(PushNotifications(marketing = enabled))
        )
        val auid = viewModel.accountIdResolver.resolveAccountId()
        // This record is what later lets SyncPushPreferenceCoroutine show the preference.
        viewModel.syncStore.writeValue(auid, enabled)
        viewModel.setState { copy(isLoading = false) }
    }
}
