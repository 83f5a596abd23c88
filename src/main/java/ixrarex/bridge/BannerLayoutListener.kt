/*
 * Pre-draw hook with three modes picked by caseIndex. Mode 0 runs once on a banner LinearLayout:
 * it clamps height and width to limits from the fragment's bannerConfig, converted from dp to
 * pixels, then applies four margins. Modes 1 and 2 hold back drawing of the view passed as
 * necessaryArgument while a ViewCondition, taken from a PairedState or a SplashScreenController,
 * stays satisfied, and unregister themselves once it no longer is. target and necessaryArgument
 * are cast per mode, so a caller must pass the types that mode expects.
 */
package ixrarex.bridge

import app.support.AndroidContextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.splash.SplashScreenController
import app.splash.ViewCondition
import app.support2.PairedState

class BannerLayoutListener(val target: Any, val caseIndex: Int, val necessaryArgument: Any) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        when (this.caseIndex) {
            0 -> {
                val banner = this.target as LinearLayout
                // Removed first so the resizing below, which triggers a new layout pass, does not
                // run this block again.
                banner.viewTreeObserver.removeOnPreDrawListener(this)
                val fragment = this.necessaryArgument as BannerFragment
                // Cap the banner at the configured maximum height and width
                val maxHeight = fragment.bannerConfig.l
                if (maxHeight != null) {
                    val maxHeightPx: Int =
                        AndroidContextUtils.dpToPx(fragment.requireContext(), maxHeight.toInt())
                    // Only shrinks: if dpToPx yields 400 and the banner measures 500 px, the
                    // height becomes 400, while a 300 px banner keeps its height.
                    if (banner.height > maxHeightPx) {
                        val heightParams = banner.layoutParams
                        heightParams.height = maxHeightPx
                        banner.layoutParams = heightParams
                    }
                }

                val maxWidth = fragment.bannerConfig.m
                val maxWidthPx: Int
                if (maxWidth != null) {
                    maxWidthPx =
                        AndroidContextUtils.dpToPx(fragment.requireContext(), maxWidth.toInt())
                } else {
                    // Without a configured maximum the width is still capped, using a dimension
                    // resource.
                    maxWidthPx = fragment.resources.getDimensionPixelSize(2131166184)
                }

                if (banner.width > maxWidthPx) {
                    val widthParams = banner.layoutParams
                    widthParams.width = maxWidthPx
                    banner.layoutParams = widthParams
                }

                // The cast requires the banner's parent to supply RelativeLayout params; otherwise
                // it throws ClassCastException.
                val params: ViewGroup.MarginLayoutParams = banner.layoutParams as RelativeLayout.LayoutParams
                val left: Int = AndroidContextUtils.dpToPx(fragment.requireContext(), fragment.bannerConfig.c)
                val top: Int = AndroidContextUtils.dpToPx(fragment.requireContext(), fragment.bannerConfig.d)
                val right: Int = AndroidContextUtils.dpToPx(fragment.requireContext(), fragment.bannerConfig.e)
                params.setMargins(
                    left,
                    top,
                    right,
                    AndroidContextUtils.dpToPx(fragment.requireContext(), fragment.bannerConfig.f)
                )
                banner.layoutParams = params
                return true
            }
            1 -> {
                // Keep deferring the draw while the condition is satisfied
                val shouldDraw: Boolean
                // Returning false cancels this frame; the listener stays registered, so the check
                // repeats on each pre-draw until the condition clears.
                if (((this.target as PairedState).component2() as ViewCondition).isSatisfied()) {
                    shouldDraw = false
                } else {
                    (this.necessaryArgument as View).viewTreeObserver.removeOnPreDrawListener(this)
                    shouldDraw = true
                }

                return shouldDraw
            }
            else -> {
                val shouldDraw: Boolean = if (((this.target as SplashScreenController).viewCondition as ViewCondition).isSatisfied()) {
                    false
                } else {
                    (this.necessaryArgument as View).viewTreeObserver.removeOnPreDrawListener(this)
                    true
                }

                return shouldDraw
            }
        }
    }
}
