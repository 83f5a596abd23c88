/*
 * Hosts the notification settings screen in Compose. The fragment-scoped view model supplies
 * uiState and also receives the screen's actions. The two injected navigation handlers, the
 * activity and the view model are passed to SettingsEffectHandler, which handles whatever event
 * the state carries.
 */
package au.com.valdevan.features.notifications.ui.setting

import app.benefits.header.NavigationHandler
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation2.PresentationLevel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation4.GlobalNavigationHandler
import app.notifications.settings.Hilt_NotificationSettingsFragment
import app.notifications.settings.NotificationSettingsViewModel
import settings.SettingsScreen
import androidx.compose.runtime.LaunchedEffect
import app.navigation2.BaseInsetsActivity
import app.notifications.settings.SettingsEffectHandler
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    @Inject
    lateinit var globalNavigationHandler: GlobalNavigationHandler

    @Inject
    lateinit var navigationHandler: NavigationHandler

    /**
     * Scoped to this fragment by viewModels(), so its state outlives configuration changes.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        setContent {
            // Collection pauses below STARTED. The LaunchedEffect is keyed on the event, so a new
            // event cancels the running handler and starts another. It gets the whole State, not a
            // snapshot.
            val uiState = viewModel.uiState.collectAsStateWithLifecycle()
            // Each event of the state (the failed save's dialog, the marketing prompt, the edit
            // link, the system settings) runs SettingsEffectHandler with the handlers injected here.
            LaunchedEffect(uiState.value.event) {
                (SettingsEffectHandler(uiState, requireActivity() as BaseInsetsActivity, globalNavigationHandler,
                    navigationHandler, viewModel, null) as suspend CoroutineScope.() -> Unit)(this)
            }
            // The view model is passed as actions, so the screen's callbacks go straight to it.
            SettingsScreen(
                uiState = uiState.value,
                actions = viewModel
            )
        }
    }

}
