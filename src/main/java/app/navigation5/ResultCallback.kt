package app.navigation5

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * kind 0 routes to authCallback; any other value routes to dradaRiaCallback.
 */
class ResultCallback(val owner: Navigator, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> owner.authCallback?.invoke(result)
            else -> owner.dradaRiaCallback?.invoke(result)
        }
    }
}
