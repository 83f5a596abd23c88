/*
 * Renders the date and time settings alert from the view model's state and turns its one-shot
 * events into Android actions. The result screen is drawn only once state data exists. Tapping its
 * link logs an analytics event and stores an OpenLearnMoreClick. A LaunchedEffect keyed on the
 * event then opens the system date settings, finishes the activity, or opens the URL as a deep
 * link, and clears the event afterwards.
 */
package app.alvonix

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.lifecycleScope
import app.benefits.header.ActivityHolder
import app.benefits.header.DeepLinkErrorHandler
import app.benefits.header.DeepLinkOpener
import app.ui2.DeepLinkUtil
import app.ui2.StateCollector
import au.com.valdevan.common.composable.ResultScreen

@Composable
fun AlvoNixContent(
    webLinkHandler: ActivityHolder,
    viewModel: AlvoNixViewModel = hiltViewModel(),
) {
    val state by StateCollector.collectState(viewModel.state)
    // A plain Kotlin cast, so this throws if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    state.data?.let { data ->
        ResultScreen(data, onLinkClick = {
            val url = it.url
            viewModel.analytics.trackEvent("learn_more", "datetime_setting_alert")
            viewModel.setState { copy(event = OpenLearnMoreClick(url = url)) }
        })
    }
    LaunchedEffect(state.event) {
        state.event.let { event ->
            if (event is OpenDateSettingsClick) {
                activity.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
            } else if (event is DismissClick) {
                activity.finish()
            } else if (event is OpenLearnMoreClick) {
                // Copied into a local so the deep link error handler and the opener both get the
                // same URL.
                val url = event.url
                DeepLinkUtil.navigateToDeepLink(
                    webLinkHandler.activity.lifecycleScope,
                    errorHandler = DeepLinkErrorHandler(webLinkHandler, url, null) as suspend (Exception) -> Unit,
                    openDeepLink = DeepLinkOpener(webLinkHandler, url, null) as suspend () -> Unit
                )
            }
            // Runs after every branch, including when the event is null. Resetting it lets the
            // same event fire again, and the effect's rerun for null does nothing.
            viewModel.setState { copy(event = null) }
        }
    }
}
