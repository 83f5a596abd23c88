/*
 * A one-argument function whose behaviour is picked by id. Id 0 ignores its argument and builds
 * the preview view model through the fragment's factory, wiring the claim submission view model's
 * methods in as its callbacks. Any other id treats the argument as a URI callback and starts the
 * media picker.
 */
package app.claims.preview2

import android.net.Uri
import android.os.Build
import au.com.valdevan.features.claims.submitV3.claimPreview.ClaimPreviewFragment

class ClaimPreviewFunctions(
    val fragment: ClaimPreviewFragment,
    val id: Int,
) : (Any) -> Any {

    override fun invoke(argument: Any): Any {
        when (id) {
            0 -> {
                val viewModelFactory = fragment.viewModelFactory
                val args = fragment.args
                val claimSubmissionViewModel = fragment.claimSubmissionViewModel
                return viewModelFactory.create(
                    args.isChatEnabled,
                    claimSubmissionViewModel::setScannedClaims,
                    claimSubmissionViewModel::updateScannedClaims,
                    args.categoryItem,
                    claimSubmissionViewModel::getAllScannedClaims,
                    claimSubmissionViewModel::setBlurredImageCount,
                )
            }
            else -> {
                // A wrong lambda type passes the cast, because generic parameter types are erased,
                // and fails only when called.
                @Suppress("UNCHECKED_CAST")
                val claimUrisSelectedResult = argument as (List<Uri>) -> Unit
                val mediaPickerService = fragment.mediaPickerService
                val navigationHandler = fragment.claimSubmissionNavigationHandler
                val onPermissionsRequired = navigationHandler::navigateToPermissionRequired
                // Both callbacks are assigned before either launcher starts, so results from the
                // launch find them set.
                mediaPickerService.claimUrisSelectedResult = claimUrisSelectedResult
                mediaPickerService.onPermissionsRequired = onPermissionsRequired
                // From API 33 the document picker opens for PDFs and images directly; older
                // versions first request read storage permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    mediaPickerService.documentPickerLauncher.launch(arrayOf("application/pdf", "image/*"))
                } else {
                    mediaPickerService.permissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
                }
                return Unit
            }
        }
    }
}
