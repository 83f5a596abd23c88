/*
 * Creates an ML Kit document scanner client that returns JPEG pages, and registers six activity
 * result launchers, each wired to a ResultCallback tagged with its own kind constant. All results
 * come back to this object: the callback reads the launchers, pendingPhotoUri and the three
 * caller-set callbacks below. The launchers are registered in property initializers, and the
 * activity result API requires registration before the activity is started, so the picker must be
 * constructed while the activity is being created.
 */
package app.refresh

import app.card.policy.ActionRunner
import androidx.activity.result.contract.ActivityResultContracts
import app.core.AppCompatBaseActivity
import com.google.mlkit.vision.documentscanner.GmsDocumentScanner
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning

/**
 * Holds the document scanner client and the activity result launchers used to
 * scan, pick or photograph claim documents; results go to [onUrisSelected].
 */
class ClaimFilePicker(val activity: AppCompatBaseActivity) {

    val client: GmsDocumentScanner =
        run {
            val options = GmsDocumentScannerOptions.Builder()
            options.setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
            GmsDocumentScanning.getClient(options.build())
        }

    val scanLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ResultCallback(this, ResultCallback.KIND_RESULT_SCAN)::onActivityResult,
        )

    val documentLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(),
            ResultCallback(this, ResultCallback.KIND_DOCS)::onActivityResult,
        )

    val filePickerLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments(),
            ResultCallback(this, ResultCallback.KIND_FILES)::onActivityResult,
        )

    /**
     * Asks for a permission; a grant opens filePickerLauncher for PDFs and images, and a denial
     * calls onCancel.
     */
    val cameraLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ResultCallback(this, ResultCallback.KIND_PDF_CAMERA)::onActivityResult,
        )

    /**
     * Set by ResultCallback.onFailure just before pictureLauncher starts, then read when the
     * picture result arrives.
     */
    var pendingPhotoUri: android.net.Uri? = null

    val pictureLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            ResultCallback(this, ResultCallback.KIND_PDF_CAMERA_CONFIRM)::onActivityResult,
        )

    /**
     * The picked content is ignored; its result only triggers onDone.
     */
    val mediaLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.GetContent(),
            ResultCallback(this, ResultCallback.KIND_MEDIA)::onActivityResult,
        )

    /**
     * All three stay null until the caller sets them, and a null callback means that result is
     * dropped.
     */
    var onUrisSelected: ((List<android.net.Uri>) -> Unit)? = null
    var onCancel: ActionRunner? = null
    var onDone: (() -> Unit)? = null
}
