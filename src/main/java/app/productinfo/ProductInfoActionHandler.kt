/*
 * Routes one argument to an activity action chosen by the kind given at construction. Kind 0
 * treats the argument as a link and opens it as a PDF. Any other kind treats it as an update
 * state: it starts the Play in-app update flow (immediate or flexible) or shows a retry snackbar.
 * The handler keeps no state between calls and returns Unit whenever it completes.
 */
package app.productinfo

import android.view.View
import app.auth.flow.FlexibleUpdateAvailable
import app.auth.flow.ImmediateUpdateRequired
import app.auth.flow.NoOpSource
import app.auth.flow.SealedAuthState
import app.claim.ViewClickHandler
import app.image.openPdf
import app.navigation2.BaseInsetsActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Opens PDF links and reacts to in-app update states for an activity.
 */
class ProductInfoActionHandler(
    private val activity: BaseInsetsActivity,
    private val kind: Int
) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {

        when (kind) {

            0 -> {
                // The cast throws ClassCastException if kind 0 is handed anything other than a
                // String.
                val link = p1 as String
                activity.openPdf(link)
            }

            else -> {

                // For non-zero kinds the argument must be a SealedAuthState, or this cast throws.
                val state = p1 as SealedAuthState
                when (state) {
                    is ImmediateUpdateRequired -> {
                        // The immediate and flexible flows use different request codes, 1001 and
                        // 1002, so their results arrive under distinct codes.
                        activity.appUpdateManager.startUpdateFlowForResult(
                            (state as ImmediateUpdateRequired).updateInfo,
                            activity,
                            AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE),
                            1001
                        )
                    }
                    is FlexibleUpdateAvailable -> {
                        activity.appUpdateManager.startUpdateFlowForResult(
                            (state as FlexibleUpdateAvailable).updateInfo,
                            activity,
                            AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE),
                            1002
                        )
                    }
                    is NoOpSource -> {
                        // Both strings are read from the activity's resources at call time, so
                        // they follow the current locale.
                        val message = activity.androidResources.getString(R.string.generic_server_error_message)
                        val action = activity.androidResources.getString(R.string.retry_action)
                        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or
                        // replaced. Its retry action is a ViewClickHandler built with kind 11 and
                        // this activity. The `!!` throws if the content view lookup returns null.
                        Snackbar.make(
                            activity.findViewById<View>(android.R.id.content)!!,
                            message,
                            Snackbar.LENGTH_INDEFINITE
                        )
                            .setAction(
                                action,
                                ViewClickHandler(
                                    11,
                                    activity
                                )
                            )
                            .show()
                    }
                    else -> Unit
                }


            }
        }
        // Every state that matches no branch falls through here and does nothing.
        return Unit
    }

}
