/*
 * Carries out the claim photo preview screen's callbacks, choosing the action from the fixed index
 * each instance is built with. The actions change the preview pages, toggle menu items, show
 * dialogs, or hand scans to the claim flow. invoke casts its single argument to whatever the
 * chosen branch expects, so each caller must pass the matching type. Index 8 builds an index-0
 * instance as the delete dialog's confirm action, so confirming a delete removes the current page.
 */
package app.claims.preview

import androidx.core.view.iterator
import app.benefits.header.LoadState
import app.claim.ActionType
import app.claim.ImagesAvailable
import app.claim.NoImages
import app.dialog.showAlertDialog
import app.navigation.cancelClaim
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.preview.ClaimPreviewFragment

/* synthetic class */
@Suppress("UNCHECKED_CAST", "MagicNumber")
class ClaimPreviewHandler(val fragment: ClaimPreviewFragment, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            val viewModel = fragment.previewViewModel
            val currentPage = viewModel.currentPage
            val position = currentPage.get()
            val images = viewModel.images
            // Step back one page when the last image is removed
            val newPosition = if (position == images.lastIndex) position - 1 else position
            // newPosition is computed against the list before removal. With 3 images at position 2
            // it becomes 1, which is still a valid index in the 2 images left.
            images.removeAt(position)
            currentPage.set(newPosition)
            Unit
        }
        1 -> {
            cancelClaim(fragment.claimNavigator, AnalyticsScreen.CLAIM_PHOTO_REVIEW)
            Unit
        }
        2 -> {
            val claimViewModel = (fragment.claimNavigator as ClaimActivity).claimViewModel
            val size = claimViewModel.imageScans.size
            val imageState = claimViewModel.imageState
            // Any positive count of scans held by the claim view model selects ImagesAvailable,
            // and zero selects NoImages.
            if (size > 0) {
                imageState.value = ImagesAvailable
            } else {
                imageState.value = NoImages
            }
            Unit
        }
        3 -> {
            val imageScans = p1 as List<ImageScan>?
            fragment.analytics.trackEvent(
                "claim_review_claim_clicked",
                activity = fragment.requireActivity(),
                screen = AnalyticsScreen.CLAIM_PHOTO_REVIEW
            )
            imageScans!!
            // The scans are appended to the claim view model before continueClaim runs, so the
            // next step already finds them there.
            fragment.claimViewModel.imageScans.addAll(imageScans)
            (fragment.claimNavigator as ClaimActivity).continueClaim()
            Unit
        }
        4 -> {
            val pair = p1 as Pair<*, *>
            val navigator = fragment.claimNavigator
            // Only the pair's first element is read. Its original file path is launched with null
            // as the second argument.
            val imageScan = pair.first as ImageScan
            val activity = navigator as ClaimActivity
            activity.imagePreviewLauncher.launch(imageScan.originalFile.path, null)
            Unit
        }
        5 -> {
            val position = p1 as Int?
            if (position != -1) {
                fragment.viewBinding!!.viewPager.setCurrentItem(position!!)
            }
            Unit
        }
        6 -> {
            val visible = p1 as Boolean
            val menu = fragment.viewBinding!!.toolbar.menu
            for (item in menu) {
                // Only the item with this id follows the flag. Branch 7 handles every other item.
                if (item.itemId == 2131361879) {
                    item.isVisible = visible
                }
            }
            Unit
        }
        7 -> {
            val state = p1 as LoadState
            val menu = fragment.viewBinding!!.toolbar.menu
            for (item in menu) {
                // This is the complement of branch 6: every item except that id is shown only
                // while the state is READY.
                if (item.itemId != 2131361879) {
                    item.isVisible = state == LoadState.READY
                }
            }
            Unit
        }
        8 -> {
            when (p1 as ActionType) {
                // Deleting the last image goes to the fragment's own dialog. Any other delete gets
                // a generic confirm dialog.
                ActionType.DeleteLastImage -> fragment.showLastImageDialog()
                ActionType.DeleteImage -> fragment.requireContext().showAlertDialog(
                    fragment.resources.getString(R.string.claim_preview_delete_title),
                    fragment.resources.getString(R.string.claim_preview_delete_message),
                    fragment.resources.getString(2132017377),
                    R.color.member_detail_discard_color,
                    ClaimPreviewHandler(fragment, 0),
                    fragment.resources.getString(R.string.claim_preview_delete_cancel)
                )
            }
            Unit
        }
        else -> {
            val imageScans = (p1 as List<ImageScan>?)!!
            val viewModel = fragment.previewViewModel
            val images = viewModel.images
            val size = images.size
            images.addAll(imageScans)
            viewModel.loadState.value = LoadState.READY
            // pageToShow is set to the size before appending, which is the index of the first new
            // scan. With 2 images and 3 new ones, the page shown is index 2.
            viewModel.pageToShow.value = size
            Unit
        }
    }
}
