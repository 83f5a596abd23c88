/*
 * Forwards each ValueAnimator frame to one of five drawing updates, picked by the kind passed in
 * at construction. The target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException on the first frame. Kinds 0 and 2 read animatedValue as Int and Float, kind 3
 * reads animatedFraction, and any kind other than 0 to 3 falls to the RippleState branch.
 */
package app.ui.recycler

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.core.ActionDispatcher
import app.action.PayloadHolder
import app.fade.FadeState
import app.ripple.RippleState
import au.com.valdevan.common.widget.LoadingEmptyState

class AnimationUpdateListener(
    kind: Int,
    target: Any
) : ValueAnimator.AnimatorUpdateListener {
    private val kind: Int
    private val target: Any

    init {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind to 1, so on every frame this listener only invalidates the parent of the
     * dispatcher payload's view.
     */
    constructor(initial: ActionDispatcher, refreshView: View) : this(1, initial)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val offset = animation.animatedValue as Int
                val binding = target as LoadingEmptyState
                binding.run {
                    setOffset(offset)
                    invalidate()
                }
            }

            1 -> {
                val binding = target as ActionDispatcher
                val payload = binding.payload as PayloadHolder
                (payload.view.parent as View).invalidate()
            }

            2 -> {
                val binding = target as FadeState
                binding.run {
                    val progress: Float = animation.animatedValue as Float
                    // Maps progress in 0..1 to a paint alpha in 0..255; for example, 0.5 gives 127
                    // after truncation.
                    paint.alpha = (255 * progress).toInt()
                    fadeProgress = progress
                }
            }

            3 -> {
                val fraction: Float = animation.animatedFraction
                val scrim = H1.e_2.i(-1728053248, R8.a_2.c(m9.a_2.a, fraction, 0))
                (target as DrawerLayout).setScrimColor(scrim)
            }


            else -> {
                val binding = target as RippleState
                binding.run {
                    val progress: Float = animation.animatedValue as Float
                    view.alpha = progress
                }
            }
        }
    }

}
