/*
 * Draws a shimmer placeholder: a rounded rectangle in baseColor with a highlight band that sweeps
 * across it from left to right in a loop. An infinite ValueAnimator writes offset and invalidates
 * the view. onDraw turns offset into the band's x position, using the step that onMeasure derives
 * from the measured width. The whole view draws at 7% alpha, and the animator is cancelled on
 * detach and started again on attach.
 */
package au.com.valdevan.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class LoadingEmptyState(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    private val mask = RectF()
    private var width = DEFAULT_VALUE.toFloat()
    private var height = DEFAULT_VALUE.toFloat()

    // current offset
    private var offset = DEFAULT_VALUE

    // rate offset is moving
    private var step = DEFAULT_VALUE.toFloat()

    /**
     * The radius of the rounded corners
     */
    private var cornerRadius: Float = DEFAULT_VALUE.toFloat()

    private val baseColor: Int = ContextCompat.getColor(context, R.color.accOrange4)

    /**
     * Base, highlight, highlight, base at stops 0, .4, .6 and 1: the middle fifth of the band is
     * solid highlight, and it fades to base at both edges.
     */
    private val gradientColors: IntArray =
        ContextCompat.getColor(context, R.color.accOrange5).let { highlight ->
            intArrayOf(
                baseColor,
                highlight,
                highlight,
                baseColor,
            )
        }

    private val gradientStops: FloatArray = floatArrayOf(0f, .4f, .6f, 1f)

    private val srcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // Runs while the view is attached: cancelled on detach, started again on attach.
    private val animation: ValueAnimator

    init {
        alpha = 0.07f
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingEmptyState, 0, 0)

        // Reads attribute index 0; when it is true, cornerRadius stays 0 and the corners are
        // square.
        val isRegularShape = a.getBoolean(0, false)

        // With step = width / 50, offsets -20..60 put the band's left edge between -0.4 and 1.2
        // widths. The band starts mostly off the left side and ends fully past the right; e.g.
        // width 500 gives left edges from -200 to 600.
        animation = ValueAnimator.ofInt(-20, 60)
        animation.addUpdateListener { offset = it.animatedValue as Int; invalidate() }
        animation.repeatMode = ValueAnimator.RESTART
        animation.repeatCount = ValueAnimator.INFINITE
        animation.duration = 1200

        animation.start()

        if (!isRegularShape) {
            cornerRadius = a.resources.getDimension(R.dimen.rad_small)
        }
        a.recycle()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // An offscreen hardware layer makes SRC_IN keep the band only where this view drew the
        // rounded rectangle, so the shimmer follows the corners.
        setLayerType(LAYER_TYPE_HARDWARE, paint)
        bounds.right = width
        bounds.bottom = height
        paint.color = baseColor

        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint)

        paint.xfermode = srcIn

        paint.shader = LinearGradient(mask.left, 0f, mask.right, 0f, gradientColors, gradientStops, Shader.TileMode.CLAMP)
        mask.left = offset * step
        mask.right = mask.left + (width / 2)
        mask.bottom = height
        canvas.drawRect(mask, paint)
        paint.xfermode = null
        paint.shader = null
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        width = resolveSizeAndState(
            paddingLeft + paddingRight + suggestedMinimumWidth,
            widthMeasureSpec,
            1
        ).toFloat()
        height = resolveSizeAndState(
            paddingTop + paddingBottom + suggestedMinimumHeight,
            heightMeasureSpec,
            1
        ).toFloat()

        step = width / 50
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animation.start()
    }

    override fun onDetachedFromWindow() {
        animation.cancel()
        super.onDetachedFromWindow()
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

}
