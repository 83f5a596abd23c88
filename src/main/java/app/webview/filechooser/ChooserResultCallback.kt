/*
 * Handles both activity results for FileChooser. The chooser's result is turned into URIs for the
 * stored WebView callback, and the permission result reopens the chooser.
 */
package app.webview.filechooser

import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.support.BitmapFileSaver
import extensions.getParcelableCompat

// kind 0 handles the chooser result, any other kind handles the permission result.
class ChooserResultCallback<O>(
    private val owner: FileChooser,
    private val kind: Int,
) : ActivityResultCallback<O> {

    override fun onActivityResult(result: O) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                // -1 is RESULT_OK; any other code, including a cancelled chooser, answers the
                // callback with null.
                if (activityResult.resultCode == -1) {
                    owner.filePathCallback?.let { callback ->
                        val data = activityResult.data
                        var uri: Uri? = data?.data
                        val extras = data?.extras

                        // A camera capture can return a bitmap under the data extra instead of a
                        // URI. That bitmap is written to the app's external Pictures folder and
                        // its URI is used.
                        if (uri == null && extras != null) {
                            val bitmap =
                                extras.getParcelableCompat("data", Bitmap::class.java)
                            val context = owner.activity
                            val mediaStorageDir =
                                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                            // Without a returned URI, the camera bitmap is saved to a file instead.
                            if (mediaStorageDir != null && bitmap != null) {
                                uri = BitmapFileSaver.saveBitmapToFile(
                                    bitmap,
                                    context,
                                    bitmap,
                                    mediaStorageDir
                                )
                            }
                        }
                        // Delivers a one-element array, or null when no URI could be found or
                        // saved.
                        callback.onReceiveValue(uri?.let { arrayOf(it) })

                    }
                } else {
                    val callback = owner.filePathCallback
                    callback?.onReceiveValue(null)

                }
            }

            else -> {
                val map = result as Map<*, *>
                // Each grant value is cast to Boolean and otherwise ignored, and the chooser
                // reopens whatever the user granted.
                map.values.forEach {
                    it as Boolean
                }
                owner.open(owner.filePathCallback)
            }
        }
    }
}
