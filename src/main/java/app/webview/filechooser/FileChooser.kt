/*
 * Opens a system chooser for a WebView file request and keeps that request's callback until
 * ChooserResultCallback answers it. Both launchers are registered while the object is built, so it
 * must be created before the activity starts.
 */
package app.webview.filechooser

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.core.AppCompatBaseActivity

class FileChooser(
    val activity: AppCompatBaseActivity
) {

    val chooserLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ChooserResultCallback(this, 0)
        )

    val permissionLauncher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(

        ActivityResultContracts.RequestMultiplePermissions(), ChooserResultCallback(this, 1)
    )

    /**
     * Replaced on each open call; the result callback reads it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    fun open(pathCallback: ValueCallback<Array<Uri>>?) {
        filePathCallback = pathCallback

        // The main target opens any document type, and PICK and the camera are added as extra
        // choices through the initial intents extra.
        val target = Intent("android.intent.action.OPEN_DOCUMENT").apply {
            this.type = "*/*"
        }
        val plugins: Array<Intent>? = arrayOf(
            Intent("android.intent.action.PICK").apply {
                this.type = "*/*"
            },
            Intent("android.media.action.IMAGE_CAPTURE")
        )

        val chooser = Intent.createChooser(target, "Choose a file")
        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", plugins)
        chooserLauncher.launch(chooser, null)
    }

}
