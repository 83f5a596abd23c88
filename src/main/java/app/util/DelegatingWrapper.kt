package app.util

import app.ui.layout.ButtonData
import app.ui.layout.PlaceableScope
import app.units.LongValue

/**
 * Measures and answers intrinsic size queries through the [owner]'s layout modifier,
 * against the lookahead wrapper of the node that the [owner] wraps.
 */
class DelegatingWrapper(val owner: ClaimRouter) : LayoutNodeWrapper(owner) {

    /**
     * Measures with [constraints] through the [owner]'s layout modifier and stores the result.
     */
    override fun measure(constraints: Long): PlaceableScope {
        // Constraints are recorded before the modifier measures, so they are already set during
        // measurement.
        setMeasurementConstraints(constraints)
        LongValue(constraints)

        val measureResult = with(owner) {
            // Throws if the owner wraps no node or that node has no lookahead wrapper.
            layoutModifier.measure(this@DelegatingWrapper, wrapped!!.lookaheadWrapper()!!, constraints)
        }
        // Returns this wrapper itself as the placeable, after the result is applied.
        LayoutNodeWrapper.applyMeasureResult(this, measureResult)

        return this
    }

    /**
     * Propagate the minimum intrinsic width request down the line.
     */
    override fun minIntrinsicWidth(height: Int): Int =
        owner.layoutModifier.minIntrinsicWidth(this, owner.wrapped!!.lookaheadWrapper()!!, height)

    /**
     * Like the other intrinsic queries, this goes through the owner's modifier against the wrapped
     * lookahead wrapper.
     */
    override fun minIntrinsicHeight(width: Int): Int =
        owner.layoutModifier.minIntrinsicHeight(this, owner.wrapped!!.lookaheadWrapper()!!, width)

    override fun maxIntrinsicWidth(height: Int): Int =
        owner.layoutModifier.maxIntrinsicWidth(this, owner.wrapped!!.lookaheadWrapper()!!, height)

    override fun maxIntrinsicHeight(width: Int): Int =
        owner.layoutModifier.maxIntrinsicHeight(this, owner.wrapped!!.lookaheadWrapper()!!, width)

    /**
     * Computes the position of [alignmentLine], caches it and returns it.
     */
    override fun register(alignmentLine: ButtonData): Int = AlignmentPositions.calculate(this, alignmentLine).also {
        // Cached so later queries for this line reuse the computed position.
        alignmentLinePositions[alignmentLine] = it
    }
}
