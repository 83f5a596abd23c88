/*
 * Reacts, for a BaseNavigationActivity, to values from the dashboard view model's event streams
 * and to the auth screen's result. The kind fixed at construction chooses the branch.
 * BaseNavigationActivity.onCreate binds kinds 0 to 4 to its navigation, alert, upgrade, token and
 * card streams, and kind 0 creates a kind 5 instance as the auth callback. Each branch casts the
 * untyped value to what its source emits.
 */
package app.navigation4

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.auth.flow.AuthCompletedEvent
import app.auth.flow.HandOffNonceEvent
import app.auth.flow.OtherScreenEvent
import app.auth.flow.ResumeAuthenticatedScreen
import app.auth.flow.ScreenEvent
import app.auth.flow.ShowAuthScreen
import app.auth.flow.ShowDradaRiaScreen
import app.dialog.DialogManager
import app.navigation.AppNavigator
import app.support.setNewTaskFlags
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ConfigResponse
import au.com.valdevan.features.handoffnonce.ui.HandOffNonceLoadingActivity
import au.com.valdevan.features.main.MainActivity

/**
 * Handles the values emitted to [BaseNavigationActivity]; [kind] selects which handler runs.
 */
class ActivityResultObserver(val activity: BaseNavigationActivity, val kind: Int) : (Any?) -> Unit {
    /**
     * Every kind other than 0 to 4 falls through to the ActivityResult branch, so an instance of
     * any unlisted kind must only be given activity results.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                when (val event = value as ScreenEvent) {
                    is ShowDradaRiaScreen -> {
                        // The auth screen's result comes back through kind 5, which is handled by
                        // the else branch below, so this activity stays open for it.
                        activity.navigator.showAuth(
                            keepActivity = true,
                            isResumedFromExpiredSession = event.isSessionExpired,
                            preferredClass = activity.javaClass,
                            callback = ActivityResultObserver(activity, 5),
                        )
                    }
                    is AuthCompletedEvent -> {
                        // The intent is built from the navigator's activity, which may differ from
                        // [activity]. The data and action of that activity's own launch intent are
                        // copied so the new screen receives them.
                        val hostActivity = activity.navigator.activity
                        val intent = AppNavigator.createAuthIntent(
                            hostActivity,
                            launchProductSwitcherWithLoginMode = true,
                            data = hostActivity.intent.data,
                            action = hostActivity.intent.action,
                        )
                        intent.setNewTaskFlags()
                        hostActivity.startActivity(intent)
                    }
                    is HandOffNonceEvent -> {
                        val context = activity.globalNavigationHandler.activity
                        context.startActivity(Intent(context, HandOffNonceLoadingActivity::class.java))
                    }
                    is ShowAuthScreen, is ResumeAuthenticatedScreen, is OtherScreenEvent -> {}
                }
            }
            1 -> {
                // Expects a non-null alert; a null value fails the !! assertion on the next line.
                val alert = value as ConfigResponse.Data.Config.Notifications.Alert?
                activity.errorPresenter.showAlert(alert!!, null)
            }
            2 -> {
                // The upgrade stream emits a Pair of (AnalyticsScreen?, Action), and the call
                // below passes them in reverse order. A pair built the other way round fails the
                // casts.
                val pair = value as Pair<*, *>
                activity.handleMenuAction(pair.second as Action, pair.first as AnalyticsScreen?)
            }
            3 -> {
                // Expects a non-null link; null fails the !! assertion.
                val link = value as String?
                activity.navigationHandler.openNibby(link!!)
            }
            4 -> {
                // The emitted value is not read: this branch shows the same help dialog built from
                // string resources, with empty lambdas for its two handlers.
                DialogManager.createDialog(
                    activity.activityTracker.activity,
                    activity.resources.getString(R.string.upgrade_dialog_title),
                    activity.resources.getString(R.string.need_help_msg),
                    activity.resources.getString(R.string.call_phone_3),
                    {},
                    null,
                    null,
                    null,
                    {},
                ).show()
            }
            else -> {
                val result = value as ActivityResult
                // A result delivered to any activity other than MainActivity is ignored.
                val mainActivity = activity as? MainActivity
                if (mainActivity != null) {
                    val data = result.data
                    // The home tab is selected before either path runs, and this step is skipped
                    // when bottomNavigationView() returns null.
                    mainActivity.bottomNavigationView()?.selectedItemId = R.id.home_nav_graph
                    // A missing result intent or an absent askFastLogin extra counts as false, so
                    // handleNavigationIntent then receives the data, which may be null.
                    if (data != null && data.getBooleanExtra("askFastLogin", false)) {
                        mainActivity.navigator.showDradaRia(callback = MainActivityCallback(mainActivity, 10))
                    } else {
                        mainActivity.handleNavigationIntent(data)
                    }
                }
            }
        }
    }
}
