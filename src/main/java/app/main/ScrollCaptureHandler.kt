/*
 * Chooses the scrollable node for an Android scroll capture request and reports it to the platform
 * consumer. It walks the tree from the capture source's root, collecting PendingCapture candidates
 * through a CallbackDispatcher with id 0. It then sorts them and wraps the last one in a
 * CaptureSession. That session gets this handler and a scope built from the given context.
 */
package app.main

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.collection.NodeVector
import app.claims.setup.ViewApiHelper
import app.graphics.RectConversions
import app.semantics.CaptureSource
import app.support.BoundsHelper
import app.support.SizeHelper
import app.ui.layout.findRootNode
import app.util.CandidateVisitor
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class ScrollCaptureHandler {
    val scrollingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Picks the last scrollable candidate after sorting and hands a scroll capture target for it to [consumer].
     */
    fun findScrollCaptureTarget(
        view: View,
        captureSource: CaptureSource,
        context: CoroutineContext,
        consumer: Consumer<ScrollCaptureTarget>,
    ) {
        val candidates = NodeVector(arrayOfNulls<PendingCapture>(16))
        CandidateVisitor.visit(
            captureSource.rootNode(),
            0,
            CallbackDispatcher(1, candidates, NodeVector::class.java, "add", "add(Ljava/lang/Object;)Z", 8, 0),
        )
        candidates.sortWith(compareBy<PendingCapture>(CallbackLambda.primarySelector, CallbackLambda.secondarySelector))
        // In ascending order, the last element ranks highest by the two selectors. With no
        // candidates, consumer is never called.
        val candidate = if (candidates.isEmpty()) null else candidates.content[candidates.size - 1]
        if (candidate == null) {
            return
        }
        val scope = CoroutineScope(context)
        val bounds = candidate.bounds
        val captureSession = CaptureSession(candidate.node, bounds, scope, this)
        val coordinates = candidate.coordinates
        val localBounds = findRootNode(coordinates).boundsOf(coordinates, true)
        // Top-left corner packed as x in the high 32 bits and y in the low 32 bits.
        val offset = SizeHelper.packOffset(bounds.left, bounds.top)
        // Arguments follow ScrollCaptureTarget's order: view, local visible rect, position in
        // window and callback. The shift and mask recover x and y from the packed offset.
        val target = ViewApiHelper.newScrollCaptureTarget(
            view,
            RectConversions.toAndroidRect(BoundsHelper.toIntBounds(localBounds)),
            Point((offset shr 32).toInt(), (offset and 0xffffffffL).toInt()),
            captureSession,
        )
        // The target rect comes from localBounds, while the scroll bounds use the candidate's own
        // bounds.
        target.setScrollBounds(RectConversions.toAndroidRect(bounds))
        consumer.accept(target)
    }
}
