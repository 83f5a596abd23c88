package app.ui2

import app.gesture.SelectionPair
import app.selectable.SelectableLayout
import app.selection.BoundaryFunction
import app.selection.CrossStatus
import app.selection.Selection
import app.selection.SelectionAnchor
import app.textlayout.TextLayout
import au.com.valdevan.R
import au.com.valdevan.domain.model.Action

/**
 * Utility object for view state computations including selection anchor
 * updates, selection creation, and icon resolution.
 */
object ViewStateHelper {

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

    /**
     * Resolves the icon resource ID from an [Action] action.
     */
    fun getIconResId(action: Action) = action.icon.resolveIconResId()

    /**
     * Maps an icon name (e.g. "internal:call_filled") to a drawable resource ID.
     * Returns 0 when the name is null or unrecognised.
     */
    fun String?.resolveIconResId(): Int =
        when (this) {
            "internal:email" -> R.drawable.email
            "symbol:envelope" -> R.drawable.email
            "internal:call_filled" -> R.drawable.phone_filled
            "internal:phone" -> R.drawable.phone
            "internal:info" -> R.drawable.info
            "internal:chat" -> R.drawable.chat
            "internal:rewards_gift" -> R.drawable.rewards_gift
            "internal:hospital" -> R.drawable.hospital
            "internal:credit_card_outlined" -> R.drawable.credit_card_outlined
            "internal:claims" -> R.drawable.claims
            "internal:claimsAccent" -> R.drawable.ic_claims_accent
            "internal:piggyBankAccent" -> R.drawable.ic_piggy_bank_accent
            "internal:extras" -> R.drawable.medical_cross
            "internal:contact_support_filled" -> R.drawable.contact_support_filled
            "internal:contact_support_outline" -> R.drawable.contact_support_outline
            "internal:check_circle_filled" -> R.drawable.check_circle_filled_a
            "internal:check_circle_outlined",
            "internal:success" -> R.drawable.check_circle_outlined
            "internal:stetho" -> R.drawable.stetho
            "internal:ambulance" -> R.drawable.ambulance
            "internal:infoCircle" -> R.drawable.info_circle
            "internal:warning" -> R.drawable.ic_warning
            "internal:visitCentre" -> R.drawable.visit_centre
            "internal:offline" -> R.drawable.ic_offline
            "internal:partialSuccess" -> R.drawable.partial_success
            "internal:medicalCross" -> R.drawable.medical_cross
            "internal:error_outline" -> R.drawable.error_outline
            "internal:engineering" -> R.drawable.ic_engineering
            "internal:feature_disabled" -> R.drawable.ic_feature_disabled
            "internal:facebook" -> R.drawable.facebook
            "internal:twitter" -> R.drawable.twitter
            "internal:errorFilled" -> R.drawable.ic_error_filled
            "internal:error" -> R.drawable.ic_error
            "internal:greenCircleTick" -> R.drawable.green_circle_tick
            "internal:productInfoTick" -> R.drawable.product_info_tick
            "internal:productInfoCross" -> R.drawable.cross_circle
            "internal:productInfoDefault" -> R.drawable.product_info_default
            "internal:productInfoHbo" -> R.drawable.product_info_hbo
            "internal:productInfoLb" -> R.drawable.product_info_lb
            "internal:productInfoMbp" -> R.drawable.product_info_mbp
            "internal:productInfoMbs" -> R.drawable.product_info_mbs
            "internal:productInfoRestricted" -> R.drawable.product_info_restricted
            "internal:productInfoRestrictedHbo" -> R.drawable.product_info_restricted_hbo
            "internal:cardAccent" -> R.drawable.card_accent
            "internal:plagiarism" -> R.drawable.plagiarism
            "internal:claimOutline" -> R.drawable.ic_claim_outline
            "internal:claimSubmitted" -> R.drawable.ic_claim_submitted
            "internal:claim_photo_claim" -> R.drawable.claim_photo_claim
            "internal:faceSmiling" -> R.drawable.face_smiling
            else -> 0
        }
}
