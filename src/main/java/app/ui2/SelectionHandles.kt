package app.ui2

// The parts of ViewBindingsKt that nothing calls: a copy of Compose foundation's selection
// handles and of Palette's region generation (README: stays out).

import android.view.View
import android.view.ViewGroup
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.AsyncTask
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.card.policy.GuardedCallback
import app.palette.PaletteBuilder
import app.palette.PaletteGenerateTask
import app.ui.PaletteRequest
import app.units.LayoutDirection
import app.selection.HandleDimens
import app.selection.HandleModifierFactory
import app.selection.Item
import app.selection.SectionContent
import app.selection.SectionHandler
import app.selection.SectionSemantics
import app.layout.Alignment
import app.layout.LayoutSupport
import app.layout.Modifier
import app.overlay.Overlay
import app.overlay.OverlayProperties
import app.overlay.SecurePolicy
import app.semantics.applySemantics
import app.platform.Inspection
import app.platform.PlatformLocals
import app.widgets.Filler
import app.graphics.Colors
import app.graphics.Graphics
import app.graphics.ImageBuffer
import app.draw.CanvasScope
import app.draw.DrawOps
import app.cache.CacheScope
import kotlin.math.ceil
import app.gesture.SelectionPair
import app.selectable.SelectableLayout
import app.selection.BoundaryFunction
import app.selection.CrossStatus
import app.selection.Selection
import app.selection.SelectionAnchor
import app.textlayout.TextLayout

/**
 * Generates a palette from the part of the bitmap that lies under this view, shrunk by the inset.
 */
fun View.extractRegionPalette(bitmap: Bitmap, inset: Int?, onResult: (Any?) -> Unit) {
    // The region is the view's box offset by its margins and shrunk by the inset on every side.
    // With marginStart 8, topMargin 4, a 100x50 view and inset 2, it is (10, 6, 106, 52).
    val padding = inset ?: 0
    val left = ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) + padding
    val top = ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + padding
    val right = width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0) - padding
    val bottom = height + ((layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) - padding
    // Before layout the width and height are 0, so no palette is built and onResult is never
    // called.
    if (width > 0 && height > 0) {
        val viewWidth = width
        val viewHeight = height
        val region = intArrayOf(left, top, right, bottom)
        val callback = GuardedCallback(9, onResult)
        val builder = PaletteBuilder(bitmap)
        builder.maxColorCount = 3
        builder.filters.clear()
        val source = builder.bitmap
        if (source != null) {
            if (builder.region == null) {
                builder.region = Rect()
            }
            // The region is clipped to the bitmap bounds. If it does not overlap them at all, the
            // exception is thrown on the caller's thread before any task starts.
            builder.region!!.set(0, 0, source.width, source.height)
            if (!builder.region!!.intersect(region[0], region[1], region[2], region[3])) {
                throw IllegalArgumentException("The given region must intersect with the Bitmap's dimensions.")
            }
        }
        val listener = PaletteRequest(bitmap, region, viewWidth, viewHeight, callback)
        // Palette generation runs on the thread-pool executor, so it does not block the UI thread.
        PaletteGenerateTask(builder, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, source)
    }
}

/**
 * Draws the handle shape (a square corner joined to a circle) into a cached bitmap that grows as needed.
 */
fun createHandleImage(scope: CacheScope, radius: Float): ImageBuffer {
    // The size is twice the rounded-up radius: a radius of 4.3 gives 10 pixels.
    val size = ceil(radius).toInt() * 2
    var image = HandleImageCache.image
    var canvas = HandleImageCache.canvas
    var drawScope = HandleImageCache.drawScope
    // The cached image is only replaced when it is missing or too small in either dimension, so
    // the returned image can be larger than size.
    if (image == null || canvas == null || size > image.bitmap.width || size > image.bitmap.height) {
        image = Graphics.createImage(size, size, 1)
        HandleImageCache.image = image
        canvas = Graphics.canvasFor(image)
        HandleImageCache.canvas = canvas
    }
    if (drawScope == null) {
        drawScope = CanvasScope()
        HandleImageCache.drawScope = drawScope
    }
    val layoutDirection = scope.cacheParams.layoutDirection
    val bitmap = image.bitmap
    val imageSize = SizeMath.sizeOf(bitmap.width.toFloat(), bitmap.height.toFloat())
    // The draw scope is shared across calls, so its current parameters are saved here and put back
    // after drawing.
    val params = drawScope.params
    val previousDensity = params.density
    val previousDirection = params.layoutDirection
    val previousCanvas = params.canvas
    val previousSize = params.size
    params.density = scope
    params.layoutDirection = layoutDirection
    params.canvas = canvas
    params.size = imageSize
    canvas.save()
    // Filling the whole image first clears whatever an earlier call drew into the reused bitmap.
    DrawOps.fillRect(drawScope, Colors.background, 0L, drawScope.size(), 0.0f, 58)
    // The square covers the top-left quarter and the circle is centred at (radius, radius), which
    // joins a sharp corner to a round body.
    DrawOps.fillRect(drawScope, Graphics.color(4278190080L), 0L, SizeMath.sizeOf(radius, radius), 0.0f, 120)
    DrawOps.fillCircle(drawScope, Graphics.color(4278190080L), radius, OffsetMath.offsetOf(radius, radius), null, 120)
    canvas.restore()
    // Restore the draw parameters that were active before
    params.density = previousDensity
    params.layoutDirection = previousDirection
    params.canvas = previousCanvas
    params.size = previousSize
    return image
}

