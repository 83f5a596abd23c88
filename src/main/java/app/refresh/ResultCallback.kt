/*
 * Dispatches each launcher's result by its kind constant, casting the untyped result to the type
 * that launcher's contract produces and passing URIs to the owning picker's callbacks. As an
 * OnFailureListener it falls back to the camera. It prepares a temporary image file, stores its
 * URI in the picker's pendingPhotoUri and launches pictureLauncher. The confirm kind then reads
 * that URI.
 */
package app.refresh

import android.app.Activity
import android.net.Uri
import android.os.Environment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.support.FileUtils
import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import timber.log.Timber

/**
 * Handles the results of the [ClaimFilePicker] launchers, told apart by [kind].
 * When the document scanner fails, it falls back to taking a picture instead.
 *
 * @param owner The owning [ClaimFilePicker].
 * @param kind  One of the KIND_* constants identifying which launcher.
 */
class ResultCallback(
    private val owner: ClaimFilePicker,
    private val kind: Int,
) : OnFailureListener, ActivityResultCallback<Any?> {

    /**
     * Each cast assumes the instance was registered with the matching contract; if the kind and
     * the contract disagree, a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            KIND_RESULT_SCAN -> {
                val r = result as ActivityResult
                // A cancelled or failed scan delivers nothing and does
                // not invoke onCancel.
                if (r.resultCode == Activity.RESULT_OK) {
                    // A null parse result ends here without calling any callback.
                    val rr = GmsDocumentScanningResult.fromActivityResultIntent(r.data)
                    if (rr != null) {
                        // Null pages return early, but an empty page list is still delivered as an
                        // empty list, unlike the picker kinds.
                        val codes = rr.pages ?: return
                        val uris: List<Uri> = codes.map { it.imageUri }
                        owner.onUrisSelected?.invoke(uris)
                    }
                }
            }
            KIND_DOCS -> {
                val uris = result as List<Uri>
                // An empty list means nothing was picked; neither onUrisSelected nor onCancel
                // runs.
                if (uris.isNotEmpty()) {
                    owner.onUrisSelected?.invoke(uris)
                }
            }
            KIND_FILES -> {
                val uris = result as List<Uri>
                if (uris.isNotEmpty()) {
                    owner.onUrisSelected?.invoke(uris)
                }
            }
            KIND_PDF_CAMERA -> {
                // The Boolean is the permission grant, for example true opens the PDF-or-image
                // document picker.
                if (result as Boolean) {
                    owner.filePickerLauncher.launch(
                        arrayOf("application/pdf", "image/*"),
                        null,
                    )
                } else {
                    owner.onCancel?.invoke()
                }
            }
            KIND_PDF_CAMERA_CONFIRM -> {
                val success = result as Boolean
                val uri = owner.pendingPhotoUri
                // The photo is delivered only if the camera reported success and a URI was
                // prepared; pendingPhotoUri is not cleared afterwards.
                if (uri != null && success) {
                    owner.onUrisSelected?.invoke(listOf(uri))
                }
            }
            // KIND_MEDIA and any other kind
            else -> {
                owner.onDone?.invoke()
            }
        }
    }

    override fun onFailure(e: Exception) {
        Timber.Forest.w(e)
        // getExternalFilesDir may return null; the URI is then null, no camera launches, and the
        // failure ends with the log.
        val dir = owner.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val capturedUri = dir?.let {
            FileUtils.createTempFileUri(owner.activity.applicationContext, "ClaimPic", ".png", it,
                true
            )
        }
        // Stored before launching, so the confirm result reads this same URI.
        owner.pendingPhotoUri = capturedUri
        if (capturedUri != null) {
            owner.pictureLauncher.launch(capturedUri, null)
        }
    }

    /**
     * Values must match those passed in ClaimFilePicker; 6 and any unknown value fall into the
     * else branch.
     */
    companion object {
        const val KIND_RESULT_SCAN      = 1
        const val KIND_DOCS              = 2
        const val KIND_FILES             = 3
        const val KIND_PDF_CAMERA        = 4
        const val KIND_PDF_CAMERA_CONFIRM = 5
        const val KIND_MEDIA             = 6
    }
}
