/*
 * Applies each frame of a ValueAnimator, and kind picks the target. Kind 0 expects integer values:
 * it uses each one as the alpha of the AnchoredButtons background and as the alpha mixed into the
 * navigation bar color. Any other kind expects floats and sets them as the elevation of the given
 * drawable and of the app bar's drawable v.
 */
package app.dispatch3

import app.dispatch.Errors
import app.ui.colors.ColorTools
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Window
import android.widget.LinearLayout
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons
import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtonsBehaviour
import com.google.android.material.appbar.AppBarLayout
import app.typeface.ElevationDrawable
import app.layout.ViewUtils

class AnimationUpdateListener(
    val layout: LinearLayout,
    val target: Any?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val imageBackground: Drawable? = (layout as AnchoredButtons).getBackground()
                if (imageBackground != null) {
                    // A missing background is skipped, but the navigation bar is still tinted.
                    imageBackground.setAlpha(valueAnimator.animatedValue as Int)
                }
                val animatedFraction = valueAnimator.animatedValue as Int
                val behaviour = target as AnchoredButtonsBehaviour
                val color: Int = (behaviour.navigationColor.value as Number).toInt()
                val gColor = ColorTools.withAlpha(color, animatedFraction)
                // With no Activity or no window, the bar color is simply not updated for this
                // frame.
                val activity: Activity? = ViewUtils.findActivity(behaviour.context)
                if (activity != null) {
                    val window: Window? = activity.window
                    if (window != null) {
                        window.navigationBarColor = gColor
                    }
                }
            }
            else -> {
                val appBarLayout = layout as AppBarLayout
                val floatValue = valueAnimator.animatedValue as Float
                val materialShapeDrawable = target as ElevationDrawable
                materialShapeDrawable.setElevation(floatValue)
                val statusBarForeground: Drawable? = appBarLayout.v
                // Only a v that is an ElevationDrawable follows the elevation; other drawables are
                // left as they are.
                if (statusBarForeground is ElevationDrawable) {
                    statusBarForeground.setElevation(floatValue)
                }
                val it = appBarLayout.r.iterator()
                // Any element in r ends the frame with the error built from the iterator, after
                // both elevations have been set, so the frame completes normally only when r is
                // empty.
                if (it.hasNext()) {
                    throw Errors.fromIterator(it)
                }
            }
        }
    }
}
