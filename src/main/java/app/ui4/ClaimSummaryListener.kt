/*
 * Serves four unrelated callbacks from one class, where value and target mean something different
 * for each. Target is an inset-handling activity, a side sheet behavior, an output stream or the
 * summary fragment, and value is a margin, a sheet state, a byte or a scan position. The menu path
 * removes every scan at that position from answers, parks them in receipts and offers an undo
 * through ClaimSummaryAction kinds 0 and 1.
 */
package app.ui4

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.accessibility.ViewFilter
import app.benefits.header.AnalyticsTracker
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState
import app.navigation2.BaseInsetsActivity
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener as MenuItemClickListener
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import com.google.android.material.sidesheet.SideSheetBehavior
import java.util.concurrent.Callable as a_2
import java.io.FileOutputStream as d_2
import io.sentry.m1_2
import java.io.IOException

class ClaimSummaryListener(@JvmField val value: Int, @JvmField val target: Any) : MenuItemClickListener, InsetsListener, a_2<Any>, ViewFilter {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val decor = insets
        val spacing = decor.getInsets(8) // IME (keyboard) insets
        val isOpen = decor.isVisible(8) // IME (keyboard) visibility
        val activity = target as BaseInsetsActivity
        // shouldUpdate is written only when visibility changes, so it always holds the last state
        // seen.
        if (isOpen != activity.shouldUpdate) {
            // BaseInsetsActivity has no keyboard listener (another version's member; nothing builds this kind).
            val activityKeyboardListener: ((Boolean) -> Unit)? = null
            if (activityKeyboardListener != null) {
                activityKeyboardListener.invoke(isOpen)
            }
            activity.shouldUpdate = isOpen
        }
        val anchorPaddingToRoot = value
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val isAdjustResize = activity.windowInputMode.softInputMode == 16
        // The margin follows the keyboard only in resize mode (16) or mode 32. With value 24, it
        // is the IME bottom inset while the keyboard is open and 24 when closed; in other modes it
        // is left as is.
        if (!isAdjustResize) {
            if (activity.windowInputMode.softInputMode == 32) {
                layoutParams.bottomMargin = if (isOpen) spacing.bottom else anchorPaddingToRoot
            }
        } else {
            layoutParams.bottomMargin = if (isOpen) spacing.bottom else anchorPaddingToRoot
        }
        view.layoutParams = layoutParams
        return insets
    }

    /**
     * Moves the side sheet to state value and always reports the view as eligible.
     */
    override fun isEligible(view: View): Boolean {
        (target as SideSheetBehavior<*>).setState(value)
        return true
    }

    /**
     * Writes the low eight bits of value to the stream; an IOException from the write propagates
     * to the caller of call.
     */
    @Throws(IOException::class)
    override fun call(): Any {
        (target as d_2).write(value)
        return 1
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        var consumed = false
        if (item.itemId == R.id.cancelItem) {
            val fragment = target as ClaimSummaryFragment
            val vm = fragment.summaryViewModel
            // Snapshots canSubmit before the removal so the undo action can post it back; null
            // counts as false.
            vm.hasSubmitted = vm.canSubmit.value ?: false
            val answers = vm.answers
            val scans = answers.value
            val index = value
            if (scans != null) {
                // Remember each removed scan with its position so the removal can be undone
                val matching = scans.filterIndexed { scanIndex, scan ->
                    val matches = scan.position == index
                    if (matches) {
                        vm.receipts.add(Pair(scanIndex, scan))
                    }
                    matches
                }
                // The indices recorded above are positions before any removal, which the undo's
                // ascending reinsertion relies on. Each removal writes answers again, so observers
                // are notified once per removed scan.
                for (scan in matching) {
                    val list = answers.value ?: ArrayList()
                    list.remove(scan)
                    answers.value = list
                }
            }
            AnalyticsTracker.logEvent(
                fragment.screenTracker,
                "claim_review_cancel_clicked",
                null,
                null,
                fragment.requireActivity(),
                AnalyticsScreen.CLAIM_REVIEW,
                6
            )
            val snackBarHelper = fragment.snackBarHelper
            val root = fragment.binding!!.root
            val binding = fragment.binding!!
            // The first ClaimSummaryAction reinserts the parked scans and restores canSubmit; the
            // second logs the delete and drops them if the fragment is still added.
            m1_2.F(
                snackBarHelper,
                R.string.claim_summary_scan_removed,
                R.string.claim_summary_undo,
                root,
                0,
                ClaimSummaryAction(index, 0, fragment),
                if (!fragment.claimsViewModel.existingScans.isEmpty()) binding.fab else null,
                ClaimSummaryAction(index, 1, fragment),
                false,
                136
            )
            consumed = true
        }
        return consumed
    }
}
