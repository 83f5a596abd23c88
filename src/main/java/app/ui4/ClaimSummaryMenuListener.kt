package app.ui4

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.models.ImageScan
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import io.sentry.m1_2

/**
 * The claim summary row's popup menu: its cancel item removes the scans of row [position] and
 * offers to undo that in a snackbar.
 */
class ClaimSummaryMenuListener(private val position: Int, private val fragment: ClaimSummaryFragment) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the cancel item is consumed. Every other item returns false.
        if (item.itemId != R.id.cancelItem) return false
        val vm = fragment.summaryViewModel
        // Snapshot canSubmit before removing anything, treating null as false. Undo restores
        // canSubmit from this value.
        vm.hasSubmitted = vm.canSubmit.value ?: false
        val answers = vm.answers
        val scans = answers.value
        if (scans != null) {
            // Remember each removed scan with its position so the removal can be undone
            val matching = scans.filterIndexed { scanIndex, scan ->
                val matches = scan.position == position
                if (matches) {
                    vm.receipts.add(Pair(scanIndex, scan))
                }
                matches
            }
            for (scan in matching) {
                // The list is read again for each removal, and an empty list stands in for a
                // missing value.
                val list = answers.value ?: ArrayList<ImageScan>()
                list.remove(scan)
                answers.value = list
            }
        }
        fragment.screenTracker.trackEvent(
            "claim_review_cancel_clicked",
            context = fragment.requireActivity(),
            screen = AnalyticsScreen.CLAIM_REVIEW,
        )
        val binding = fragment.binding
        // Both actions are bound to the same position. Kind 0 reinserts the removed scans, and
        // kind 1 drops their saved receipts.
        m1_2.F(
            fragment.snackBarHelper,
            2132017361,
            2132018109,
            binding.root,
            0,
            ClaimSummaryAction(position, 0, fragment),
            if (fragment.claimsViewModel.existingScans.isNotEmpty()) binding.fab else null,
            ClaimSummaryAction(position, 1, fragment),
            false,
            136
        )
        return true
    }
}
