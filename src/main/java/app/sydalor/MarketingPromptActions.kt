package app.sydalor

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.benefits.header.AnalyticsTracker
import app.benefits.header.NavigationHandler
import app.navigation2.BaseInsetsActivity
import app.navigation4.GlobalNavigationHandler
import app.ui2.launchWithErrorHandler
import app.ui2.requestNotificationPermission
import app.ui2.trackLinkClick
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import kotlinx.coroutines.launch

/**
 * The system permission dialog's answer: allowed shows the success screen after the initial prompt
 * or the permission setup, else the prompt again; denied shows the disabled-notifications screen.
 */
internal fun MarketingPromptViewModel.onPermissionResult(isGranted: Boolean, analytics: AnalyticsTracker, host: BaseInsetsActivity) {
	if (isGranted) {
		trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT_SYSTEM_PROMPT, "allow_clicked")
		if (marketingPromptData.isInitialPrompt || marketingPromptData.isSetupNotificationPermission) {
			viewModelScope.launch { loadSuccessState() }
		} else {
			updatePromptState()
		}
	} else {
		trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT_SYSTEM_PROMPT, "do_not_allow_clicked")
		viewModelScope.launch { loadNotificationsState() }
	}
}

/** The choice between all notifications and account only; a failed submit shows the error dialog. */
internal fun MarketingPromptViewModel.onPrefChanged(allNotifications: Boolean, analytics: AnalyticsTracker, host: BaseInsetsActivity) {
	val linkName = if (allNotifications) "get_all_notifications_clicked" else "get_account_only_clicked"
	trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT, linkName)
	viewModelScope.launchWithErrorHandler(SubmitFailureHandler(this, null)) {
		submitOptIn(allNotifications)
		setState { copy(isLoading = false, event = SubmitSuccess(marketingPromptData.isInitialPrompt)) }
	}
}

/** Leaves the prompt without a choice: stores an empty preference unless one is stored, then closes. */
internal fun MarketingPromptViewModel.requestNotifications() {
	viewModelScope.launch {
		submitOptIn(null)
		setState { copy(isLoading = false, event = FinishEvent) }
	}
}

/** A back press runs the action only while nothing is loading, so it cannot run again mid-request. */
internal fun handleBackPress(state: MarketingPromptState, action: () -> Unit) {
	if (!state.isLoading) action()
}

/** "Maybe later"; the flag tells the opt-in screen from the disabled-notifications one. */
internal fun MarketingPromptViewModel.onSecondary(optInScreen: Boolean, analytics: AnalyticsTracker, host: BaseInsetsActivity, then: () -> Unit) {
	val screen = if (optInScreen) AnalyticsScreen.PUSH_ENROLMENT else AnalyticsScreen.PUSH_ENROLMENT_DISABLED
	trackLinkClick(analytics, host, screen, "maybe_later_clicked")
	then()
}

/** Opens the system notification settings; the flag tells the success screen from the disabled one. */
internal fun onOpenSettings(enrolled: Boolean, analytics: AnalyticsTracker, host: BaseInsetsActivity, navigation: GlobalNavigationHandler) {
	if (enrolled) {
		trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT_ENROLLED, "not_receiving_notifications_clicked")
	} else {
		trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT_DISABLED, "open_settings_clicked")
	}
	navigation.openNotificationSettings()
}

/** Opens the communication preferences page, when there is one. */
internal fun MarketingPromptViewModel.onTertiary(analytics: AnalyticsTracker, host: BaseInsetsActivity) {
	trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT_ENROLLED, "communication_preferences_clicked")
	val url = communicationPreferencesUrl() ?: return
	setState { copy(event = EditCommunicationPreference(url)) }
}

/** "Done" on the success screen closes the prompt. */
internal fun MarketingPromptViewModel.onClose(analytics: AnalyticsTracker, host: BaseInsetsActivity) {
	trackLinkClick(analytics, host, AnalyticsScreen.PUSH_ENROLMENT_ENROLLED, "done_clicked")
	host.finish()
}

/** While resumed on a disabled-notifications screen, asks for the permission again. */
internal suspend fun MarketingPromptViewModel.collectEvents(
	owner: LifecycleOwner,
	state: State<MarketingPromptState>,
	host: BaseInsetsActivity,
	launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
	owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
		val screenType = state.value.screenType
		if (screenType == SydaLorOption.NotificationsAccountPref || screenType == SydaLorOption.NotificationsAllAndAccountPref) {
			requestNotificationPermission(host, this@collectEvents, launcher, true)
		}
	}
}

/** Handles the pending event of the state, then clears it. */
internal fun MarketingPromptViewModel.handleEvent(
	state: State<MarketingPromptState>,
	host: BaseInsetsActivity,
	navigator: NavigationHandler,
	analytics: AnalyticsTracker,
	launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
	when (val event = state.value.event ?: return) {
		is SubmitSuccess -> if (event.isInitialPrompt) {
			requestNotificationPermission(host, this, launcher, false)
		} else {
			viewModelScope.launch { loadSuccessState() }
		}
		is SubmitFailed -> host.activityTracker.showDialog(
			host.getString(R.string.marketing_prompt_error_title),
			host.getString(R.string.marketing_prompt_error_message),
			host.getString(R.string.marketing_prompt_error_button),
		)
		is EditCommunicationPreference -> navigator.openInBrowser(event.url, false)
		is FinishEvent -> host.finish()
		is TrackAnalytics -> analytics.trackScreen(host, event.screen, mapOf("tealium_event_type" to "view"))
		else -> throw NoWhenBranchMatchedException()
	}
	setState { copy(event = null) }
}
