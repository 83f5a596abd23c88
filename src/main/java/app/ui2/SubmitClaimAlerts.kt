package app.ui2

import android.content.DialogInterface
import app.navigation2.BaseInsetsActivity

/**
 * The submit v3 claim preview's alerts, on the activity's dialog manager. The first button (OK unless
 * given) closes the alert; a second button, when its text is given, runs onSecondClick.
 */
object SubmitClaimAlerts {

    fun showAlert(
        activity: BaseInsetsActivity,
        title: String?,
        message: String?,
        firstText: String = activity.getString(R.string.dialog_ok),
        secondText: String? = null,
        onSecondClick: ((DialogInterface) -> Any?)? = null
    ) {
        activity.activityTracker.showDialog(
            title = title,
            message = message,
            positiveButtonText = firstText,
            negativeButtonText = secondText,
            onNegativeClick = onSecondClick
        )
    }
}
