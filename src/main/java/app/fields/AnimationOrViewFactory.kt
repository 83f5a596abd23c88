/*
 * Builds one of three results chosen by type: 0 gives a grow-then-shrink pulse animation, 1 gives
 * the star spacing in pixels, and any other value gives a list of ImageToggleView, one per option
 * of the owner's FlagPresenter source. Because the result is Any?, each caller must cast it to the
 * kind that matches the type it passed.
 */
package app.fields

import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import app.claim.ViewClickHandler

class AnimationOrViewFactory(private val owner: ViewController, val type: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // The true argument makes both scale steps share one interpolator; both scales
                // pivot on the view's centre (0.5 of its own width and height).
                val animSet = AnimationSet(true)
                val scaleUp = ScaleAnimation(
                    1f,
                    1.1f,
                    1f,
                    1.1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                scaleUp.duration = 100L
                animSet.addAnimation(scaleUp)
                val scaleDown = ScaleAnimation(
                    1.1f,
                    1f,
                    1.1f,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                scaleDown.duration =
                    100L
                // The shrink starts once the 100 ms grow ends, so the pulse lasts 200 ms; without
                // this offset both scales would run at the same time.
                scaleDown.startOffset =
                    100L
                animSet.addAnimation(scaleDown)
                animSet
            }
            1 -> owner.resources.getDimensionPixelSize(R.dimen.size_star_spacing)
            else -> (owner.fieldPresenter as FlagPresenter)
                .source.options.mapIndexed { index, option ->
                    val value = option.value.toInt()
                    // Each option's index picks its drawable, so owner.drawableList needs at least
                    // as many entries as there are options.
                    ImageToggleView(owner.context, null)
                        .apply {
                            setImageDrawable(owner.drawableList[index])
                            isChecked = false
                            adjustViewBounds = true
                            scaleType =
                                ImageView.ScaleType.FIT_CENTER
                            // The tag holds the option value after toInt, so the click handler can
                            // read it from the view.
                            tag = value
                            setOnClickListener(ViewClickHandler(owner))
                        }
            }
        }
    }
}