@Composable
fun RenderSection(
    section: Item,
    titleAlignment: Alignment,
    content: @Composable () -> Unit
) {
    // The handler is recreated only when the alignment or section changes.
    val handler = remember(titleAlignment, section) { SectionHandler(titleAlignment, section) }
    Overlay(
        handler,
        null,
        OverlayProperties(false, true, true, SecurePolicy.Inherit, true, false),
        content
    )
}

@Composable
fun RenderActionButton(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    val sizedModifier = androidx.compose.foundation.layout.c_2.j(modifier, HandleDimens.width, HandleDimens.height)
    Filler(LayoutSupport.composed(sizedModifier, Inspection.noInfo, HandleModifierFactory(onClick, enabled, 0)))
}

@Composable
fun DirectionalSection(
    section: Item,
    reverseSection: Boolean,
    layoutDirection: LayoutDirection,
    reverseLayout: Boolean,
    minSize: Long = 9205357640488583168L,
    modifier: Modifier,
) {
    // Which side the handle points to follows from the layout direction and whether the layout is reversed
    val directionMatches = (layoutDirection == LayoutDirection.Ltr && !reverseLayout) ||
        (layoutDirection == LayoutDirection.Rtl && reverseLayout)
    val isLeft = if (reverseSection) directionMatches else !directionMatches
    val alignment = if (isLeft) LayoutSupport.leftHandleAlignment else LayoutSupport.rightHandleAlignment
    val semanticsModifier = applySemantics(
        modifier,
        false,
        remember(reverseSection, section, isLeft) { SectionSemantics(section, reverseSection, isLeft) }
    )
    val configuration = PlatformLocals.configuration.current

    RenderSection(section, alignment) {
        SectionContent(configuration, minSize, isLeft, semanticsModifier, section)
    }
}


// The selection part of ViewStateHelper.
object ViewStateSelection {
    /**
     * Creates a [Selection] from a [SelectionPair].
     *
     * When the handles are crossed, the halves of each boundary are swapped.
     */
    fun createPairState(
        pair: SelectionPair,
        boundaryFunction: BoundaryFunction,
    ): Selection {
        // Crossing is read from the pair here, while resolveSelection derives it from the raw
        // offsets.
        val isCrossed = pair.crossStatus() == CrossStatus.CROSSED
        // Throws ClassCastException when the pair's selectable is not a SelectableLayout.
        val selectableView = pair.selectable as SelectableLayout
        return Selection(
            computeEdgeOffset(selectableView, isCrossed, true, boundaryFunction),
            computeEdgeOffset(selectableView, isCrossed, false, boundaryFunction),
            isCrossed
        )
    }

