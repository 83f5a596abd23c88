package app.refresh

import app.card.policy.ActionRunner
import androidx.activity.result.contract.ActivityResultContracts
import app.core.AppCompatBaseActivity

/**
 * Holds the document scanner client and the activity result launchers used to
 * scan, pick or photograph claim documents; results go to [onUrisSelected].
 */
class ClaimFilePicker(val activity: AppCompatBaseActivity) {

    val client: Ma.b_2 =
        run {
            val options = La.a_2()
            options.a = intArrayOf(101)
            options.a()
            Ma.b_2(La.b_2(options))
        }

    /**
     * registerForActivityResult must run before the activity is STARTED, so this picker has to be
     * built during activity creation.
     */
    val scanLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            ResultCallback(this, ResultCallback.KIND_RESULT_SCAN),
        )

    val documentLauncher =
        activity.registerForActivityResult(
            h.b_2(),
            ResultCallback(this, ResultCallback.KIND_DOCS),
        )

    val filePickerLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.OpenMultipleDocuments(),
            ResultCallback(this, ResultCallback.KIND_FILES),
        )

    val cameraLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ResultCallback(this, ResultCallback.KIND_PDF_CAMERA),
        )

    /**
     * Written in ResultCallback.onFailure before pictureLauncher starts, and read when its result
     * arrives.
     */
    var pendingPhotoUri: android.net.Uri? = null

    val pictureLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            ResultCallback(this, ResultCallback.KIND_PDF_CAMERA_CONFIRM),
        )

    val mediaLauncher =
        activity.registerForActivityResult(
            ActivityResultContracts.GetContent(),
            ResultCallback(this, ResultCallback.KIND_MEDIA),
        )

    /**
     * These callbacks are nullable; a result that arrives while one is unset is dropped.
     */
    var onUrisSelected: ((List<android.net.Uri>) -> Unit)? = null
    var onCancel: ActionRunner? = null
    var onDone: (() -> Unit)? = null
}
