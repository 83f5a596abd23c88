/*
 * Shows a horizontal progress bar whose look is rebuilt on every update call: one of three layered
 * drawables is chosen and recolored, and optional equal-width spacers in segmentContainer split
 * the bar into segments. The layout inflated in init must supply both views. The drawable
 * resources must hold the layer ids and drawable types that update casts to, or the casts throw.
 */
package au.com.valdevan.common.widget

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources as DrawableResolver

class RemainingBenefitsBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val progressBar: ProgressBar
    private val segmentContainer: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.view_benefits_remaining_bar, this, true)
        progressBar = findViewById<ProgressBar>(R.id.benefitRemainingProgressBar)!!
        segmentContainer = findViewById<LinearLayout>(R.id.segmentContainer)!!
    }

    private fun getSpacer(): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                0.5f
            )
        }
    }

    fun update(
        progress: Float,
        max: Float,
        isActive: Boolean,
        dividerTint: Int,
        backgroundColor: Int,
        progressColor: Int,
        isSimple: Boolean = true,
        showSegments: Boolean = false
    ) {
        // Both values are truncated to Int, so progress 2.7 of max 5.9 shows as 2 of 5.
        progressBar.max = max.toInt()
        progressBar.progress = progress.toInt()
        (segmentContainer.dividerDrawable).setTint(dividerTint)

        // isActive matters only for the simple style, and progressColor only for the segmented
        // style, where it tints the progress layer inside the clip drawable.
        val newDrawable = if (isSimple) {
            if (isActive) {
                (DrawableResolver.getDrawable(context, R.drawable.progressbar_drawable_simple_active) as LayerDrawable).apply {
                    (findDrawableByLayerId(android.R.id.background) as GradientDrawable).setColor(backgroundColor)
                }
            } else {
                (DrawableResolver.getDrawable(context, R.drawable.progressbar_drawable_simple_inactive) as LayerDrawable).apply {
                    (findDrawableByLayerId(android.R.id.background) as GradientDrawable).setColor(backgroundColor)
                }
            }
        } else {
            (DrawableResolver.getDrawable(context, R.drawable.progressbar_drawable_segmented) as LayerDrawable).apply {
                (findDrawableByLayerId(android.R.id.background) as GradientDrawable).setColor(backgroundColor)

                (findDrawableByLayerId(android.R.id.progress) as ClipDrawable).apply {
                    (drawable as LayerDrawable).apply {
                        findDrawableByLayerId(R.id.layerSegment).setTint(dividerTint)
                        findDrawableByLayerId(R.id.layerProgress).setTint(progressColor)
                    }
                }
            }
        }

        progressBar.progressDrawable = newDrawable

        // Clearing first stops repeated updates from stacking spacers.
        segmentContainer.removeAllViews()
        // Adds segments only when max is at most 10: max 4 adds four spacers of equal weight that
        // split the container into quarters, and max 12 adds none.
        if (showSegments && max <= 10f) {
            repeat(max.toInt()) {
                segmentContainer.addView(getSpacer())
            }
        }
    }
}
