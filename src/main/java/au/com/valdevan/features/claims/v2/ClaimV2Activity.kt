/*
 * Runs one claim flow: it hosts the claim navigation graph, gathers documents from the camera, the
 * gallery or a picked PDF, and routes the user through preview, summary and submission screens.
 * Captured and picked images go through processImage with a camera or gallery callback, while a
 * PDF is copied to a cache file and handed to the view model, whose scan result is observed in
 * onCreate and size-checked before preview. The view model's image list and selected category,
 * plus cameraUri, are the shared state and are saved and restored across recreation. A source is
 * always chosen in launchSource first, which stores the category and then requests the permission
 * whose result starts the matching picker or camera.
 */
package au.com.valdevan.features.claims.v2

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import au.com.valdevan.R
import au.com.valdevan.common.utils.PdfHelper
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.models.ImageScan
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.navigation2.BaseInsetsActivity as BaseActivity
import core.mobile.shared.app.screens.claim.CameraImageCallback
import core.mobile.shared.app.screens.claim.ClaimNavigation
import core.mobile.shared.app.screens.claim.ClaimSheetFragment
import core.mobile.shared.app.screens.claim.GalleryImageCallback
import core.mobile.shared.app.screens.source.ClaimSourceType
import core.mobile.shared.util.getLocalizedString
import core.mobile.shared.util.getStringByKey
import core.mobile.shared.util.openAction
import core.mobile.shared.util.scan.RepoResult
import core.mobile.shared.util.scan.contract.GalleryContract
import core.mobile.shared.util.scan.contract.ImageEditContract
import core.mobile.shared.util.scan.processImage
import core.mobile.shared.util.scan.totalSize
import io.sentry.Sentry
import retrofit2.HttpException
import java.io.File
import java.io.FileOutputStream
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ClaimV2Activity : BaseActivity(), ClaimNavigation {
    /**
     * Assigned in onCreate from the nav host fragment; every navigation method here depends on
     * that having run.
     */
    private lateinit var navController: NavController
    private val viewModel: ClaimsViewModelV2 by viewModels()
    /**
     * Holds a reference number while a submission navigation could not complete; onResume replays
     * it through navigateToSubmission and then clears it.
     */
    private var pendingReferenceNo: String? = null


    companion object {
        const val UNSET_VALUE = 0
        /**
         * Argument keys shared by the preview and summary destinations; a preview gets either one
         * image with its rotation and source, or a PDF page array with the single-image keys set
         * to null and -1.
         */
        private const val BUNDLE_IMAGE_SCAN_LIST = "listPhotos"
        private const val BUNDLE_IMAGE_SCAN = "imageScan"
        private const val BUNDLE_IMAGE_ROTATION = "originalRotation"
        private const val BUNDLE_IMAGE_SOURCE = "imageSource"
    }

    /**
     * Read only for the "imageMaxAspectSize" limit passed to processImage, which falls back to
     * 1200 when the key is absent.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Keeps the FileProvider uri of the file the camera writes into, from the permission grant
     * until the TakePicture result; it is saved and restored so the result can still be matched
     * after recreation.
     */
    private var cameraUri: Uri? = null

    /**
     * The launchers are property initializers so they are registered before the activity starts,
     * which registerForActivityResult requires.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The random UUID prefix, together with the suffix createTempFile adds, gives each
            // capture its own file.
            val imageFile = File.createTempFile("ClaimPic_${UUID.randomUUID()}", ".png", dir)
            imageFile.createNewFile()
            // getUriForFile throws if this authority has no matching provider configuration, so
            // the authority string must stay in step with the manifest.
            cameraUri = FileProvider.getUriForFile(applicationContext, "au.com.valdevan.fileprovider", imageFile)
            cameraUri?.let { cameraCaptureLauncher.launch(it) }
        } else {
            // A denial routes to the permission-denied screen, passing the denied permission so
            // that screen can show it.
            navigatePermissionDenied(arrayOf(Manifest.permission.CAMERA))
        }
    }

    private val galleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            galleryLauncher.launch(Unit)
        } else {
            navigatePermissionDenied(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * When the capture is cancelled or fails, isSuccess is false and nothing happens; the user
     * stays on the current screen.
     */
    private val cameraCaptureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
        cameraUri?.let { uri ->
            if (isSuccess) {
                try {
                    // In this file imageSource is 1 for camera captures and 2 for gallery picks;
                    // the filter flag is read once per image.
                    val imageScan = ImageScan(
                        imageSource = 1,
                        isImageFilterEnabled = featureToggles.isEnabled(FeatureFlag.CAMERA_IMAGE_FILTER_ENABLED)
                    )
                    processImage(
                        image = imageScan,
                        source = uri,
                        contentResolver = contentResolver,
                        featureToggles = featureToggles,
                        maxImageResolution = sharedPreferences.getInt("imageMaxAspectSize", 1200),
                        callback = CameraImageCallback(this)
                    )
                } catch (exp: Exception) {
                    // Only exceptions thrown while processImage is called land here; they are
                    // reported and shown as a toast without leaving the current screen.
                    reportException(exp)
                    showToast(getString(R.string.claim_process_image_error))
                }
            }
        }
    }

    private val galleryLauncher =
        registerForActivityResult(GalleryContract()) { uri ->
            if (uri != null) {
                try {
                    val imageScan = ImageScan(
                        imageSource = 2,
                        isImageFilterEnabled = featureToggles.isEnabled(FeatureFlag.CAMERA_IMAGE_FILTER_ENABLED)
                    )
                    processImage(
                        image = imageScan,
                        source = uri,
                        contentResolver = contentResolver,
                        featureToggles = featureToggles,
                        maxImageResolution = sharedPreferences.getInt("imageMaxAspectSize", 1200),
                        callback = GalleryImageCallback(this)
                    )
                } catch (exp: Exception) {
                    reportException(exp)
                    showToast(getString(R.string.claim_process_image_error))
                }
            }
        }

    private val pdfPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // OpenDocument is limited to the PDF mime type, so only PDF documents can be chosen.
            pdfPickerLauncher.launch(arrayOf("application/pdf"))
        } else {
            navigatePermissionDenied(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Copies the content at the uri into a cache file with a fixed name, so each call overwrites
     * the previous copy. The extension comes from the resolved mime type: "application/pdf" maps
     * to "pdf", giving temp_pdf_file.pdf, while an unknown type leaves the name without an
     * extension.
     */
    fun copyUriToTempFile(context: Context, uri: Uri): File {
        val mimeType = context.contentResolver.getType(uri)
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val tempFile = File(context.cacheDir, "temp_pdf_file${extension?.let { ".$it" } ?: ""}")

        tempFile.createNewFile()

        // FileOutputStream truncates the file; if openInputStream returns null the copy block is
        // skipped and the file is returned empty.
        FileOutputStream(tempFile).use { output ->
            context.contentResolver.openInputStream(uri)?.use { input ->
                val buffer = ByteArray(8 * 1024)
                var bytesRead: Int
                // Copies in 8 KiB chunks until read returns -1: a 20,000-byte document is written
                // as 8192, 8192 and 3616 bytes.
                while (input.read(buffer).also { bytesRead = it } > 0) {
                    output.write(buffer, 0, bytesRead)
                }
            }
            output.flush()
        }
        return tempFile
    }

    private val pdfPickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.let {
                try {
                    // The copy is made first because scanPdf takes a File, not a content uri.
                    val file = copyUriToTempFile(this, it)
                    viewModel.scanPdf(file)
                } catch (e: Exception) {
                    // Any failure while copying or starting the scan shows the "not supported"
                    // dialog and returns the user to the summary.
                    showPdfError(R.string.error_message_pdf_not_supported_title, R.string.error_message_pdf_not_supported_body)
                    navigateToSummary()
                }
            }
        }

    /**
     * Writes the edit back into the review view model, if the reference is set and still yields
     * one; otherwise the result is dropped.
     */
    private val imageScanLauncher = registerForActivityResult(ImageEditContract()) { maybeNewImage ->
        viewModel.reviewPhotoViewModelRef?.get()?.let { reviewModel ->
            val image = reviewModel.zoomedImage.value?.first ?: reviewModel.selectedImages.last()
            // Without a zoomed image the write-back goes to the last index.
            val index = reviewModel.zoomedImage.value?.second ?: reviewModel.selectedImages.lastIndex

            // Photo mode hands the image to editComplete; any other mode replaces the entry at the
            // index chosen above.
            if (reviewModel.isPhotoMode) {
                reviewModel.editComplete(image)
            } else {
                reviewModel.selectedImages[index] = image
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_claim_v2)

        // Claim submission progress arrives as these three broadcast actions, all handled by
        // submitReceiver.
        val filter = IntentFilter().apply {
            addAction("com.nib.claim.SUBMIT_ERROR")
            addAction("com.nib.claim.SUBMIT_SUCCESS")
            addAction("com.nib.claim.SUBMIT_UPLOAD_START")
        }
        // RECEIVER_NOT_EXPORTED keeps other apps from sending these actions to the receiver; the
        // registration is undone in onDestroy.
        ContextCompat.registerReceiver(this, submitReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // The cast fails if the layout's navHostFragment is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = NavHostFragment.findNavController(navHostFragment)

        // Observe UI events from the ViewModel.
        viewModel.events.observe(this) { event ->
            when (event) {
                is ClaimsViewModelV2.ChecklistUiEvent.OpenChecklist -> {
                    // Tells the Checklist Fragment that it was launched by a claim.
                    val args = Bundle().apply {
                        putBoolean("is_claim_launch_mode", true)
                    }
                    navController.navigate(R.id.claimChecklistFragment, args)
                }
                is ClaimsViewModelV2.ChecklistUiEvent.ChecklistSeen -> {
                   // Once the checklist has been seen, the flow moves on to the category list.
                   navController.navigate(R.id.action_global_go_to_claim_categories)
                }
                ClaimsViewModelV2.ChecklistUiEvent.FinishClaim -> {
                    finishClaim()
                }
                ClaimsViewModelV2.ChecklistUiEvent.ShowSummary -> {
                    navigateToSummary()
                }
            }
        }

        // Observe the scan results from the PDF import.
        viewModel.scanResultsData.observe(this) { result ->
            when (result) {
                is RepoResult.Success -> {
                    val imageScans = result.data

                    // Both checks use >=, so reaching the limit exactly counts as exceeded.
                    // Example with a 10,000,000-byte limit and 7,000,000 bytes already collected:
                    // a 4,000,000-byte PDF gives 11,000,000, the total is exceeded but not the
                    // single limit, so the else branch runs; a 12,000,000-byte PDF trips the
                    // single-document branch.
                    val maxDocumentSizeInBytes = viewModel.getMaxTotalSize()
                    val addedImageScanSum = imageScans.totalSize()
                    val totalPhotosSize = viewModel.getTotalImageSize()
                    c0.a.a.d.a("Validating file sizes: totalPhotosSize=$totalPhotosSize fileSize=$addedImageScanSum MAX_ALLOWED=$maxDocumentSizeInBytes")
                    val isTotalDocumentSizeExceeded = totalPhotosSize + addedImageScanSum >= maxDocumentSizeInBytes
                    val isSingleDocumentSizeExceeded = addedImageScanSum >= maxDocumentSizeInBytes

                    when {
                        isTotalDocumentSizeExceeded.not() -> {
                            // Every page is tagged with the category chosen in launchSource before
                            // the preview opens.
                            imageScans.forEach { image -> image.category = viewModel.selectedCategory }

                            navController.navigate(
                                R.id.action_global_goto_claim_preview,
                                bundleOf(
                                    BUNDLE_IMAGE_SCAN to null,
                                    BUNDLE_IMAGE_ROTATION to -1,
                                    BUNDLE_IMAGE_SOURCE to -1,
                                    "pdfImageScans" to imageScans.toTypedArray()
                                )
                            )
                        }
                        isSingleDocumentSizeExceeded -> {
                            // Integer division truncates the megabyte count used in the analytics
                            // text: 5,500,000 bytes becomes "5".
                            val maxSize = (maxDocumentSizeInBytes / 1000000).toString()
                            analyticsTracker.trackEvent("Claim document exceeded $maxSize mb", null, "claim_submission_error", this)
                            showErrorDialog(
                                title = getStringByKey("error_message_claim_document_size_single_title"),
                                body = getStringByKey("error_message_claim_document_size_single_description")
                            )
                            navigateToSummary()
                        }
                        else -> showDocumentSizeError(maxDocumentSizeInBytes)
                    }
                }
                is RepoResult.Failure -> {
                    // Only the two listed error types show a dialog; every failure, listed or not,
                    // ends on the summary screen.
                    when (val error = result.error) {
                        is PdfHelper.PdfBitmapExtractionException.TooManyPages ->  showPdfError(R.string.error_message_pdf_fail_loading_title, R.string.error_message_pdf_too_many_pages)
                        is PdfHelper.PdfBitmapExtractionException.Unknown -> showPdfError(R.string.error_message_pdf_fail_loading_title, R.string.error_message_pdf_fail_loading_body)
                    }
                    navigateToSummary()
                }
            }
        }

        // Restores what onSaveInstanceState stored, under the same keys; the list is cleared
        // before refilling so a view model that survived recreation does not end up with
        // duplicates.
        savedInstanceState?.let {
            // Each restored element is cast to ImageScan, so anything else in the array throws.
            val imageScans = it.getParcelableArray("claims")
                ?.map { imageScan -> imageScan as ImageScan }
                ?.toCollection(ArrayList())
            imageScans?.let {
                viewModel.imageScans.clear()
                viewModel.imageScans.addAll(ArrayList(imageScans))
            }
            it.getParcelable<ClaimCategoryItem>("category_key")?.let { claimCategoryItem ->
                viewModel.selectedCategory = claimCategoryItem
            }
            cameraUri = it.getParcelable("camera_uri_key")
        }
    }

    /**
     * Paired with the registration in onCreate; a second unregister of the same receiver would
     * throw IllegalArgumentException.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(submitReceiver)
    }

    // Forwards claim submission broadcasts to the fragments as an activity result.
    val submitReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Every received action is passed on with the same fixed request code and RESULT_OK;
            // the intent, with its action, goes through unchanged to onActivityResult, which fans
            // it out to the fragments.
            onActivityResult(333, RESULT_OK, intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays a submission navigation that was deferred earlier, once the activity is in the
        // foreground again.
        pendingReferenceNo?.let {
            navigateToSubmission(it)
            pendingReferenceNo = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = outState
        // These three values are read back in onCreate; the keys must match there.
        bundle.putParcelable("camera_uri_key", cameraUri)
        bundle.putParcelable("category_key", viewModel.selectedCategory)
        bundle.putParcelableArray("claims", viewModel.imageScans.toTypedArray())
    }

    override fun navigateToSubmission(referenceNo: String) {
        // If the sheet cannot be dismissed, the reference number is kept for onResume unless the
        // navigation below reaches the submission screen (a navigate() after the state is saved is
        // ignored). Navigation below is still attempted either way.
        try {
            (supportFragmentManager.findFragmentByTag(ClaimSheetFragment::class.java.name) as BottomSheetDialogFragment).o1()
        } catch (e: Exception) {
            pendingReferenceNo = referenceNo
        }

        try {
            val bundle = bundleOf("referenceNumber" to referenceNo)
            navController.navigate(R.id.action_claimSummaryFragment_to_claimSubmissionFragmentV2, bundle)
            if (navController.currentDestination?.id == R.id.claimSubmissionFragmentV2) pendingReferenceNo = null
        } catch (e: Exception) {
            // A navigation failure is recorded in both crash reporters, shown as a toast, and ends
            // the claim.
            val ex = Exception("Failed to navigate to ClaimSubmissionFragment", e)
            FirebaseCrashlytics.getInstance().recordException(ex)
            Sentry.captureException(ex)
            Toast.makeText(this, R.string.claiming_message_upload_error, Toast.LENGTH_LONG).show()
            finishClaim()
        }
    }

    fun navigateToPreview(imageScan: ImageScan, imageRotation: Int, imageSource: Int) {
        // The size is taken from the image file on disk at this point, so it matches the file the
        // preview shows.
        imageScan.size = File(imageScan.image.path()).length()
        navController.navigate(
            R.id.action_global_goto_claim_preview,
            bundleOf(
                "pdfImageScans" to null,
                BUNDLE_IMAGE_SCAN to imageScan,
                BUNDLE_IMAGE_ROTATION to imageRotation,
                BUNDLE_IMAGE_SOURCE to imageSource
            )
        )
    }

    override fun navigateToContactUs(fromScreen: String) {
        val bundle = bundleOf(
            "fromScreen" to fromScreen,
            "isModal" to true
        )
        // NavController throws IllegalArgumentException if the current destination has no such
        // action, so this only works from the additional document screen.
        navController.navigate(R.id.action_additionalDocumentFragment_to_contactUsFragment, bundle)
    }

    override fun navigateToSummary() {
        // The summary gets a snapshot array of the current images, not the live list.
        val images = viewModel.imageScans.toTypedArray()
        navController.navigate(
            R.id.action_global_claimSummaryFragment,
            bundleOf(BUNDLE_IMAGE_SCAN_LIST to images)
        )
    }

    override fun navigateToChecklist() {
        navController.navigate(R.id.claimChecklistFragment, null)
    }

    fun navigatePermissionDenied(permissions: Array<String>) {
        navController.navigate(
            R.id.action_global_permissionDenied,
            bundleOf("permissions" to permissions)
        )
    }

    override fun finishClaim() {
        // The repository flag is reset before finishing, so the next claim does not start from the
        // summary because of this one.
        viewModel.repository.shouldStartWithSummaryScreen = null
        finish()
    }

    override fun confirmCancel() {
        analyticsTracker.trackEvent("claim_review_cancel_clicked", context = this)
        // The confirmation only appears when images have been collected; with none, the claim ends
        // at once.
        if (viewModel.imageScans.isNotEmpty()) {
            MaterialAlertDialogBuilder(this).run {
                setTitle(getLocalizedString(R.string.claim_summary_cancelConfirmation_title))
                setMessage(getLocalizedString(R.string.claim_summary_cancelConfirmation_message))
                // The negative button ends the claim; the positive button just closes the dialog.
                setNegativeButton(getLocalizedString(R.string.claim_summary_cancelConfirmation_cancelButton)) { _, _ -> finishClaim() }
                setPositiveButton(getLocalizedString(R.string.claim_summary_cancelConfirmation_dontCancel), null)
                create().run {
                    window?.apply {
                        attributes?.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                        // Assigning the attributes back pushes the edited width and height into
                        // the window.
                        attributes = this.attributes
                    }
                    // The buttons are only reachable once the dialog is showing, so the colour is
                    // set in the show listener.
                    setOnShowListener {
                        getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getColor(R.color.alertErrorTextNoBG))
                    }
                    show()
                }
            }
        } else {
            finishClaim()
        }
    }

    override fun onBackPressed() {
        // From the summary, back asks for confirmation; on the submission or payment screens it
        // ends the claim; everywhere else it uses the default back handling.
        when (navController.currentDestination?.id) {
            R.id.claimSummaryFragment -> confirmCancel()
            R.id.claimSubmissionFragmentV2,
            R.id.addPaymentFragment -> finishClaim()
            else -> super.onBackPressed()
        }
    }

    override fun openCategory(category: ClaimCategoryItem, anchor: View, gravity: Int) {
        // Categories that need additional documents go to that screen first; the others open the
        // source menu directly.
        if (category.isAdditionalDocRequired) {
            navController.navigate(
                R.id.action_claimCategoriesFragment_to_additionalDocumentFragment,
                bundleOf(
                    "categoryItem" to category
                )
            )
        } else {
            showSourceMenu(category, anchor, gravity)
        }
    }
    override fun openCategoryMenu(category: ClaimCategoryItem, anchor: View, gravity: Int) {
        showSourceMenu(category, anchor, gravity)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards the result to every top-level fragment and to their direct children; fragments
        // nested deeper do not receive it.
        supportFragmentManager.fragments?.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
            fragment.childFragmentManager.fragments?.forEach { fragmentInner ->
                fragmentInner.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Every exception goes to Crashlytics; the check below decides which also reach Sentry.
     */
    private fun reportException(exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        // Network and cancellation failures are not sent to Sentry.
        if (exception !is HttpException && exception !is SocketTimeoutException &&
            exception !is UnknownHostException && exception !is CancellationException
        ) {
            Sentry.captureException(exception)
        }
    }

    override fun updateClaimState() {
        // A claim with images goes back to the summary; one without images ends, both through
        // checklistEvents.
        if (viewModel.imageScans.size > 0) {
            viewModel.checklistEvents.value = (ClaimsViewModelV2.ChecklistUiEvent.ShowSummary)
        } else {
            viewModel.checklistEvents.value = (ClaimsViewModelV2.ChecklistUiEvent.FinishClaim)
        }
    }

    override fun onPhotoEdit(imageScan: ImageScan) {
        imageScanLauncher.launch(imageScan)
    }

    override fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", this.packageName, null)
        // The claim state is updated before the settings screen takes over.
        updateClaimState()
        startActivity(intent)
    }

    override fun showClaimSheet(claims: ArrayList<ImageScan>, isCompensation: Boolean) {
        // The sheet is not cancelable, so back presses and outside touches do not close it; its
        // tag is the class name that navigateToSubmission looks up.
        val sheet = ClaimSheetFragment().apply {
            val bundle = Bundle()
            bundle.putParcelableArrayList("claims", claims)
            bundle.putBoolean("isCompensation", isCompensation)
            this.arguments = bundle
            isCancelable = false
        }
        sheet.show(this.supportFragmentManager, ClaimSheetFragment::class.java.name)
    }

    @SuppressLint("RestrictedApi")
    private fun showSourceMenu(b: ClaimCategoryItem, view: View, gravity: Int) {
        val mFile = PopupMenu(this, view, gravity)
        val mFileMenuInflater = mFile.menuInflater
        mFileMenuInflater.inflate(R.menu.menu_select_claim_source, mFile.menu)

        // A known item starts its source and consumes the click; unknown ids return false.
        mFile.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.camera -> launchSource(b, ClaimSourceType.Camera)
                R.id.file -> launchSource(b, ClaimSourceType.File)
                R.id.photo -> launchSource(b, ClaimSourceType.Photo)
                else -> return@setOnMenuItemClickListener false
            }
            return@setOnMenuItemClickListener true
        }

        try {
            val insetMin = resources.getDimension(R.dimen.standard_space).toInt()
            val insetMax = resources.getDimension(R.dimen.extra_large_space).toInt()

            val menu = mFile.menu as MenuBuilder
            menu.visibleItems?.forEach { item ->
                if (item.icon != null) item.icon = InsetDrawable(item.icon, insetMin, 0, insetMax, 0)
            }
            // MenuPopupHelper is used so icons can be forced visible and the popup placed by
            // gravity.
            MenuPopupHelper(this, menu, view, false, R.attr.popupMenuStyle, 0).apply {
                setForceShowIcon(true) // show icons in menu
                setGravity(gravity) // set position on screen
                show()
            }
        } catch (exp: Exception) {
            reportException(exp)
            mFile.dismiss()
        }
    }

    private fun launchSource(b: ClaimCategoryItem, source: ClaimSourceType) {

        // The category is stored before the permission request so the later image and PDF handlers
        // can use it, as the PDF tagging in onCreate does.
        viewModel.selectedCategory = b
        when (source) {
            ClaimSourceType.Camera -> {
                analyticsTracker.trackEvent("claim_shutter_clicked", context = this)
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            ClaimSourceType.Photo -> {
                analyticsTracker.trackEvent("claim_gallery_clicked", context = this)
                galleryPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            ClaimSourceType.File -> {
                analyticsTracker.trackEvent("pdf_gallery_clicked", context = this)
                // PDF picking asks for the same storage permission as the gallery.
                pdfPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    }

    fun showDocumentSizeError(size: Long) {
        // Integer division gives whole megabytes: 10,000,000 bytes becomes "10".
        val maxTotalSize = (size / 1000000).toString()
        analyticsTracker.trackEvent(
            "Document not added to existing claim due to exceeding $maxTotalSize mb",
            null,
            "claim_submission_error",
            this
        )
        showErrorDialog(
            title = getStringByKey("error_message_claim_document_size_total_title"),
            body = getStringByKey("error_message_claim_document_size_total_description"),
        )
        // After the dialog the user is returned to the summary, with the new document left out.
        navigateToSummary()
    }

    override fun handleAction(action: Action?) {
        // A null action does nothing.
        action ?: return
        // The type string is matched case-insensitively against each ActionType apiValue; an
        // unknown or missing type gives null and falls to the else branch.
        val actionType = action.actionType?.let { type ->
            Action.ActionType.values().firstOrNull {
                it.apiValue.equals(type, ignoreCase = true)
            }
        }


        // Analytics are sent before dispatch, even when the action type is not supported.
        action.analytics?.let {
            trackAnalytics(
                label = it.label,
                category = it.name,
                data = it.parameters
            )
        }

        when (actionType) {
            Action.ActionType.APP_LINK -> action.rawValue?.let(::openDeepLink)
            // Web links are routed by target: APP and TAB use their own openers, any other target
            // opens as a web URL.
            Action.ActionType.WEB_LINK -> {
                if (action.target == Action.Target.APP.apiValue) action.rawValue?.let(::openAppLink)
                else if (action.target == Action.Target.TAB.apiValue) action.rawValue?.let(::openTabLink)
                else action.rawValue?.let(::openWebUrl)
            }
            Action.ActionType.CONTACT_US -> openWebLink(action, "contact_us")
            Action.ActionType.EMAIL -> action.rawValue?.let(::openWebUrl)
            Action.ActionType.PHONE -> openAction(action, this)
            else -> c0.a.a.d.c("action type not supported")
        }
    }
}
