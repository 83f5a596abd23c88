/*
 * Opens AppErrorActivity with the alert as a parcelable extra under "key". With a callback, it
 * launches for a result that goes to that callback; without one, it is a plain start and no result
 * comes back.
 */
package app.navigation5

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.core.AppCompatBaseActivity
import app.support.putParcelableExtra
import au.com.valdevan.domain.model.ConfigResponse
import au.com.valdevan.features.app.AppErrorActivity

class AlertLauncher(val activity: AppCompatBaseActivity) {

    var onAlertDismissed: ((Any?) -> Unit)? = null
    /**
     * Registered at construction, before the activity starts; the result goes to onAlertDismissed.
     */
    private val alertLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback<ActivityResult> { onAlertDismissed?.invoke(it) })

    fun showAlert(
        alert: ConfigResponse.Data.Config.Notifications.Alert,
        onAlertDismissed: ((Any?) -> Unit)?
    ) {
        // Stored before launching because the registered callback reads this field when the result
        // arrives; each call replaces the handler from the previous call.
        this.onAlertDismissed = onAlertDismissed
        // A null callback means no result is wanted, so startActivity is used instead of the
        // launcher.
        if (onAlertDismissed != null) {
            val intent = Intent(activity, AppErrorActivity::class.java)
            intent.putParcelableExtra("key", alert)
            alertLauncher.launch(intent, null)
        } else {
            val intent = Intent(activity, AppErrorActivity::class.java)
            intent.putParcelableExtra("key", alert)
            activity.startActivity(intent)
        }
    }
}
