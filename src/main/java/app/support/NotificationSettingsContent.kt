package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.benefits.header.NavigationHandler
import app.navigation4.GlobalNavigationHandler
import app.notifications.settings.EditCommunicationPreference
import app.notifications.settings.NotificationSettingsState
import app.notifications.settings.ShowMarketingOptIn

object NotificationSettingsContent {
    /** Acts once on each new event of the state: a marketing prompt, or the preference page in the browser. */
    @JvmStatic
    @Composable
    fun show(state: NotificationSettingsState, globalNavigationHandler: GlobalNavigationHandler, navigationHandler: NavigationHandler) {
        LaunchedEffect(state.event) {
            when (val event = state.event) {
                is ShowMarketingOptIn -> globalNavigationHandler.showMarketingPrompt(event.marketingPromptData)
                is EditCommunicationPreference -> navigationHandler.openInBrowser(event.url, false)
                else -> Unit
            }
        }
    }
}
