/*
 * Runs one of several pre-draw actions chosen by an integer type, casting target to whatever that
 * action needs. Type 0 waits until a tracked view's size is known, hands that size to the pending
 * SizedRequests and then detaches. Types 1 and 2 never remove themselves, so they run before each
 * draw. Type 3, type 4 and every other value remove themselves on the first call. Each branch
 * returns true, so drawing always proceeds.
 */
package app.view

import android.util.Log
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.fab.ripple.FabImpl
import app.request.SizedRequest
import banner.ThemedFieldView
import app.ui.page.CenteredFormPage
import app.ui.page.PaddedFormPage
import com.usabilla.sdk.ixrarex.customViews.PageButtonsLayout
import java.lang.ref.WeakReference

/**
 * Pre-draw listener whose behaviour is selected by [type]; [target] holds the object it works on.
 */
class PreDrawDispatcher(
    val type: Int,
    val target: Any
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * The tracker is held weakly, so this listener does not keep it alive. Once the tracker is
     * collected, type 0 does nothing.
     */
    constructor(tracker: ViewSizeTracker) : this(0, WeakReference(tracker))

    override fun onPreDraw(): Boolean {
        return when (type) {
            0 -> {
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this)
                }
                val tracker = (target as WeakReference<*>).get() as ViewSizeTracker?
                if (tracker != null) {
                    val callbacks = tracker.callbacks
                    if (!callbacks.isEmpty()) {
                        val view = tracker.view
                        val horizontalPadding = view.paddingLeft + view.paddingRight
                        val layoutWidth = view.layoutParams?.width ?: 0
                        // Each dimension comes from resolveDimension, given the current view size,
                        // the layout-params size (0 when there are no params) and the padding
                        // summed on that axis.
                        val width = tracker.resolveDimension(view.width, layoutWidth, horizontalPadding)
                        val verticalPadding = view.paddingTop + view.paddingBottom
                        val layoutHeight = view.layoutParams?.height ?: 0
                        val height = tracker.resolveDimension(view.height, layoutHeight, verticalPadding)
                        // Notify waiting callbacks once both dimensions are known
                        if ((width > 0 || width == Int.MIN_VALUE) && (height > 0 || height == Int.MIN_VALUE)) {
                            // A positive size or Int.MIN_VALUE counts as ready. Any other size
                            // leaves the callbacks queued for a later pre-draw. The loop walks a
                            // copy, so a callback that changes the list during onSizeReady does
                            // not disturb the iteration.
                            for (callback in ArrayList(callbacks)) {
                                (callback as SizedRequest).onSizeReady(width, height)
                            }
                            val observer = view.viewTreeObserver
                            // removeOnPreDrawListener throws on an observer that is no longer
                            // alive, so removal is skipped in that case. The tracker's listener
                            // field and callback list are cleared either way.
                            if (observer.isAlive) {
                                observer.removeOnPreDrawListener(tracker.preDrawListener)
                            }
                            tracker.preDrawListener = null
                            callbacks.clear()
                        }
                    }
                }
                true
            }
            // Type 1 calls r(0) on the CoordinatorLayout before every draw.
            1 -> {
                (target as CoordinatorLayout).r(0)
                true
            }
            2 -> {
                val fab = target as FabImpl
                val rotation = fab.view.rotation
                // The cached value is updated only when the view's rotation has changed, so
                // updateRotation is not called on unchanged frames.
                if (fab.rotation != rotation) {
                    fab.rotation = rotation
                    fab.updateRotation()
                }
                true
            }
            3 -> {
                val layout = target as PageButtonsLayout
                // The layout needs TextViews at children 0 and 1, or these casts throw.
                layout.viewTreeObserver.removeOnPreDrawListener(this)
                val first = layout.getChildAt(0) as TextView
                val second = layout.getChildAt(1) as TextView
                PageButtonsLayout.a(layout, first, second)
                true
            }
            4 -> {
                val page = target as CenteredFormPage
                page.viewTreeObserver.removeOnPreDrawListener(this)
                val childCount = page.fieldsContainer.childCount
                for (i in 0 until childCount) {
                    val child = page.fieldsContainer.getChildAt(i)
                    child.setPadding(0, 0, 0, 0)
                    // Only ThemedFieldView children get gravity 1, set on the title and on each
                    // TextView directly under contentRoot. Other children are skipped by the safe
                    // cast.
                    if (child is ThemedFieldView) {
                        child.titleLabel.gravity = 1
                        val fieldChildCount = child.contentRoot.childCount
                        for (j in 0 until fieldChildCount) {
                            (child.contentRoot.getChildAt(j) as? TextView)?.gravity = 1
                        }
                    }
                }
                true
            }
            else -> {
                val page = target as PaddedFormPage
                // Removal goes through fieldsContainer's observer rather than through the page's
                // own observer, as type 4 does.
                page.fieldsContainer.viewTreeObserver.removeOnPreDrawListener(this)
                val firstChild = page.fieldsContainer.getChildAt(0)
                // An empty container skips the child reset, and margins are cleared only when the
                // child's params support margins.
                if (firstChild != null) {
                    firstChild.setPadding(0, 0, 0, 0)
                    (firstChild.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
                }
                // A single dimension-resource size is applied to all four sides of the container.
                val padding = page.resources.getDimensionPixelSize(2131166190)
                page.fieldsContainer.setPadding(padding, padding, padding, padding)
                true
            }
        }
    }
}
