/*
 * Hosts the claim flow's navigation graph and turns each way of adding evidence (document scanner,
 * system photo picker, document picker, camera and PDF gallery) into calls on the shared
 * ClaimAttachmentViewModel. Every launcher is registered in a property initializer, so
 * registration happens before the activity starts, and each routes its result through an
 * on...Result handler. Most of those handlers append to the current attachments when moreDocuments
 * is true and replace them otherwise. A receiver registered in onCreate and unregistered in
 * onDestroy turns upload and submission broadcasts into view-model updates and navigation. The
 * camera URI, category, scans, question response and moreDocuments survive recreation through
 * onSaveInstanceState and onCreate.
 */
package au.com.valdevan.features.claims

import app.sectioncontent.ActionListener
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.ActionV2
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import au.com.valdevan.features.claims.claimsV2Submission.ClaimSubmissionV2LoadingSheet
import au.com.valdevan.features.claims.models.ImageScan
import app.storage.CaptureType
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import claimflow.ClaimsThemeStyle
import app.di.ClaimSubmissionDirections
import app.di.ClaimEtaResultDirections
import au.com.valdevan.domain.model.ResultResponseData as ClaimEtaSubmissionSuccessData
import app.claim.ClaimActivityCallbacks
import app.claim.ClaimScreenHost
import app.claim.ComponentActivityBase
import com.google.mlkit.vision.documentscanner.GmsDocumentScannerOptions
import com.google.mlkit.vision.documentscanner.GmsDocumentScanning
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import app.benefits.header.Helpers.navigateSafely
import extensions.getParcelableCompat
import extensions.showPopup
import app.auth.flow.FeatureFlag
import androidx.appcompat.widget.PopupMenu as ClaimPopupMenu
import app.support.ThemeStyle
import timber.log.Timber
import java.util.UUID

class ClaimActivity : ComponentActivityBase(0), ClaimScreenHost, ActionListener {

    /**
     * Created lazily and scoped to this activity, so it outlives configuration changes;
     * getAttachmentViewModel hands out this same instance.
     */
    val viewModel by viewModels<ClaimAttachmentViewModel>()

    /**
     * Read by onCameraResult and onPhotoResult after the camera returns, and saved under
     * camera_uri_key because the activity may be recreated while the camera is open.
     */
    var cameraUri: Uri? = null
    /**
     * Non-null only while a submission result still waits to be shown.
     */
    private var pendingSuccessData: ClaimSubmissionSuccessData? = null

    /**
     * Set in onCreate from the nav host fragment; using it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Chooses between appending (true) and replacing (false) in uploadImages and in every result
     * handler except onCameraResult; saved under more_documents_key.
     */
    var moreDocuments = false

