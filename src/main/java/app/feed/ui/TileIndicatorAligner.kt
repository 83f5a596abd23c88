package app.feed.ui

import androidx.constraintlayout.widget.ConstraintSet
import app.ui.binding.TileBinding

/**
 * Posted after a tile binds: once the title is laid out, the button icon is centred on the title's
 * first line when the title wraps, and tied to the title's top otherwise.
 */
class TileIndicatorAligner(private val binding: TileBinding) : Runnable {

    override fun run() {
        val resources = binding.root.context.resources
        val layout = binding.container
        val constraints = ConstraintSet()
        // Changes go to a copy cloned from the layout and take effect only in applyTo.
        constraints.clone(layout)
        val title = binding.subtitleView
        val indicator = binding.imageView
        if (title.lineCount > 1) {
            // drops the indicator's top anchor before moving it by its bottom margin
            constraints.clear(indicator.id, ConstraintSet.TOP)
            // Integer arithmetic: lineHeight / 2 - height / 2 - dimension. A tall indicator on
            // short lines gives a negative margin.
            constraints.setMargin(indicator.id, ConstraintSet.BOTTOM,
                title.lineHeight / 2 - indicator.height / 2 - resources.getDimensionPixelSize(R.dimen.tile_indicator_offset))
        } else {
            // This undoes the multi-line layout when the row view is reused.
            constraints.connect(indicator.id, ConstraintSet.TOP, title.id, ConstraintSet.TOP, resources.getDimensionPixelSize(R.dimen.tile_indicator_offset))
            constraints.setMargin(indicator.id, ConstraintSet.BOTTOM, 0)
        }
        constraints.applyTo(layout)
    }
}