    /**
     * Resolves the [SelectionAnchor] of the dragged handle.
     *
     * Snaps to a boundary when the handle moves to another line or expands the
     * selection from a boundary; otherwise follows the raw offset.
     *
     * @param pair The selection pair.
     * @param selectableView The currently selectable view.
     * @param previousAnchor The anchor before the drag.
     */
    fun resolveSelection(
        pair: SelectionPair,
        selectableView: SelectableLayout,
        previousAnchor: SelectionAnchor
    ): SelectionAnchor {
        val isSelectingStart = pair.isStartHandle
        val endOffset = selectableView.rawEndOffset
        val startOffset = selectableView.rawStartOffset
        // This is the dragged handle's raw offset; otherOffset is the opposite handle's.
        val currentOffset = if (isSelectingStart) startOffset else endOffset

        // Line of the dragged handle, computed only when needed
        val currentLine = lazy(LazyThreadSafetyMode.NONE) {
            (selectableView.textLayout as TextLayout).lineForOffset(currentOffset)
        }
        val otherOffset = if (isSelectingStart) endOffset else startOffset
        // Dragged handle snapped to a boundary, computed only when needed
        val snappedAnchor = lazy(LazyThreadSafetyMode.NONE) {
            // Both lazies are unsynchronized. Each is evaluated at most once, and only on the
            // branches that read it.
            selectableView.snapToBoundary(currentOffset, otherOffset, pair, currentLine.value)
        }

        // A previous anchor whose layoutId is not 1 snaps straight to a boundary, without
        // comparing offsets.
        val updatedPair: SelectionAnchor = if (1L != previousAnchor.layoutId) {
            snappedAnchor.value
        } else {
            val previousOffset = selectableView.previousOffset
            // A handle that has not moved keeps the previous anchor object unchanged.
            if (currentOffset == previousOffset) {
                previousAnchor
            } else {
                val textLayout = selectableView.textLayout as TextLayout
                val previousLine = textLayout.lineForOffset(previousOffset)
                // Moving to another line snaps, whatever the drag direction.
                if (currentLine.value != previousLine) {
                    snappedAnchor.value
                } else {
                    val previousAnchorOffset = previousAnchor.offset
                    // The word's two edges are packed into one Long. Edges 4 and 9 give (4L shl
                    // 32) or 9, so shr 32 yields 4 and the mask yields 9.
                    val wordBoundary = textLayout.wordBoundary(previousAnchorOffset)
                    // Equal offsets count as COLLAPSED, which the expansion test treats like
                    // NOT_CROSSED.
                    val crossStatus =
                        if (startOffset < endOffset)
                            CrossStatus.NOT_CROSSED
                        else if (startOffset > endOffset)
                            CrossStatus.CROSSED
                        else
                            CrossStatus.COLLAPSED
                    // If the start handle moves from 10 to 7 while uncrossed, the selection
                    // expands. The same move by the end handle, or by the start handle once
                    // crossed, shrinks it.
                    val isExpanding =
                        if (isSelectingStart xor (crossStatus == CrossStatus.CROSSED))
                            currentOffset < previousOffset
                        else
                            currentOffset > previousOffset
                    // A previousOffset of -1 takes the expanding path in either direction. The
                    // offsets always differ here, since equal ones returned earlier.
                    if (previousOffset == -1 || currentOffset != previousOffset && isExpanding) {
                        // Keep snapping only while the previous anchor sits on a boundary edge
                        if (previousAnchorOffset != (wordBoundary shr 32).toInt() &&
                            previousAnchorOffset != (wordBoundary and 0xFFFFFFFFL).toInt()
                        ) {
                            selectableView.anchorAt(currentOffset)
                        } else {
                            snappedAnchor.value
                        }
                    } else {
                        // Shrinking always follows the raw offset and never snaps.
                        selectableView.anchorAt(currentOffset)
                    }
                }
            }
        }
        return updatedPair
    }

    /**
     * Computes the anchor for one edge of a [Selection].
     *
     * @param selectableView The selectable view.
     * @param crossed Whether the handles are crossed.
     * @param isStart Whether this is for the start edge.
     * @param boundaryFunction Finds the packed boundary around an offset.
     */
    fun computeEdgeOffset(
        selectableView: SelectableLayout,
        crossed: Boolean,
        isStart: Boolean,
        boundaryFunction: BoundaryFunction,
    ): SelectionAnchor {
        // The boundary is looked up at the raw offset of the edge being computed.
        val hasSelectionInternal =
            boundaryFunction.boundaryAt(if (isStart) selectableView.rawStartOffset
            else selectableView.rawEndOffset, selectableView)

        // A boundary packed from 5 and 12 is (5L shl 32) or 12. The high half gives 5 and the low
        // half gives 12, and crossing swaps which half each edge takes.
        val selectionAnchor: Long = if (crossed xor isStart) {
            // Uncrossed start edge or crossed end edge: high half
            hasSelectionInternal shr 32
        } else {
            // Crossed start edge or uncrossed end edge: low half
            hasSelectionInternal and 0xFFFFFFFFL
        }
        val offset = selectableView.anchorAt(selectionAnchor.toInt())
        return offset
    }

    /**
     * Creates a copy of [anchor] moved to the given offset, using the text
     * direction at that offset.
     */
    fun createNewSelection(
        anchor: SelectionAnchor,
        selectableView: SelectableLayout,
        offset: Int
    ): SelectionAnchor {
        // Direction is taken at the new offset, while layoutId is carried over from the old
        // anchor. Throws ClassCastException when the layout is not a TextLayout.
        val direction = (selectableView.textLayout as TextLayout).directionAt(offset)
        val layoutId = anchor.layoutId
        return SelectionAnchor(direction, offset, layoutId)
    }

}
