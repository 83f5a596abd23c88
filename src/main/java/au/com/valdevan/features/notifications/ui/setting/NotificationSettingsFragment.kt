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

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    @Inject
    lateinit var globalNavigationHandler: GlobalNavigationHandler

    @Inject
    lateinit var navigationHandler: NavigationHandler

    /**
     * This view model is scoped to this fragment, so its state survives configuration changes but
     * not removal of the fragment.
     */
    private val viewModel: NotificationSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTransition(PresentationLevel.SubLevel)
        // Collection pauses below STARTED. The view model itself is passed as the actions handler,
        // so it receives the screen's callbacks.
        setContent {
            SettingsScreen(
                uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
                actions = viewModel
            )
        }
    }

}
