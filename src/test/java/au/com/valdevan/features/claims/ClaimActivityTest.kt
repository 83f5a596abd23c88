package au.com.valdevan.features.claims

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.flow.FeatureFlagStore
import au.com.valdevan.domain.model.ResultResponseData
import au.com.valdevan.features.claims.claimsV2Submission.ClaimEtaResultFragment
import au.com.valdevan.features.claims.claimsV2Submission.ClaimSubmissionV2LoadingSheet
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.CategoryCardBinding
import app.ui.binding.CollapsingRecyclerBinding
import app.ui.binding.MainScreenBinding
import app.ui.Success
import app.ui.binding.UploadItemBinding
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.ClaimCategoryItem
import androidx.core.os.bundleOf
import au.com.valdevan.domain.model.ClaimSubmissionSuccessData
import au.com.valdevan.features.claims.categories.ClaimCategoriesFragment
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.preview.ClaimPreviewFragment
import au.com.valdevan.features.claims.submission.ClaimSubmissionService
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking

/**
 * The claim flow that the claims entry opens: ClaimActivity starts on the claim categories screen,
 * and new scans open the image review.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimActivityTest {

    @Test
    fun claimFlowOpensOnTheCategories() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        assertEquals(R.id.claimCategoriesFragment, activity.navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(screen is ClaimCategoriesFragment)
        assertNotNull(screen.requireView().findViewById<RecyclerView>(R.id.recycler_view))
    }

    @Test
    fun newScansOpenTheImageReview() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        activity.removeClaimImage(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimsImageReviewFragment, activity.navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimPreviewFragment>().single()
        assertEquals(-1, activity.viewModel.selectedIndex)
        val root = screen.requireView() as ViewGroup
        assertTrue((0 until root.childCount).any { root.getChildAt(it) is ViewPager2 })
    }

    @Test
    fun categoriesListTheirRowsAndACategoryWithDocumentsOpensThem() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        val screen = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val model = DataBindingUtil.getBinding<CollapsingRecyclerBinding>(screen.requireView())!!.mSwipeModel!!
        // The categories the repository holds load as the header and a row each.
        fun category(name: String, alert: String?) = ClaimCategoryItem("c", name, null, alert, alert?.let { "Attach the invoice" }, null, null, null, null,
            "Up to 3 days", false, analytics = null)
        model.claimingRepo.categories = arrayListOf(category("Dental", null), category("Hospital", "Invoice needed"))
        runBlocking { model.loadCategories() }
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals("Select a category", (list.getChildAt(0) as TextView).text.toString())
        val rows = (1..2).map { DataBindingUtil.getBinding<CategoryCardBinding>(list.getChildAt(it))!! }
        assertEquals(listOf("Dental", "Hospital"), rows.map { it.title.text.toString() })
        // Another category offers its image sources; the photo source opens the photo picker for it.
        (rows[0].root as ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sources = shadowOf(activity.application).latestPopupWindow.contentView as ListView
        sources.performItemClick(null, 1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Dental", activity.viewModel.selectedCategory!!.name)
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(activity).nextStartedActivityForResult.intent.action)
        // A category that needs more documents opens the additional documents screen with it.
        (rows[1].root as ViewGroup).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.additionalDocumentFragment, activity.navController.currentDestination?.id)
        val documents = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<AdditionalDocumentFragment>().single()
        // It shows the category as its title with the category's alert.
        assertEquals("Hospital", documents.binding!!.toolbar.title.toString())
        assertEquals("Invoice needed" to "Attach the invoice", documents.binding!!.mTitle.text.toString() to documents.binding!!.mSubtitle.text.toString())
    }

    @Test
    fun uploadedClaimOpensTheSubmittedScreen() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        // The submission service's broadcast once every document of the claim is uploaded.
        activity.sendBroadcast(Intent("com.nib.claim.CLAIM_SUBMISSION_ALL_IMAGES_UPLOAD_SUCCESS").setPackage(activity.packageName)
            .putExtra("claimSubmissionSuccessData", ClaimSubmissionSuccessData("R-42", arrayListOf("Dental"))))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimSubmissionFragment, activity.navController.currentDestination?.id)
        val screen = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimSubmissionFragment>().single()
        assertEquals("R-42", screen.requireArguments().getParcelable<ClaimSubmissionSuccessData>("successData")!!.referenceNo)
        // Its button reads the submitted state's primary title.
        assertEquals("Done", screen.requireView().findViewById<TextView>(R.id.action_button)!!.text.toString())
    }

    @Test
    fun reviewedScanContinuesToTheSummary() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        val category = ClaimCategoryItem("c", "Dental", null, null, null, null, null, null, null, "Up to 3 days", false, analytics = null)
        activity.viewModel.existingScans.add(ImageScan(5, category))
        // Tapping the claim's scan opens it in the image review; continue puts it back and opens the summary.
        activity.removeClaimImage(5)
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimPreviewFragment>().single().continueClaim()
        // Its action leads to the summary with the scan back in the claim: header, the scan's row, disclaimer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimSummaryFragment, activity.navController.currentDestination?.id)
        assertEquals(listOf("Dental"), activity.viewModel.existingScans.map { it.category.name })
        val summary = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimSummaryFragment>().single()
        assertEquals(3, summary.binding.recyclerView.adapter?.itemCount)
    }

    @Test
    fun newScansContinueFromTheImageReviewToTheSummary() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        val scan = ImageScan(9, ClaimCategoryItem("c", "Dental", null, null, null, null, null, null, null, "Up to 3 days", false, analytics = null))
        File(scan.originalFile.path()).writeBytes(byteArrayOf(1))
        // New scans open the image review, and the picked files arrive there as the claim's scans.
        activity.removeClaimImage(null)
        fun review() = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimPreviewFragment>().singleOrNull()
        assertTrue(settle { review()?.view != null })
        activity.viewModel.onUploadResult(Success(listOf(scan)))
        val screen = review()!!
        val fab = DataBindingUtil.getBinding<MainScreenBinding>(screen.requireView())!!.mFab
        // The review is ready: its continue button is enabled, and it takes the scans to the claim's summary.
        assertTrue(settle { fab.isEnabled })
        fab.performClick()
        assertTrue(settle { activity.navController.currentDestination?.id == R.id.claimSummaryFragment })
        assertEquals(listOf(9), activity.viewModel.existingScans.map { it.position })
    }

    /** Runs the main looper in short steps (a spinner may be turning) until [done], at most 10 s. */
    private fun settle(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        return done()
    }

    /** Adds a Dental scan at [position] whose file holds [data], and opens the claim's summary. */
    private fun openSummary(activity: ClaimActivity, position: Int, data: ByteArray): ClaimSummaryFragment {
        val scan = ImageScan(position, ClaimCategoryItem("c", "Dental", null, null, null, null, null, null, null, "Up to 3 days", false, analytics = null))
        File(scan.originalFile.path()).writeBytes(data)
        activity.viewModel.existingScans.add(scan)
        activity.navController.navigate(R.id.action_global_claimSummaryFragment)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimSummaryFragment>().single()
    }

    @Test
    fun theSummaryIsTitledAndRemovingADocumentOffersUndo() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        val summary = openSummary(activity, 5, byteArrayOf(1))
        // ScanListBinding's toolbar title, 2132017387
        assertEquals("Claim summary", summary.binding.toolbar.title?.toString())
        val list = summary.binding.recyclerView
        // Whether the list shows the scan's row, once the adapter has taken the new rows.
        fun showsTheScan(expected: Boolean): Boolean {
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                list.measure(0, 0); list.layout(0, 0, 1080, 1920)
                if ((list.findViewById<View>(R.id.scan_card_menu_button) != null) == expected) return expected
                Thread.sleep(20)
            }
            return !expected
        }
        assertTrue(showsTheScan(true))
        // The scan row's menu removes its documents and says so in a snackbar with an undo action.
        list.findViewById<View>(R.id.scan_card_menu_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shadowOf(activity.application).latestPopupWindow.contentView as ListView).performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, showsTheScan(false))
        val bar = activity.window.decorView
        assertEquals("Documents removed from the claim", bar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        // Undo puts the scan's row back.
        bar.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        assertTrue(showsTheScan(true))
    }

    @Test
    fun submitFromTheSummaryStartsTheSubmission() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        val summary = openSummary(activity, 5, byteArrayOf(1))
        // Submit opens the upload sheet, which starts the submission service with the claim's scans.
        summary.binding.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimSubmissionLoadingSheet, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimSubmissionLoadingSheet>().single()
        // The upload sheet lists the claim's document group: its row shows the group's name, uploading.
        val list = (sheet.requireView() as ViewGroup).getChildAt(1) as RecyclerView
        assertEquals(1, list.adapter?.itemCount)
        val row = DataBindingUtil.getBinding<UploadItemBinding>(list.getChildAt(0))!!
        assertEquals("Dental", row.title.text.toString())
        assertEquals(View.VISIBLE, row.progressBar.visibility)
        val service = shadowOf(activity.application).nextStartedService
        assertEquals(ClaimSubmissionService::class.java.name, service.component!!.className)
        assertEquals(listOf(5), service.getParcelableArrayListExtra<ImageScan>("claims")!!.map { it.position })
        // The service, created as Android creates it, has its fields injected and takes the claim
        // (with no member signed in the submission only logs), while the upload sheet stays.
        val running = Robolectric.buildService(ClaimSubmissionService::class.java, service).create().get()
        ClaimSubmissionService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(running, service)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimSubmissionLoadingSheet, activity.navController.currentDestination?.id)
    }

    @Test
    fun rotatingTheUploadSheetDoesNotSubmitAgain() {
        val controller = Robolectric.buildActivity(ClaimActivity::class.java).setup()
        openSummary(controller.get(), 5, byteArrayOf(1)).binding.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ClaimSubmissionService::class.java.name, shadowOf(controller.get().application).nextStartedService.component!!.className)
        // Turning the phone recreates the upload sheet over its kept view model: the claim is not submitted twice.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimSubmissionLoadingSheet, controller.get().navController.currentDestination?.id)
        assertEquals(null, shadowOf(controller.get().application).nextStartedService)
    }

    @Test
    fun answeringYesToTheSummaryQuestionHoldsTheSubmit() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        // A category that asks the compensation question adds its yes/no row to the summary.
        val scan = ImageScan(7, ClaimCategoryItem("c", "Physio", null, null, null, null, null, null, null, "Up to 3 days", true, analytics = null))
        File(scan.originalFile.path()).writeBytes(byteArrayOf(1))
        activity.viewModel.existingScans.add(scan)
        activity.navController.navigate(R.id.action_global_claimSummaryFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val summary = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimSummaryFragment>().single()
        val list = summary.binding.recyclerView
        repeat(50) { if (list.findViewById<View>(R.id.yes) == null) { shadowOf(Looper.getMainLooper()).idle(); list.measure(0, 0); list.layout(0, 0, 1080, 4000); Thread.sleep(20) } }
        // Yes holds the submit button; No lets the claim go.
        list.findViewById<View>(R.id.yes)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, summary.binding.fab.isEnabled)
        list.findViewById<View>(R.id.no)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, summary.binding.fab.isEnabled)
    }

    @Test
    fun submitWithAnEmptyScanFileSaysSoAndStays() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        openSummary(activity, 6, ByteArray(0)).binding.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimSummaryFragment, activity.navController.currentDestination?.id)
        val text = activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.claim_empty_file_error), text?.text?.toString())
    }

    @Test
    fun claimsV2SubmitOpensTheV2SheetWithTheClaimsGroups() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        (activity.featureFlagStore as FeatureFlagStore).sharedPreferences.edit().putBoolean("claims_v2_experience", true).commit()
        // With the claims V2 flag on, the summary's submit opens the V2 upload sheet, a row per document group.
        openSummary(activity, 5, byteArrayOf(1)).binding.fab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimSubmissionV2LoadingSheet, activity.navController.currentDestination?.id)
        val sheet = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimSubmissionV2LoadingSheet>().single()
        assertEquals(listOf("Dental"), sheet.viewModel.sectionsLive.value!!.map { it.categoryName })
        assertEquals(1, sheet.binding!!.listView.adapter!!.itemCount)
        assertEquals("Dental", DataBindingUtil.getBinding<UploadItemBinding>(sheet.binding!!.listView.getChildAt(0))!!.title.text.toString())
        // It starts the submission at once; with no member signed in, the claim hears that the upload failed.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(activity.application).broadcastIntents.none { it.action == "com.nib.claim.IMAGE_UPLOAD_PROCESS_FAIL" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(shadowOf(activity.application).broadcastIntents.any { it.action == "com.nib.claim.IMAGE_UPLOAD_PROCESS_FAIL" })
    }

    @Test
    fun etaSubmissionResultShowsTheResult() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        // The submission's ETA result (the claims ETA flag) opens the result screen with its title and done button.
        activity.sendBroadcast(Intent("claimEtaSubmissionProcessCompleted").setPackage(activity.packageName)
            .putExtra("claimEtaSubmissionResponseData", ResultResponseData(null, null, "Claim submitted", emptyList())))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.claimEtaResultFragment, activity.navController.currentDestination?.id)
        assertTrue(activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() is ClaimEtaResultFragment)
        assertEquals(listOf("Claim submitted", "Done"), composeTexts(activity.window.decorView))
    }

    private fun composeTexts(view: View): List<String> {
        fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        return flatten(root(view)!!.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun documentsButtonsRunTheAlertActionAndTheUpload() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        val category = ClaimCategoryItem("c", "Hospital", null, "Invoice needed", null, Action("Email us", actionType = "EmailLink", rawValue = "claims@example.com"),
            null, null, null, "Up to 3 days", false, analytics = null)
        activity.navController.navigate(R.id.additionalDocumentFragment, bundleOf("categoryItem" to category))
        shadowOf(Looper.getMainLooper()).idle()
        val documents = activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<AdditionalDocumentFragment>().single()
        // The alert action's button shows the action's name; tapping it writes the email the action names.
        val button = documents.binding!!.anchoredButtons.binding.tonalButton
        assertEquals("Email us", button.text.toString())
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO to "mailto:claims@example.com", email.action to email.dataString)
        // Its upload button offers the image sources for the category; the photo source opens the photo picker.
        documents.binding!!.anchoredButtons.binding.filledButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (shadowOf(activity.application).latestPopupWindow.contentView as ListView).performItemClick(null, 1, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Hospital", activity.viewModel.selectedCategory!!.name)
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun submittedScreensDoneEndsTheClaim() {
        val activity = Robolectric.buildActivity(ClaimActivity::class.java).setup().get()
        activity.viewModel.claimSession.claimId = "R-42"
        activity.navigateToSubmission(ClaimSubmissionSuccessData("R-42", arrayListOf("Dental")))
        shadowOf(Looper.getMainLooper()).idle()
        // Done ends the claim: its session is cleared as the activity finishes.
        activity.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ClaimSubmissionFragment>().single().requireView().findViewById<TextView>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.viewModel.claimSession.claimId)
    }
}