    /**
     * Only a granted permission opens the PDF-filtered gallery; a denial does nothing, so the user
     * sees neither a picker nor a message.
     */
    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            galleryLauncher.launch("application/pdf")
        }
    }

    /**
     * Used only below API 33 by the Document source, where READ_EXTERNAL_STORAGE has to be granted
     * before the gallery opens.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onStoragePermissionResult(it)
        }

    /**
     * Always appends the photo, whatever moreDocuments says; a cancelled capture or a null
     * cameraUri adds nothing.
     */
    private fun onCameraResult(success: Boolean) {
        if (success && cameraUri != null) {
            val picturesUri = listOf(cameraUri!!)
            viewModel.addVisualMediaImagesFromUris(picturesUri)
        }
    }

    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            onCameraResult(it)
        }

    /**
     * Configured for JPEG output only, so onScanResult normally gets pages rather than a PDF.
     */
    private val scanClient = GmsDocumentScanning.getClient(
        GmsDocumentScannerOptions.Builder()
            .setResultFormats(GmsDocumentScannerOptions.RESULT_FORMAT_JPEG)
            .build()
    )

    /**
     * A PDF takes priority: when both a PDF and pages are present, only the PDF URI is used. In
     * append mode a PDF is added as a document and pages as images, while in replace mode both go
     * through clearImagesAndAddDocumentsFromUris. A non-OK result code or a null parsed result is
     * ignored.
     */
    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val scanResult = GmsDocumentScanningResult.fromActivityResultIntent(result.data)
            scanResult?.let { isSuccessful ->
                if (isSuccessful.pdf != null) {
                    val uri = isSuccessful.pdf?.uri
                    if (uri != null) {
                        if (moreDocuments) {
                            viewModel.addPdfDocumentsFromUris(listOf(uri))
                        } else {
                            viewModel.clearImagesAndAddDocumentsFromUris(listOf(uri))
                        }
                    }
                } else if (isSuccessful.pages != null) {
                    // Pages map to their image URIs in order, so a three-page scan passes a list
                    // of three URIs in one call.
                    isSuccessful.pages?.map { it.imageUri }?.let { listOf ->
                        if (moreDocuments) {
                            viewModel.addVisualMediaImagesFromUris(listOf)
                        } else {
                            viewModel.clearImagesAndAddDocumentsFromUris(listOf)
                        }
                    }
                }
            }
        }
    }

    /**
     * Launched by navigateToCameraScreen with the IntentSender the scanner client supplies, not
     * with a plain Intent.
     */
    val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            onScanResult(it)
        }

    /**
     * PickVisualMedia returns at most one URI, or null on cancel; the URI is wrapped in a list to
     * reuse the multi-URI view-model calls.
     */
    private fun onPickMediaResult(result: Uri?) {
        if (result != null) {
            val uris = listOf(result)

            if (moreDocuments) {
                viewModel.addVisualMediaImagesFromUris(uris)
            } else {
                viewModel.clearImagesAndAddDocumentsFromUris(uris)
            }
        }
    }

    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            onPickMediaResult(it)
        }

    /**
     * filterIsInstance drops null entries, so [uri, null] becomes [uri]. An empty result means the
     * picker was cancelled: in append mode the current destination is popped, and in replace mode
     * nothing happens.
     */
    private fun onDocumentsResult(result: List<Uri?>) {
        if (result.isNotEmpty()) {
            val uris = result.filterIsInstance<Uri>()
            if (moreDocuments) {
                viewModel.addPdfDocumentsFromUris(uris)
            } else {
                viewModel.clearImagesAndAddDocumentsFromUris(uris)
            }
        } else {
            if (moreDocuments) {
                navController.popBackStack()
            }
        }
    }

    val documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) {
            onDocumentsResult(it)
        }

    /**
     * Follows the same rules as onCameraResult, except that moreDocuments chooses between
     * appending and replacing.
     */
    private fun onPhotoResult(isSuccessful: Boolean) {
        if (isSuccessful && cameraUri != null) {
            if (moreDocuments) {
                viewModel.addVisualMediaImagesFromUris(listOf(cameraUri!!))
            } else {
                viewModel.clearImagesAndAddDocumentsFromUris(listOf(cameraUri!!))
            }
        }
    }

    private val photoLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            onPhotoResult(it)
        }

    /**
     * Follows the same rules as onDocumentsResult; in append mode the PDFs picked from the gallery
     * are added as documents.
     */
    private fun onGalleryResult(result: List<Uri?>) {
        if (result.isNotEmpty()) {
            val uris = result.filterIsInstance<Uri>()
            if (moreDocuments) {
                viewModel.addPdfDocumentsFromUris(uris)
            } else {
                viewModel.clearImagesAndAddDocumentsFromUris(uris)
            }
        } else {
            if (moreDocuments) {
                navController.popBackStack()
            }
        }
    }

    /**
     * Launched only from onStoragePermissionResult, with the application/pdf filter.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) {
            onGalleryResult(it)
        }

    /**
     * Inner, so it can reach the activity's view model, navController and navigation methods;
     * registered without a handler, so onReceive runs on the main thread.
     */
    inner class AppBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Throws IllegalArgumentException for an intent with no action. The receiver is
            // registered as not exported, so only this app's broadcasts reach it. Each one goes to
            // the fragments as request 333's result too (the upload sheet's progress and failures).
            onActivityResult(333, RESULT_OK, intent)
            // SUBMIT_ERROR is in the filter but has no branch here, so it reaches the fragments
            // only through the replay above; any other action falls through silently.
            when (requireNotNull(intent.action)) {
                "com.nib.claim.SINGLE_DOCUMENT_UPLOAD_SUCCESS" -> {
                    // The safe cast yields null both for a missing extra and for one of another
                    // type, and then nothing is recorded.
                    val documentModel =
                        intent.getSerializableExtra("documentModel") as? DocumentModel
                    documentModel?.let {
                        viewModel.uploadDocumentSuccessHandler(it)
                    }
                }

                "com.nib.claim.IMAGE_UPLOAD_PROCESS_FAIL" -> {
                    // The image-processing failure and the single-document failure are handled
                    // identically.
                    viewModel.resetScreenState()
                    viewModel.showUploadErrorDialog()
                }

                "com.nib.claim.SINGLE_DOCUMENT_UPLOAD_FAIL" -> {
                    viewModel.resetScreenState()
                    viewModel.showUploadErrorDialog()
                }

                "com.nib.claim.CLAIM_SUBMISSION_ALL_IMAGES_UPLOAD_SUCCESS" -> {
                    // A missing or mistyped extra yields null, and the flow stays on its current
                    // screen.
                    val claimSubmissionSuccessData =
                        IntentCompat.getParcelableExtra(
                            intent,
                            "claimSubmissionSuccessData",
                            ClaimSubmissionSuccessData::class.java
                        )
                    if (claimSubmissionSuccessData != null) {
                        navigateToSubmission(claimSubmissionSuccessData)
                    }
                }

                "claimSubmissionCheckingStatusStarted" -> {
                    viewModel.isCheckingUploadStatus = true
                }

                "claimSubmissionProcessCompleted" -> {
                    // The loading sheet is hidden before the session is cleared and the activity
                    // finishes.
                    viewModel.hideLoadingBottomSheet()
                    finishClaim()
                }

                "claimSubmissionClaimsRejected" -> {
                    viewModel.showClaimsRejected()
                }

                "claimEtaSubmissionProcessCompleted" -> {
                    val claimEtaSubmissionSuccessData =
                        IntentCompat.getParcelableExtra(
                            intent,
                            "claimEtaSubmissionResponseData",
                            ClaimEtaSubmissionSuccessData::class.java
                        )
                    if (claimEtaSubmissionSuccessData != null) {
                        // Goes to the ETA result directly, without the loading-sheet check that
                        // navigateToSubmission makes.
                        val action = ClaimEtaResultDirections(
                            claimEtaSubmissionSuccessData
                        )
                        navController.navigate(action)
                    }
                }
            }
        }
    }

    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy;
     * unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    private val uploadReceiver = AppBroadcastReceiver()

    /**
     * Closes the loading sheet before navigating, because the success screen must not open
     * underneath it. If the lookup throws, the data is kept until navigation succeeds, so onResume
     * can navigate again.
     * Navigation is still attempted afterwards; if that fails, a toast is shown and the claim
     * ends.
     */
    fun navigateToSubmission(claimSubmissionSuccessData: ClaimSubmissionSuccessData) {
        try {
            // The cast throws if the fragment is missing or of another type, and the catch below
            // takes that case.
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The flag decides which loading-sheet class to look for among the nav host's
            // children, so with the flag on a ClaimSubmissionLoadingSheet is not detected, and
            // with it off a ClaimSubmissionV2LoadingSheet is not.
            val isBottomSheetOpen = if (featureFlagStore.isEnabled(FeatureFlag.CLAIMS_V2_EXPERIENCE)) {
                navHostFragment.childFragmentManager.fragments
                    .any { it is ClaimSubmissionV2LoadingSheet }
            } else {
                navHostFragment.childFragmentManager.fragments
                    .any { it is ClaimSubmissionLoadingSheet }
            }
            if (isBottomSheetOpen) {
                // One pop removes the top back-stack entry before the success destination is
                // pushed.
                navController.popBackStack()
            }
        } catch (e: Exception) {
            // Kept so that onResume can navigate again
            pendingSuccessData = claimSubmissionSuccessData
        }
        try {
            val action = ClaimSubmissionDirections(claimSubmissionSuccessData)
            navController.navigate(action)
            pendingSuccessData = null
        } catch (e: Exception) {
            Timber.e(e, "Failed to navigate to ClaimSubmissionFragment")
            Toast.makeText(
                this,
                R.string.submission_error_toast,
                Toast.LENGTH_LONG
            ).show()
            finishClaim()
        }
    }

    /**
     * Clears the claim session's id and status, then finishes, running the reverse shared-element
     * transition when one is set.
     */
    fun finishClaim() {
        with(viewModel.claimSession) {
            claimId = null
            claimStatus = null
        }
        supportFinishAfterTransition()
    }

    /**
     * Forwards every result to each top-level fragment and to their direct children, so fragments
     * inside the nav host receive it; deeper descendants do not. The receiver calls this with
     * request code 333 to replay each broadcast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
            fragment.childFragmentManager.fragments.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun startImageSource(
        item: ClaimCategoryItem,
        source: CaptureType,
        screen: AnalyticsScreen
    ) {
        // Set before any picker launches, so the category is saved with the activity state if the
        // picker causes recreation.
        viewModel.selectedCategory = item

        when (source) {
            CaptureType.Scan -> {
                analyticsTracker.trackEvent("claim_scan_with_camera_clicked", context = this, screen = screen)
                // The start intent arrives asynchronously: on success the IntentSender goes to
                // navigateToCameraScreen, and on failure the generic error dialog is shown.
                val scanIntentTask = scanClient.getStartScanIntent(this)
                scanIntentTask.addOnSuccessListener(::navigateToCameraScreen)
                scanIntentTask.addOnFailureListener(::onScanFailure)
            }

            CaptureType.Photo -> {
                analyticsTracker.trackEvent("claim_photo_clicked", context = this, screen = screen)
                // Opens the system photo picker for a single image; no permission is requested.
                val request =
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                pickMediaLauncher.launch(request)
            }

            CaptureType.Document -> {
                analyticsTracker.trackEvent("claim_document_clicked", context = this, screen = screen)
                // From API 33 the multi-select document picker needs no storage permission and
                // accepts PDFs and any image type. Below it, only PDFs can be picked, and only
                // once the permission is granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    documentPickerLauncher.launch(
                        arrayOf(
                            "application/pdf",
                            "image/*"
                        )
                    )
                } else {
                    storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        }
    }

    override fun getAttachmentViewModel(): ClaimAttachmentViewModel {
        return viewModel
    }

    /**
     * With at least one scan, the claim ends only through the dialog's positive button; with none,
     * it ends at once. The back button also lands here, with CLAIM_CATEGORIES as the screen.
     */
    override fun cancelReview(screen: AnalyticsScreen) {
        analyticsTracker.trackEvent("claim_review_cancel_clicked", context = this, screen = screen)
        if (viewModel.existingScans.isNotEmpty()) {
            activityTracker.showDialog(
                title = resources.getString(R.string.claim_exit_title),
                message = resources.getString(R.string.claim_exit_message),
                negativeButtonText = resources.getString(R.string.claim_exit_cancel),

                positiveButtonText = resources.getString(R.string.claim_exit_ok),
                positiveColor = R.color.member_detail_discard_color,
                onPositiveClick = { finishClaim() }
            )
        } else {
            finishClaim()
        }
    }

    /**
     * Opens the image review screen and clears the selection first. For an id, it records the
     * index of the first scan at that position (-1 if none), removes every scan with that position
     * and publishes the removed ones through scans. For example, positions [3, 7, 7] with id 7
     * give index 1, leave [3] and publish two scans. A null id only navigates.
     */
    override fun removeClaimImage(scanId: Int?) {
        navController.navigate(ActionOnlyNavDirections(R.id.claimsImageReviewFragment))
        viewModel.selectedIndex = -1
        scanId?.let { id ->
            with(viewModel) {
                selectedIndex = existingScans.indexOfFirst { it.position == id }
                val removedScans = existingScans.filter { it.position == id }
                existingScans.removeAll(removedScans.toSet())
                scans.value = removedScans
            }
        }
    }

    override fun navigateToClaimCategory(fromScreen: AnalyticsScreen, disabled: Boolean) {
        navController.navigate(ClaimSubmissionDirections.toClaimCategory(fromScreen, disabled))
    }

    /**
     * In append mode the URIs join the current scan's id, and they are dropped when there is none.
     * Otherwise the id is the hash of a random UUID string, which can be any Int, negative
     * included, and removeClaimImage(null) then opens the review screen with nothing selected.
     */
    override fun uploadImages(uris: List<Uri>) {
        if (moreDocuments) {
            val scanId = viewModel.currentScanId()
            scanId?.let { value ->
                viewModel.convertUriUsingIO(uris, value)
            }
        } else {
            val scanId = UUID.randomUUID().toString()
            viewModel.convertUriUsingIO(uris, scanId.hashCode())
            removeClaimImage(null)
        }
    }

    override fun navigateUp() {
        navigateSafely(R.id.action_global_claimSummaryFragment, navController)
    }

    override fun showErrorDialog() {
        activityTracker.showDialog(
            title = resources.getString(R.string.claims_v2_generic_error_title),
            message = resources.getString(R.string.claims_v2_generic_error_message)
        )
    }

    override fun showCategoryMenu(
        item: ClaimCategoryItem,
        anchor: View,
        gravity: Int,
        screen: AnalyticsScreen
    ) {
        // Inflates the category menu, sends its clicks to a ClaimActivityCallbacks built for this
        // item and screen, and shows it at the anchor with the given gravity.
        ClaimPopupMenu(this, anchor, gravity)
            .apply {
                this.menuInflater.inflate(R.menu.claim_category_more_info, menu)
                setOnMenuItemClickListener(ClaimActivityCallbacks(this@ClaimActivity, item, screen))
            }
            .showPopup(this, anchor, gravity)
    }

    /**
     * Receives the IntentSender from the scanner task's success listener.
     */
    private fun navigateToCameraScreen(intentSender: IntentSender) {
        scanLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }

    /**
     * The exception is neither logged nor shown; the user sees only the generic error dialog.
     */
    private fun onScanFailure(exception: Exception) {
        showErrorDialog()
    }

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("camera_uri_key", cameraUri)
        outState.putParcelable("category_key", viewModel.selectedCategory)
        outState.putParcelableArray("claims", viewModel.existingScans.toTypedArray())
        outState.putBoolean("questionResponse", viewModel.questionResponse)
        outState.putBoolean("more_documents_key", moreDocuments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_claims)
        // The filter lists nine actions; the receiver has branches for eight of them.
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.nib.claim.SUBMIT_ERROR")
        intentFilter.addAction("com.nib.claim.CLAIM_SUBMISSION_ALL_IMAGES_UPLOAD_SUCCESS")
        intentFilter.addAction("com.nib.claim.SINGLE_DOCUMENT_UPLOAD_FAIL")
        intentFilter.addAction("com.nib.claim.SINGLE_DOCUMENT_UPLOAD_SUCCESS")
        intentFilter.addAction("claimSubmissionCheckingStatusStarted")
        intentFilter.addAction("com.nib.claim.IMAGE_UPLOAD_PROCESS_FAIL")
        intentFilter.addAction("claimSubmissionClaimsRejected")
        intentFilter.addAction("claimSubmissionProcessCompleted")
        intentFilter.addAction("claimEtaSubmissionProcessCompleted")

        registerReceiver(
            uploadReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )

        // Back presses never pop the navigation stack; cancelReview decides instead, and it may
        // ask for confirmation and then finishes the whole activity.
        onBackPressedDispatcher.addCallback(this) { cancelReview(AnalyticsScreen.CLAIM_CATEGORIES) }
        // The nav host lives in activity_claims, so setContentView has to run first.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.findNavController()

        // An event that is not a List is ignored through the early return; a list goes to
        // uploadImages.
        viewModel.events.observe(this) {
            uploadImages(it as? List<Uri> ?: return@observe)
        }
        viewModel.uploadError.observe(this) {
            showErrorDialog()
        }
        // Runs only on recreation and restores what onSaveInstanceState wrote.
        savedInstanceState?.let { bundle ->
            cameraUri = bundle.getParcelableCompat("camera_uri_key", Uri::class.java)
            val claims = BundleCompat.getParcelableArray(bundle, "claims", ImageScan::class.java)
                ?.toList()
                ?.map { it as ImageScan }

            val questionResponse = bundle.getBoolean("questionResponse", false)
            viewModel.questionResponse = questionResponse

            claims?.let { restoredScans ->
                val mutableList = restoredScans.toMutableList()
                with(viewModel) {
                    // Clearing before adding keeps the scans from doubling when the view model
                    // survived a configuration change.
                    existingScans.clear()
                    existingScans.addAll(mutableList)
                }
            }
            bundle.getParcelableCompat("category_key", ClaimCategoryItem::class.java)?.let {
                viewModel.selectedCategory = it
            }

            // A missing key reads as false, which means replace mode.
            moreDocuments = bundle.getBoolean("more_documents_key")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(uploadReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Navigate to the submission result kept while the loading sheet could not be closed
        pendingSuccessData?.let {
            navigateToSubmission(it)
            pendingSuccessData = null
        }
    }

    /**
     * Web and email actions need a link and are dropped without one. An app link passes the
     * lowercased target name and the link, either of which may be null, with false as the third
     * argument. Any other type is only logged.
     */
    override fun onAction(action: ActionV2) {
        when (action.type) {
            ActionV2.Type.WebLink -> {
                action.link?.let {
                    navigationHandler.openPortalUrl(it)
                }
            }

            ActionV2.Type.AppLink -> {
                navigationHandler.navigate(
                    action.target?.name?.lowercase(),
                    action.link,
                    false
                )
            }

            ActionV2.Type.EmailLink -> {
                action.link?.let {
                    sendEmail(it)
                }
            }

            else -> {
                Timber.d("action type not supported")
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * The claim flow, with the claim record's [source] as the "claim_record_source" extra
         * (ClaimOnboarding passes on its own; a null one is put as it is).
         */
        fun createIntent(context: android.content.Context, source: app.shared.core.features.claims.records.ClaimRecordSource?): Intent =
            Intent(context, ClaimActivity::class.java).putExtra("claim_record_source", source)
    }

    /**
     * These three overrides supply the colour, the theme and the transition name for the
     * activity's transition.
     */
    override fun getTransitionExtra(): Any? {
        return getColor(R.color.blue)
    }

    override fun getTransitionConfig(): ThemeStyle {
        return ClaimsThemeStyle
    }

    override fun getTransitionNameForView(): String =
        getString(R.string.claims_title)
}
