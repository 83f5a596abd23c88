/*
 * Drives the push-notification prompt through one MarketingPromptState. init picks the first
 * screen from the prompt data and the device's notification setting, and buildPromptContent turns
 * any SydaLorOption into screen text. The extension functions in this package use its internal
 * members to switch to the disabled, success or submitted states. Stored preferences are keyed by
 * the prompt data's contactId.
 */
package app.sydalor

import android.app.NotificationManager
import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.priterix.MemberRepository
import app.navigation2.StateViewModel
import app.preference.MarketingPromptData
import app.push.PushNotificationRegistrar
import app.sydalor.SydaLorOption.NotificationsAccountPref
import app.sydalor.SydaLorOption.NotificationsAllAndAccountPref
import app.sydalor.SydaLorOption.OptInAllAndAccountPref
import app.sydalor.SydaLorOption.OptInAllPref
import app.sydalor.SydaLorOption.SuccessAccountPref
import app.sydalor.SydaLorOption.SuccessAllAndAccountPref
import app.remote.PreferencesRepository
import app.remote.SyncStore
import app.resource.AndroidResources
import au.com.valdevan.common.AnalyticsScreen.PUSH_ENROLMENT

/**
 * Saved-state key, set to true after a successful submit and read only when the view model is
 * built.
 */
internal const val RECORDED_PREFERENCE_KEY = "is_preference_recorded"
/**
 * SharedPreferences boolean; when true, submitOptIn skips device registration.
 */
internal const val REGISTERED_FOR_PUSHES = "registered_for_push"

/**
 * The initial isPreferenceRecorded is the saved value, or false if none is saved.
 */
internal class MarketingPromptViewModel(
	internal val preferenceRepo: PreferencesRepository,
	internal val notificationRepo: PushNotificationRegistrar,
	private val userDataRepo: MemberRepository,
	internal val memberPreferenceStore: SyncStore,
	private val androidResource: AndroidResources,
	private val notificationManager: NotificationManager,
	internal val sharedPreferences: SharedPreferences,
	internal val savedStateHandle: SavedStateHandle,
	internal val marketingPromptData: MarketingPromptData
) : StateViewModel<MarketingPromptState>(MarketingPromptState(isLoading = false, isPreferenceRecorded = savedStateHandle.getStateFlow(RECORDED_PREFERENCE_KEY, false).value)) {

	/**
	 * Runs after the superclass has set the initial state, so the first screen is chosen at
	 * construction from that state's isPreferenceRecorded.
	 */
	init {
		updatePromptState()
	}

	/**
	 * A stored preference of true gives NotificationsAllAndAccountPref; false, null or no stored
	 * record gives NotificationsAccountPref.
	 */
	internal suspend fun resolveNotificationsState(): SydaLorOption =
		if (memberPreferenceStore.readValue(marketingPromptData.contactId)?.preference == true) NotificationsAllAndAccountPref else NotificationsAccountPref

	/**
	 * Same rule as resolveNotificationsState, choosing between the two success options.
	 */
	internal suspend fun resolveSuccessState(): SydaLorOption =
		if (memberPreferenceStore.readValue(marketingPromptData.contactId)?.preference == true) SuccessAllAndAccountPref else SuccessAccountPref

	/**
	 * This when has no else, so every SydaLorOption needs a branch here. The opt-in screens have
	 * no footnote.
	 */
	internal fun buildPromptContent(screenType: SydaLorOption) =
		when (screenType) {
			// Both disabled options show identical text; only screenType keeps them apart.
			NotificationsAllAndAccountPref, NotificationsAccountPref -> {
				Data(
					title = androidResource.getString(R.string.argus_push_notification_prompt_disabled_title),
					body = androidResource.getString(R.string.argus_push_notification_prompt_disabled_body),
					footnote = androidResource.getString(R.string.argus_push_notification_prompt_disabled_button)
				)
			}

			OptInAllAndAccountPref                       -> {
				Data(
					title = androidResource.getString(R.string.argus_push_notification_prompt_title),
					body = androidResource.getString(R.string.argus_push_notification_prompt_body),
					footnote = null
				)
			}

			OptInAllPref                                 -> {
				Data(
					title = androidResource.getString(R.string.argus_push_notification_prompt_title),
					body = androidResource.getString(R.string.argus_push_notification_prompt_engagement_body),
					footnote = null
				)
			}

			// The two success options share a title and footnote and differ only in body.
			SuccessAllAndAccountPref                     -> {
				Data(
					title = androidResource.getString(R.string.argus_push_notification_prompt_success_title),
					body = androidResource.getString(R.string.argus_push_notification_prompt_success_body),
					footnote = androidResource.getString(R.string.argus_push_notification_prompt_success_update)
				)
			}

			SuccessAccountPref                           -> {
				Data(
					title = androidResource.getString(R.string.argus_push_notification_prompt_success_title),
					body = androidResource.getString(R.string.argus_push_notification_prompt_success_engagement_body),
					footnote = androidResource.getString(R.string.argus_push_notification_prompt_success_update)
				)
			}
		}

	fun updatePromptState() {
		val didAskForNotifications = marketingPromptData.remoteMarketingPref

		// For example, an initial prompt with nothing recorded and remoteMarketingPref not true
		// gives OptInAllAndAccountPref. The first branch never checks notificationManager, so the
		// opt-in screen appears even with notifications disabled.
		val pushOptState = when {
			marketingPromptData.isInitialPrompt && !state.value.isPreferenceRecorded -> {
				// Initial prompt without a locally recorded preference
				if (didAskForNotifications == true) OptInAllPref else OptInAllAndAccountPref
			}

			// Outside the initial unrecorded case, enabled notifications give the same choice as
			// the first branch. When they are disabled, the else branch ignores any stored
			// preference.
			notificationManager.areNotificationsEnabled() -> {
				if (didAskForNotifications == true) OptInAllPref else OptInAllAndAccountPref
			}

			else      -> {
				// Notifications are disabled on the device
				NotificationsAllAndAccountPref
			}
		}

		// isPreferenceRecorded is left unchanged, and each call sets the PUSH_ENROLMENT tracking
		// event again.
		setState {
			copy(
				isLoading = false,
				data = buildPromptContent(pushOptState),
				event = TrackAnalytics(PUSH_ENROLMENT),
				screenType = pushOptState
			)
		}
	}

	/** The member's communication preferences page, when the capabilities name one. */
	internal fun communicationPreferencesUrl(): String? =
		userDataRepo.capabilityProvider.getCapabilities()?.legacyAccountAppHops?.communicationPreferences
}
