/*
 * Renders a Drawable into a Bitmap of a requested size and config. A BitmapDrawable's own bitmap
 * is returned as-is when its config already matches and no rescale is needed. A lazySoft factory
 * wraps an initializer in a LazySoftValue.
 */
package app.ui2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import reflection.LazySoftValue
import values.InitialValue
import kotlin.math.roundToInt

fun Drawable.toBitmap(config: Bitmap.Config?, size: Size, scale: Scale, disallowHardwareConfig: Boolean): Bitmap {
    if (this is BitmapDrawable) {
        val currentConfig = bitmap.config
        // A null or HARDWARE config resolves to ARGB_8888 in both paths, so the reuse check
        // compares against that resolved value and any new bitmap is created with it.
        val resolvedConfig = if (config == null || config === Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
        if (currentConfig === resolvedConfig) {
            // With disallowHardwareConfig set, a matching config alone is enough to hand back the
            // existing bitmap without checking scale; otherwise only a multiplier of exactly 1.0
            // reuses it.
            if (disallowHardwareConfig) return bitmap
            val scaletmp = computeScale(
                srcWidth = bitmap.width,
                srcHeight = bitmap.height,
                dstWidth = if (size == Size.ORIGINAL) bitmap.width else size.width.toPx(scale),
                dstHeight = if (size == Size.ORIGINAL) bitmap.height else size.height.toPx(scale),
                scale = scale
            )
            if (scaletmp == 1.0) return bitmap
        }
    }

    val safeDrawable = mutate()
    // Drawables without a positive size are drawn at 512px
    val srcWidth = ((safeDrawable as? BitmapDrawable)?.bitmap?.width ?: safeDrawable.intrinsicWidth)
        .let { if (it > 0) it else 512 }
    val srcHeight = ((safeDrawable as? BitmapDrawable)?.bitmap?.height ?: safeDrawable.intrinsicHeight)
        .let { if (it > 0) it else 512 }
    // Size.ORIGINAL keeps the source dimensions as the target; e.g. a drawable with no intrinsic
    // width counts as 512 wide, and a multiplier of 0.5 makes the bitmap 256 px wide.
    val multiplier = computeScale(
        srcWidth = srcWidth,
        srcHeight = srcHeight,
        dstWidth = if (size == Size.ORIGINAL) srcWidth else size.width.toPx(scale),
        dstHeight = if (size == Size.ORIGINAL) srcHeight else size.height.toPx(scale),
        scale = scale
    )
    val bitmapWidth = (srcWidth * multiplier).roundToInt()
    val bitmapHeight = (multiplier * srcHeight).roundToInt()
    val result = Bitmap.createBitmap(
        bitmapWidth,
        bitmapHeight,
        if (config == null || config === Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
    )

    // The bounds are saved and put back after drawing, so stretching the drawable to fill the new
    // bitmap leaves its prior bounds in place.
    val bounds = safeDrawable.bounds
    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom
    safeDrawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
    safeDrawable.draw(Canvas(result))
    safeDrawable.setBounds(left, top, right, bottom)
    return result
}

/**
 * A null initializer throws IllegalArgumentException; otherwise both arguments are passed
 * unchanged to the LazySoftValue.
 */
fun lazySoft(initialValue: InitialValue?, initializer: (() -> Any?)?): LazySoftValue {
    if (initializer == null) {
        throw IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties.lazySoft must not be null")
    }
    return LazySoftValue(initialValue, initializer)
}
