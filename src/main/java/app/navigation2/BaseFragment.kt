/*
 * Gives fragments hosted by a BaseInsetsActivity typed access to that activity, and helpers that
 * hand a view to its window-insets handling as a top or bottom margin or padding. onAttach rejects
 * any other host, so the lazily cast baseActivity and every getter built on it can rely on the
 * cast. Three of the helpers pass a PaddingMode and a pixel offset to applyInsets.
 * updatePaddingToBottom instead wires its own insets listener and posted runnable.
 */
package app.navigation2

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.MaterialToolbar
import app.benefits.header.AnalyticsTracker
import app.dialog.DialogManager
import io.sentry.m1_2
import kotlin.jvm.internal.Ref

/**
 * Base class for fragments that implements utility functions and is aware of base activity.
 */
abstract class BaseFragment : Fragment() {
    /**
     * Resolved on first read and cached from then on; reading it before the fragment is attached
     * throws from requireActivity.
     */
    val baseActivity: BaseInsetsActivity by lazy { requireActivity() as BaseInsetsActivity }

    fun updateMarginToTop(viewToUpdate: View, consume: Boolean) {
        val host = baseActivity
        // Called with null here, whereas updatePaddingToTop passes its anchor view.
        BaseInsetsActivity.clearInsetsListener(null)
        // 2131166259 is the dimen resource used as the default insets offset
        host.applyInsets(
            viewToUpdate,
            consume,
            host.resources.getDimensionPixelOffset(R.dimen.default_insets_offset),
            PaddingMode.MarginToTop
        )
    }

    fun updatePaddingToBottom(
        viewToUpdate: View,
        consume: Boolean = true,
        additionalPadding: Int = 0,
        anchorView: View? = null
    ) {
        val host = baseActivity
        BaseInsetsActivity.clearInsetsListener(null)
        val mode = PaddingMode.PaddingToBottom
        val insetHolder = Ref.ObjectRef<Any?>()
        // The listener and the runnable posted next share one holder, which starts empty. The
        // handler gets an offset of 0, and additionalPadding goes only to the runnable.
        ViewCompat.setOnApplyWindowInsetsListener(viewToUpdate, WindowInsetsHandler(insetHolder, consume, 0))
        // Posting defers the padding work to the view's message queue instead of running it during
        // this call.
        viewToUpdate.post(InsetsPaddingRunnable(insetHolder, host, anchorView, mode, viewToUpdate, additionalPadding))
    }

    fun updatePaddingToTop(viewToUpdate: View, consume: Boolean = true, anchorView: View? = null) {
        val host = baseActivity
        BaseInsetsActivity.clearInsetsListener(anchorView)
        host.applyInsets(
            viewToUpdate,
            consume,
            host.resources.getDimensionPixelOffset(R.dimen.default_insets_offset),
            PaddingMode.PaddingToTop
        )
    }

    /**
     * Unlike the other helpers, this one does not call clearInsetsListener first. offsetRes is a
     * dimension resource, converted here to whole pixels.
     */
    fun updateMarginToBottom(viewToUpdate: View, consume: Boolean = true, offsetRes: Int = R.dimen.default_insets_offset) {
        val host = baseActivity
        host.applyInsets(
            viewToUpdate,
            consume,
            host.resources.getDimensionPixelOffset(offsetRes),
            PaddingMode.MarginToBottom
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity !is BaseInsetsActivity) {
            throw ClassCastException("BaseFragment must be attached to BaseActivity class")
        }
    }

    val screenTracker: AnalyticsTracker
        get() = baseActivity.analyticsTracker

    val loadingController: DialogManager
        get() = baseActivity.activityTracker

    val snackBarHelper: m1_2
        get() = baseActivity.dialogPresenter

    /**
     * Removes the toolbar's navigation icon when the current destination is [destinationId].
     */
    fun hideNavigationIconOnDestination(destinationId: Int, toolbar: MaterialToolbar) {
        val destination = findNavController().currentDestination
        // A null current destination or any other id leaves the toolbar untouched, and nothing
        // here restores a removed icon.
        if (destination != null && destination.id == destinationId) {
            toolbar.navigationIcon = null
        }
    }

    fun isTablet(): Boolean = baseActivity.isTablet
}
