/*
 * Shows the scans of a claim in a pager so the user can review them before going on with the
 * claim. Scans arrive through the activity-scoped claimViewModel and are copied into the
 * fragment-scoped previewViewModel.imageScans. Events from previewViewModel then drive the pager,
 * the FAB and leaving the screen. A selectedIndex above -1 puts the screen in edit mode (busy),
 * where continuing inserts the scans back at that index. Otherwise continuing appends them to
 * existingScans, while back and toolbar navigation ask before finishing the activity.
 */
package au.com.valdevan.features.claims.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import app.ui.binding.MainScreenBinding
import claimpreview.PreviewBaseFragment
import app.claims.preview.ClaimImageBinder as ViewerTheme
import dialogs.showDialogBox
import app.ui2.setTextResource
import insets.applyMarginToBottom
import insets.applyPaddingToBottom
import insets.applyPaddingToTop
import java.lang.ref.WeakReference
import app.claim.ClaimScreenHost
import app.claim.ScanListCallback
import app.claim.ScanViewModel
import app.benefits.header.LoadState

class ClaimPreviewFragment : PreviewBaseFragment() {
    private var _binding: MainScreenBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    val previewViewModel: ScanViewModel by viewModels()

    val claimViewModel: ClaimAttachmentViewModel by activityViewModels()

    /**
     * Lazy, so the cast runs on first use, after the fragment is attached; a host activity that is
     * not a ClaimScreenHost throws ClassCastException there.
     */
    val navigator: ClaimScreenHost by lazy { requireActivity() as ClaimScreenHost }

    /**
     * In edit mode the scans are spliced in at selectedIndex, e.g. existingScans [a,b,c] with
     * selectedIndex 1 and imageScans [x] gives [a,x,b,c]; otherwise the exit dialog is shown
     * instead of continuing.
     */
    fun continueClaim() {
        if (previewViewModel.busy) {
            // Put the reviewed scans back at the position being edited
            with(claimViewModel) {
                existingScans.addAll(selectedIndex, previewViewModel.imageScans)
                selectedIndex = -1
            }
            (navigator as ClaimActivity).navigateUp()
        } else {
            showExitDialog()
        }
    }

    /**
     * Only the confirm button is given an action, and it finishes the whole activity rather than
     * just this fragment.
     */
    fun showExitDialog() {
        requireContext().showDialogBox(
            getString(R.string.claim_preview_exit_title),
            getString(R.string.claim_preview_exit_message),
            getString(R.string.claim_preview_exit_confirm),
            negativeBtnText = getString(R.string.claim_preview_exit_cancel),
            positiveBtnColor = R.color.member_detail_discard_color,
            continueTapped = {
                requireActivity().finish()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MainScreenBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewState(previewViewModel)
            setTheme(ViewerTheme())
        }

        // Held weakly, so the activity-scoped model does not keep this fragment's view model
        // reachable after it is cleared.
        claimViewModel.stateRef = WeakReference(previewViewModel)
        // selectedIndex 0 or higher gives busy = true (editing one scan); -1 gives false.
        previewViewModel.busy = claimViewModel.selectedIndex > -1
        previewViewModel.actionIcon.setValue(
            if (previewViewModel.busy)
                R.drawable.ic_claim_preview_done
            else
                R.drawable.ic_claim_preview_close
        )
        if (isTablet()) {
            applyPaddingToBottom(binding.mPager)
        }

        // The !! makes any layout without mFab fail here.
        binding.mFab!!.let { fab ->
            fab.setTextResource(R.string.claim_preview_continue)
            fab.extend()
            applyMarginToBottom(fab, R.dimen.extend_cover_fab_margin)
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view; while enabled it
        // takes every system back press.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            })

        applyPaddingToTop(binding.mAppBar, toolbar = binding.mToolbar)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        previewViewModel.run {
            // Listen for changes to the list of scans
            imageScans.addOnListChangedCallback(ScanListCallback(this))
            // A change of selected scan state redraws every page, not just the selected one.
            selectedScanState.observe(viewLifecycleOwner) {
                binding.mPager.adapter?.notifyDataSetChanged()
            }
            selectedScan.observe(viewLifecycleOwner) {
                binding.invalidateAll()
            }
            // The cast throws if a non-Int value is posted; false jumps to the page without a
            // smooth scroll.
            selectedScanPositionState.observe(viewLifecycleOwner) { option ->
                binding.mPager.setCurrentItem(option as Int, false)
            }
            // A disabled FAB also shrinks to its icon, and an enabled one extends to show its
            // text.
            submitEnabledState.observe(viewLifecycleOwner) { enabled ->
                binding.run {
                    mFab!!.setEnabled(enabled)
                    if (enabled) {
                        mFab!!.extend()
                    } else {
                        mFab!!.shrink()
                    }
                }
            }
            // Both dismiss events lead to the same continue path as the FAB.
            dismissEventState.observe(viewLifecycleOwner) {
                continueClaim()
            }
            dismissEvent.observe(viewLifecycleOwner) {
                continueClaim()
            }
            // The FAB's continue (ClaimPreviewHandler's list event): an edited scan goes back to its
            // place, new scans join the claim, and the summary opens.
            navigationEvent.observe(viewLifecycleOwner) {
                if (busy) {
                    continueClaim()
                } else {
                    // Not editing, so the reviewed scans go onto the end of the claim's list.
                    claimViewModel.existingScans.addAll(imageScans)
                    navigator.navigateUp()
                }
            }
        }
        claimViewModel.run {
            scans.observe(viewLifecycleOwner) {
                // A null or empty list is ignored, leaving the scans already shown.
                if (!it.isNullOrEmpty()) {
                    // The scans are in hand, so the review is READY (as ClaimPreviewHandler sets it);
                    // set first, since the list's change checks the state for the FAB.
                    previewViewModel.loadingState.value = LoadState.READY
                    previewViewModel.imageScans.run {
                        clear()
                        addAll(it)
                    }
                }
            }
        }

        binding.run {
            // Sent through the dispatcher so the up arrow reaches the callback registered in
            // onCreateView and shows the exit dialog.
            mToolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher
                    .onBackPressed()
            }
            // Every menu item deletes the selected scan, since the item is not checked.
            mToolbar.setOnMenuItemClickListener {
                previewViewModel.deleteScan()
                true
            }
            mPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // postValue delivers on the main thread later; for quick successive page
                    // changes only the latest position may be delivered.
                    previewViewModel.selectedScanPosition.postValue(position)
                }
            })
            mStatusText.setOnClickListener { continueClaim() }
        }

        screenTracker.trackScreen(requireActivity(), AnalyticsScreen.CLAIM_PHOTO_REVIEW)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so no views are held after the view is destroyed.
        _binding = null
    }
}
