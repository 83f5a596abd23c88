/*
 * Lets the user review either one captured scan or a set of PDF page images and tag them with a
 * claim category before they join the shared claim. The navigation arguments pick the mode, and
 * the fragment-scoped ReviewPhotoViewModel holds the scans, the category list and the current
 * selection. The fragment observes that model's LiveData to redraw the photo, the category strip
 * and the loading state. When the model publishes photoScans or pendingScans, each scan is copied
 * into the activity-scoped ClaimsViewModel, and ClaimNavigation then finishes or continues the
 * review. The host activity must implement ClaimNavigation, which is captured in onAttach, because
 * observers and click handlers call it.
 */
package au.com.valdevan.features.claims

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.valdevan.R
import au.com.valdevan.databinding.FragmentReviewPhotoBinding
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.checklist.ClaimsViewModel
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.dialogs.ErrorDialogDismissListener
import au.com.valdevan.features.dialogs.ErrorDialogOkListener
import app.benefits.header.LoadState
import au.com.valdevan.utils.getStringResource
import au.com.valdevan.utils.setTitleResource
import au.com.valdevan.utils.trackEvent
import au.com.valdevan.utils.trackScreen
import au.com.valdevan.utils.views.SpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber
import java.lang.ref.WeakReference

class ReviewPhotoFragment : BaseClaimFragment() {

    companion object {
        /**
         * Held in the companion object, so every instance of this fragment shares this one
         * handler.
         */
        private val handler = Handler() // Posts the delayed PDF page task.
    }

    // region properties
    private lateinit var claimNavigation: ClaimNavigation
    private lateinit var binding: FragmentReviewPhotoBinding
    // endregion

    // region viewmodel
    private val reviewPhotoViewModel: ReviewPhotoViewModel by viewModels()
    /**
     * Scoped to the activity, so scans added here remain available after this fragment is gone.
     */
    private val claimsViewModel: ClaimsViewModel by activityViewModels()
    // endregion

    // region navigation components
    private val navArgs: ReviewPhotoArgs by navArgs()
    // endregion

    // True when a single photo is reviewed, false for PDF pages
    private val pdfMode = ObservableField<Boolean>()

    private val glideOptions =
        RequestOptions().apply {
            w(true)
            diskCacheStrategy(DiskCacheStrategy.a)
        }

    // region view lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Gives the activity-scoped model a weak link to this fragment's view model, so holding it
        // there does not keep that model alive.
        claimsViewModel.reviewPhotoViewModelReference = WeakReference(reviewPhotoViewModel)

        binding =
            FragmentReviewPhotoBinding.inflate(inflater).apply {
                // Lets LiveData expressions in the layout update while this fragment is alive.
                lifecycleOwner = this@ReviewPhotoFragment
            }

        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A null photo list selects single-scan mode. Any list selects PDF-page mode, even an
        // empty one: photos = [] gives pdfMode false.
        val photos = navArgs.photos?.toList()
        val imageScan = navArgs.scan
        val updateCategory = navArgs.position

        pdfMode.set(photos == null)

        // Loads the category choices for the chosen mode before the observers below are
        // registered.
        reviewPhotoViewModel.updateCategories(pdfMode.get())

        // region update UI
        reviewPhotoViewModel.imageUrl.observe(
            viewLifecycleOwner,
            { imageUrl ->
                Glide.with(this@ReviewPhotoFragment)
                    .load("file://$imageUrl")
                    .apply(glideOptions)
                    .into(binding.photo)
            },
        )

        // Both scan streams push every scan into ClaimsViewModel first. photoScans then ends the
        // review, while pendingScans moves on to the next review step.
        reviewPhotoViewModel.photoScans.observe(
            viewLifecycleOwner,
            { it.forEach { scan -> claimsViewModel.addScan(scan) }; claimNavigation.finishReview() },
        )

        reviewPhotoViewModel.pendingScans.observe(
            viewLifecycleOwner,
            { it.forEach { scan -> claimsViewModel.addScan(scan) }; claimNavigation.continueReview() },
        )

        reviewPhotoViewModel.viewState.observe(viewLifecycleOwner, { state -> updateUi(state) })

        // Values arrive only once the view lifecycle has started. That is after this method has
        // installed the CategoriesAdapter below, so the cast finds it. Null lists are ignored.
        reviewPhotoViewModel.getPlaceholders().observe(
            viewLifecycleOwner,
            { if (it != null) (binding.recyclerView.adapter as CategoriesAdapter).differ.submitList(it) },
        )

        reviewPhotoViewModel.currentCategory.observe(
            viewLifecycleOwner,
            {
                binding.hasCategory = it != null
                // The reset control appears only in single-scan mode, and only once a category is
                // set.
                binding.showResetCategories = pdfMode.get() == true && it != null
            },
        )

        reviewPhotoViewModel.pendingCategory.observe(
            viewLifecycleOwner,
            { showPendingCategoryAlert(it) },
        )
        // endregion

