/*
 * Previews captured claim images before the claim goes on. It works in one of two modes. Photo
 * mode shows a single image through Glide. The other mode pages through a list of scans in a
 * ViewPager2 and reports the visible page as a range. Scans confirmed in ReviewPhotoViewModel are
 * copied into the activity-scoped ClaimsViewModelV2, and the host activity, which must implement
 * ClaimNavigation, is told about them. Edit requests, toolbar navigation and system back are also
 * routed from here to the host activity or the confirmation dialog.
 */
package au.com.valdevan.features.claims.v2.preview

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import au.com.valdevan.R
import au.com.valdevan.features.claims.ReviewPhotoViewModel
import au.com.valdevan.features.claims.v2.ClaimsViewModelV2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.main.module.ui.feature.claims.ClaimNavigation
import app.main.module.ui.feature.claims.preview.PreviewBaseFragment
import app.main.module.ui.feature.claims.preview.ClaimPreviewFragmentArgs
import app.main.module.ui.feature.claims.preview.ImageScanPagerAdapter
import app.benefits.header.LoadState
import app.main.module.util.getStringResourceByName
import app.main.module.util.logEvent
import app.main.module.util.logScreenView
import app.main.module.util.setButtonText
import app.main.module.databinding.FragmentClaimPreviewBinding
import java.lang.ref.WeakReference

class ClaimPreviewFragment : PreviewBaseFragment() {
  private lateinit var binding: FragmentClaimPreviewBinding
  /**
   * Scoped to this fragment, so it keeps selectedImages and isPhotoMode across view recreation
   * while the fragment lives; the claim view model is shared across the activity.
   */
  private val reviewViewModel: ReviewPhotoViewModel by viewModels(ownerProducer = { this })
  private val claimViewModel: ClaimsViewModelV2 by activityViewModels()
  private val args by navArgs<ClaimPreviewFragmentArgs>()
  /**
   * The cast is done lazily on first use, and it throws if the hosting activity does not implement
   * ClaimNavigation.
   */
  private val hostActivity by lazy { requireActivity() as ClaimNavigation }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentClaimPreviewBinding.inflate(inflater)
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = reviewViewModel
    binding.adapter = ImageScanPagerAdapter()

    // A weak reference lets the activity-scoped view model reach this screen's view model without
    // keeping it alive once the fragment is gone.
    claimViewModel.reviewPhotoViewModelRef = WeakReference(reviewViewModel)

    binding.nextButton.setButtonText(R.string.claim_next)
    binding.nextButton.j(binding.nextButton.y, null)

    requireActivity()
      .onBackPressedDispatcher
      .addCallback(
        viewLifecycleOwner,
        object : OnBackPressedCallback(true /* By default, a callback is enabled */) {
          override fun handleOnBackPressed() {
            showDeleteDialog()
          }
        }
      )

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // image url for one image review
    reviewViewModel.imageUrl.observe(
      viewLifecycleOwner,
      { url ->
        Glide.with(this).load("file://$url")
          .apply(RequestOptions().w(true).diskCacheStrategy(DiskCacheStrategy.a))
          .into(binding.previewImageView)
        // A single image always counts as range 1 to 1.
        reviewViewModel.setSelectedRange(1, 1)
      }
    )

    reviewViewModel.photoScans.observe(
      viewLifecycleOwner,
      { photoList ->
        analytics.logEvent(
          "claim_review_claim_clicked",
          claimCategory = H()
        )
        // Scans already in the claim, matched by id, are skipped, so delivering the same list
        // again does not add duplicates.
        for (element in photoList) {
          if (claimViewModel.imageScans.none { it.id == element.id }) {
            claimViewModel.imageScans.add(element)
          }
        }
        hostActivity.onScansAdded()
      }
    )

    reviewViewModel.zoomedImageLive.observe(
      viewLifecycleOwner,
      {
        // Only the first element of the pair, the image, is passed on; the position is dropped.
        hostActivity.editImageScan(it.first)
      }
    )

    binding.toolbar.setNavigationOnClickListener {
      showDeleteDialog()
    }

    binding.toolbar.setOnMenuItemClickListener { menuItem ->
      when (menuItem.itemId) {
        R.id.action_claim_preview_edit_document -> {
          analytics.logEvent(
            "claim_edit_photo_clicked",
            claimCategory = H()
          )
          // Photo mode has one image, so index 0 is used; in pager mode the current page picks the
          // image. For example, page 2 selects selectedImages[2].
          var position = DEFAULT_POSITION
          if (!reviewViewModel.isPhotoMode) {
            position = binding.pdfImageScanViewPager.currentItem
          }
          reviewViewModel.zoomedImage.value =
            Pair(
              reviewViewModel.selectedImages[position],
              position
            )
          // Returning true marks the edit item as handled; any other item falls through to false.
          true
        }
        else ->
          false
      }
    }

    val photoArray = args.pdfImageScans?.toList()
    val photo = args.imageScan
    val changePosition = args.changePosition

    // The pdf list wins when both arguments are present. When both are null, neither branch below
    // runs and nothing is loaded.
    reviewViewModel.isPhotoMode = photoArray == null && photo != null

    if (reviewViewModel.isPhotoMode && photo != null) {
      reviewViewModel.showImage(photo, changePosition)
    } else if (photoArray != null) {
      // Filling only when empty keeps a recreated view from appending the same scans to the
      // surviving view model a second time.
      if (reviewViewModel.selectedImages.isEmpty()) {
        reviewViewModel.selectedImages.addAll(photoArray)
      }
      reviewViewModel.viewState.value = LoadState.READY
      binding.pdfImageScanViewPager.registerOnPageChangeCallback(
        object : ViewPager2.OnPageChangeCallback() {
          override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
          ) {
          }

          // Page positions start at 0, so the range is shifted to start at 1: page 0 of a 3-scan
          // list reports 1 to 3.
          override fun onPageSelected(position: Int) {
            reviewViewModel.setSelectedRange(
              position + 1,
              photoArray.size
            )
          }

          override fun onPageScrollStateChanged(state: Int) {
          }
        }
      )
    }
    analytics.logScreenView(H(), "claim_photo_review")
  }

  private fun showDeleteDialog() {
    val context = requireContext()
    MaterialAlertDialogBuilder(context).run {
      setTitle(getStringResourceByName(R.string.claim_preview_deleteConfirmation_title))
      setMessage(getStringResourceByName(R.string.claim_preview_deleteConfirmation_message))
      setPositiveButton(
        getStringResourceByName(R.string.claim_preview_deleteConfirmation_continueButton)
      ) { _, _ ->
      }
      setNegativeButton(
        getStringResourceByName(R.string.claim_preview_deleteConfirmation_cancelButton)
      ) { _, _ ->
      }
      create().apply {
        // Dialog buttons exist only once the dialog is shown, so the cancel button's colour is set
        // in the show listener rather than on the builder.
        setOnShowListener {
          getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(ContextCompat.getColor(context, R.color.color_primary))
        }
      }.show()
    }
  }

  companion object {
    private const val DEFAULT_POSITION = 0
  }
}
