/*
 * Extends TextPaint so that text styling values can be applied again and again while the paint
 * changes only when a value differs. Most setters compare against the last value they stored and
 * return early on a match. The draw style, shadow and decoration setters ignore null. Blend mode,
 * brush shader and stroke settings are applied through an AndroidPaintWrapper around this paint,
 * made on first use. A shader brush's shader is cached together with the size it was built for.
 */
package text

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.util.ShaderFactory
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke
import geometry.Offsets
import geometry.Size
import graphics.Brush
import graphics.GraphicsUtils
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidColor
import paint.AndroidPaintWrapper
import androidx.compose.runtime.State
import runtime.StateUtils
import style.TextDecoration

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    private var androidPaintWrapper: AndroidPaintWrapper? = null
    private var textDecoration: TextDecoration? = null
    private var blendMode = 0
    private var shadow: Shadow? = null
    private var brush: Brush? = null
    private var shaderState: State<Shader?>? = null
    /**
     * Size the cached shader was built for; cleared whenever a solid color or a null brush
     * replaces the shader.
     */
    private var brushColor: Size? = null
    private var drawStyle: DrawStyle? = null

    private val androidPaint: AndroidPaintWrapper get() {
        var localAndroidPaint = androidPaintWrapper
        if (localAndroidPaint == null) {
            localAndroidPaint = AndroidPaintWrapper(this)
            androidPaintWrapper = localAndroidPaint
        }
        return localAndroidPaint
    }

    fun setBlendMode(blendMode: Int) {
        if (GraphicsUtils.blendModeEquals(blendMode, this.blendMode)) {
            return
        }
        androidPaint.setBlendMode(blendMode)
        this.blendMode = blendMode
    }

    /**
     * A null brush drops the cached shader and its size. A solid color goes through
     * setPackedColor, which clears them as well. Other brush types change nothing.
     */
    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            brushColor = null
            setShader(null)
        } else {
            when (brush) {
                is SolidColor -> {
                    setPackedColor(com.bumptech.glide.d_2.a(alpha, brush.value))
                }
                is ShaderBrush -> {
                    // The shader is only rebuilt when the brush or the size changed
                    val cachedSize = brushColor
                    if (this.brush != brush || cachedSize == null || !Size.isEqual(cachedSize.packedValue, size)) {
                        // 9205357640488583168L marks a size that is not specified
                        if (size != 9205357640488583168L) {
                            this.brush = brush
                            brushColor = Size(size)
                            shaderState = StateUtils.createState(ShaderFactory(1, size, brush))
                        }
                    }
                    androidPaint.setShader(shaderState?.value)
                    ShaderAlpha.applyTo(this, alpha)
                }
                else -> {}
            }
        }
    }

    fun setPackedColor(color: Long) {
        // A value of 16L is ignored, leaving the current color and shader in place.
        if (color != 16L) {
            setColor(GraphicsUtils.toArgb(color))
            shaderState = null
            brush = null
            brushColor = null
            setShader(null)
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        if (style == null) {
            return
        }
        if (drawStyle != style) {
            drawStyle = style
            // Other DrawStyle types are recorded but leave the paint unchanged.
            if (style == Fill) {
                this.setStyle(Paint.Style.FILL)
            } else if (style is Stroke) {
                androidPaint.setStyle(1)
                androidPaint.setStrokeWidth(style.width)
                (androidPaint.paint as Paint).setStrokeMiter(style.miter)
                androidPaint.setStrokeJoin(style.join)
                androidPaint.setStrokeCap(style.cap)
                (androidPaint.paint as Paint).setPathEffect(null)
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) {
            return
        }
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                val radius = shadow.blurRadius
                // Android removes the shadow layer when the radius is 0, so a zero blur is raised
                // to the smallest positive float to keep a sharp shadow.
                setShadowLayer(if (radius == 0.0f) Float.MIN_VALUE else radius, Offsets.getX(shadow.offset), Offsets.getY(shadow.offset), GraphicsUtils.toArgb(shadow.color))
            }
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration == null) {
            return
        }
        if (textDecoration != decoration) {
            textDecoration = decoration
            // Bit 1 is the underline, bit 2 the line-through
            val mask = decoration.mask
            // Each flag is true when OR-ing in its bit leaves the mask unchanged: mask 2 gives 3
            // for the underline test, so underline is off and strike-through is on.
            isUnderlineText = (mask or 1) == mask
            val lineMask = decoration.mask
            isStrikeThruText = (lineMask or 2) == lineMask
        }
    }
}