        // region set up controls
        binding.appToolbar.run {
            if (photos == null) {
                setTitleResource(R.string.claim_category_title)

                if (imageScan != null) {
                    // Loads the scan together with the position passed in the navigation
                    // arguments.
                    reviewPhotoViewModel.loadScan(imageScan, updateCategory)

                    // The edit button is wired only when a scan was passed in.
                    binding.editFab.setOnClickListener {
                        analytics.trackEvent("claim_edit_photo_clicked", activity = activity)
                        claimNavigation.editPhoto(imageScan)
                    }
                }
            } else {
                setTitleResource(R.string.claim_category_title_pdf)

                binding.multiplePhotosRecycleView.run {
                    // setup our adapter
                    adapter = PdfPageAdapter(PdfPageCallback.INSTANCE)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }

                try {
                    updateUi(LoadState.LOADING)

                    // The page task runs 300 ms later on the shared handler. By then the pages
                    // have been added to the view model and the state has been set to READY.
                    handler.postDelayed(
                        RenderPdfTask(this@ReviewPhotoFragment, photos),
                        300L
                    )
                    reviewPhotoViewModel.addPdfPagePhotos(photos)

                    updateUi(LoadState.READY)
                } catch (e: IllegalArgumentException) {
                    // the PDF could not be opened
                    AlertDialog.Builder(requireContext())
                        .apply {
                            setTitle(R.string.error_message_pdf_not_supported_title)
                            setMessage(R.string.error_message_pdf_not_supported_body)
                            setPositiveButton(R.string.ok, ErrorDialogOkListener.INSTANCE)
                            setOnDismissListener(ErrorDialogDismissListener(null))

                            show()
                        }

                    claimNavigation.finishReview()
                }
            }
        }

        binding.recyclerView.run {
            // Called with the tapped index. The tap does nothing if no placeholder list is loaded
            // yet, and then no analytics event is sent.
            adapter =
                CategoriesAdapter { position ->
                    reviewPhotoViewModel.getPlaceholders().value?.let {
                        val category = it[position] as ClaimCategoryItem

                        // An alert is queued only when the category has both a title and a
                        // message. The pendingCategory observer then shows it.
                        if (category.alertMessage != null && category.alertTitle != null) {
                            reviewPhotoViewModel.pendingCategory.value = category
                        }

                        // Every scan under review takes the tapped category, not just the one
                        // shown.
                        reviewPhotoViewModel.scans.forEach { scan -> scan.category = category }
                        reviewPhotoViewModel.currentCategory.value = category

                        // Rebuilds the list so only the tapped item is selected and drops anything
                        // that is not a ClaimCategoryItem. For example, [A, B, C] with index 1
                        // tapped becomes [A off, B on, C off].
                        reviewPhotoViewModel
                            .getPlaceholders()
                            .value =
                            it.mapIndexed { index, any ->
                                when (any) {
                                    is ClaimCategoryItem ->
                                        any.copy(selected = index == position)
                                    else -> null
                                }
                            }
                                .filterNotNull()

                        // The category name returned here becomes the categoryName value of the
                        // selection event.
                        category.name
                    }?.let {
                        analytics.trackEvent(
                            "claim_category_selected",
                            mapOf("categoryName" to it),
                            activity = activity,
                        )
                    }
                }

            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // Adds gaps of the large_space dimension, converted to whole pixels, between category
            // cards.
            addItemDecoration(
                SpacingItemDecoration(
                    this@ReviewPhotoFragment.resources.getDimension(R.dimen.large_space).toInt()
                )
            )
        }
        // endregion

        // region view setup
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.appToolbar)

        binding.appToolbar.setNavigationOnClickListener { claimNavigation.navigateUp() }

        binding.categoryError.resetCategories.setOnClickListener {
            // Reloads the categories for the current mode.
            reviewPhotoViewModel.updateCategories(pdfMode.get())
        }
        // endregion

        analytics.trackScreen(activity, "claim_photo_review")
    }
    // endregion

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a result with request code 2, RESULT_OK and non-null data is handled. If the
        // "image" extra is absent, nothing changes.
        if (requestCode == 2 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            val imageScan: ImageScan? = data.getParcelableExtra("image")

            imageScan?.let { reviewPhotoViewModel.updateScan(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host does not implement ClaimNavigation, the lateinit stays unset. The first
        // later call on it then throws UninitializedPropertyAccessException.
        if (activity is ClaimNavigation) {
            claimNavigation = activity as ClaimNavigation
        }
    }

    // region update UI
    @SuppressLint("CheckResult")
    fun updateUi(state: LoadState) {
        Timber.d("Updating UI: $state")

        // The progress bar shows for every state except READY. The edit button is toggled only in
        // single-scan mode and is left as it is in PDF mode.
        binding.progressBar.visibility = if (state != LoadState.READY) View.VISIBLE else View.GONE
        if (pdfMode.get() == true) {
            binding.editFab.visibility = if (state == LoadState.READY) View.VISIBLE else View.GONE
        }
        binding.state = state
    }
    // endregion

    private fun showPendingCategoryAlert(pendingCategory: ClaimCategoryItem) {
        // No alert is shown when hostContext is null.
        val context = hostContext ?: return

        AlertDialog.Builder(context)
            .apply {
                setTitle(pendingCategory.alertTitle)
                setMessage(pendingCategory.alertMessage)
                setPositiveButton(android.R.string.ok, null)

                // A More info button is added only when the category has a description. The OK
                // button just dismisses the dialog.
                pendingCategory.description?.let { description ->
                    setNeutralButton(
                        getStringResource(R.string.claim_category_moreInfo_moreInfoButton),
                        CategoryMoreInfoListener(description, this, this@ReviewPhotoFragment, pendingCategory),
                    )
                }

                show()
            }
    }
}
