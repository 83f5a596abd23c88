package banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import bannerpresenter.BannerState
import util.dpToPx

/**
 * Banner view.
 * Sets up the background, the padding and the scroll view of the banner.
 *
 * @param context Any context
 * @param bannerPresenter The presenter of the banner
 */
internal class BannerView(context: Context, private val bannerPresenter: BannerState) :
    BannerView2(context, bannerPresenter) {


    init {
        isClickable = true
        gravity = Gravity.CENTER
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )

        // Scrollview
        scrollView.setOnTouchListener(ViewTouchListener(ViewTouchListener.MODE_IGNORE_DEFAULT_BEHAVIOUR))
        // Touches are already consumed by ViewTouchListener.
        scrollView.isVerticalScrollBarEnabled = false
    }

    /** Applies the color to the root view background, including the corner edges and padding. */
    override fun applyBackgroundColor(@ColorInt color: Int) {

        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // k is in dp and converted to pixels. The radius is 0 when there is no
            // bannerConfiguration.
            cornerRadius = bannerPresenter.bannerConfiguration?.run {
                context.dpToPx(k).toFloat()
            } ?: 0f
            setColor(color)
        }

        background = gradientDrawable

        // g, h, i and j are the left, top, right and bottom padding in dp. Each is 0 when there is
        // no bannerConfiguration.
        val leftPadding = bannerPresenter.bannerConfiguration?.run { context.dpToPx(g) } ?: 0
        val topPadding = bannerPresenter.bannerConfiguration?.run { context.dpToPx(h) } ?: 0
        val rightPadding = bannerPresenter.bannerConfiguration?.run { context.dpToPx(i) } ?: 0
        val bottomPadding = bannerPresenter.bannerConfiguration?.run { context.dpToPx(j) } ?: 0
        setPadding(leftPadding, topPadding, rightPadding, bottomPadding)

        // Making sure root view finished rendering before animating.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener is removed first so showAnimation runs once per call. Returning
                // false skips the current frame, so drawing resumes only after the animation has
                // started. Each call to applyBackgroundColor adds a new listener.
                viewTreeObserver.removeOnPreDrawListener(this)
                showAnimation()
                return false
            }
        })

    }
}
