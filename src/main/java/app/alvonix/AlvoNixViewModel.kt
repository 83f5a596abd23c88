/*
 * Builds the alert's content once, when the view model is created, and reports button presses as
 * events stored in state. The init block logs a screen view and then sets data: title, body, a
 * footnote with one link, an error result type, and two buttons. The button callbacks only set the
 * event field, and AlvoNixContent performs the action and resets it.
 */
package app.alvonix

import android.content.Intent
import android.provider.Settings
import app.benefits.header.AnalyticsTracker
import app.benefits.header.ResolverHolder
import app.navigation2.AnchoredButtonData
import app.navigation2.ResultScreenButton
import app.navigation2.StateViewModel
import app.resource.AndroidResources
import app.ui.cards2.ResultState
import au.com.valdevan.common.composable.LinkableTextData
import au.com.valdevan.common.composable.ResultStateData

class AlvoNixViewModel(
    val androidResource: AndroidResources,
    val dateTimeSettingHelper: ResolverHolder,
    val analytics: AnalyticsTracker,
) : StateViewModel<AlvoNixState>(AlvoNixState()) {
    init {
        // Tracked once for each view model instance, before any content is set.
        analytics.trackScreenView(null, "datetime_setting_alert", mapOf("tealium_event_type" to "view"))
        // Fills data in a single state update, so the screen is either empty or complete, never
        // half built.
        setState {
            copy(
                data = ResultStateData(
                    title = androidResource.getString(R.string.date_time_setting_title),
                    body = androidResource.getString(R.string.date_time_setting_body),
                    footnote = LinkableTextData(
                        text = androidResource.getString(R.string.date_time_setting_link_text),
                        links = listOf(
                            LinkableTextData.Link(
                                word =
                                androidResource.getString(R.string.date_time_setting_link),
                                url = androidResource.getString(R.string.date_time_setting_link_url),
                                customText =
                                androidResource.getString(R.string.date_time_setting_link),
                                null,
                            ),
                        ),
                    ),
                    type = ResultState.ERROR,
                    anchoredButtonData = AnchoredButtonData(
                        primaryButton = ResultScreenButton(
                            title = androidResource.getString(R.string.open_date_time_settings),
                            icon = R.drawable.ic_arrow_right_grey_24dp,
                            onClick = ::openSystemDateTimeSetting,
                        ).takeIf {
                            // Only offer the button when a date settings screen exists on the device
                            Intent(Settings.ACTION_DATE_SETTINGS)
                                .resolveActivity(dateTimeSettingHelper.packageManager) != null
                        },
                        textButton = ResultScreenButton(
                            title = androidResource.getString(R.string.common_dismiss),
                            icon = R.drawable.ic_cancel_grey_24dp,
                            onClick = ::dismissScreen,
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Bound as the primary button's click. AlvoNixContent reacts to OpenDateSettingsClick by
     * starting ACTION_DATE_SETTINGS.
     */
    fun openSystemDateTimeSetting() {
        setState { copy(event = OpenDateSettingsClick) }
    }

    /**
     * Bound as the dismiss text button. AlvoNixContent reacts to DismissClick by finishing the
     * activity.
     */
    fun dismissScreen() {
        setState { copy(event = DismissClick) }
    }
}
