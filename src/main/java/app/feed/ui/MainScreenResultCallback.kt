package app.feed.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import au.com.valdevan.domain.model.ActionV2
import timber.log.Timber

/**
 * Receives the result of the main screen's launcher: a RESULT_OK result's "action" extra goes to
 * the handler's onActionHandled.
 */
class MainScreenResultCallback(val handler: MainScreenNavigationHandler) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == -1) {
            // A missing intent or "action" extra throws here and is logged.
            try {
                val action = result.data!!.getParcelableExtra<ActionV2>("action")
                handler.onActionHandled?.invoke(action!!)
            } catch (e: Exception) {
                Timber.Forest.e(e)
            }
        }
    }
}
