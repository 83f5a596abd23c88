/*
 * Builds a horizontal, centred row of four tappable colour swatches and reports taps through
 * onColorSelected. Each swatch shows a StateListDrawable built from two tinted copies of one
 * layered drawable. In the selected state the fill is selected and the stroke is selectedFgColor.
 * Otherwise the fill is transparent and the stroke is selected at half alpha. Taps go through
 * ClickListener, which marks the swatch selected and then calls onColorSelected.
 */
package app.ui3

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import au.com.valdevan.R
import compat.ColorLoader
import compat.DrawableLoader
import lambdas.ViewLambda
import support.ColorHelper

// Row of colour swatches; the selected swatch is drawn with the selection colours.
class ColorPickerView(
  context: Context, val selected: Int, val selectedFgColor: Int
) : LinearLayout(context, null, 0) {
  /**
   * The default does nothing, so taps before a listener is assigned have no effect. It is declared
   * above init because initializers and init blocks run in source order.
   */
  var onColorSelected: (Int) -> Unit = {}
  /**
   * ViewLambda computes the padding once, on first access, which happens when init pads the first
   * swatch.
   */
  val paddingValue = lazy(ViewLambda(9, this))
  private val padding: Int
    get() = (paddingValue.value as Number).toInt()

  fun buildDrawable(plain: Int, fill: Int, stroke: Int): Drawable {
    with(DrawableLoader.getDrawable(context, R.drawable.filter) as LayerDrawable) {
      (findDrawableByLayerId(R.id.fill) as GradientDrawable).setColor(fill)
      (findDrawableByLayerId(R.id.stroke) as GradientDrawable).setColor(stroke)
      (findDrawableByLayerId(R.id.inner) as GradientDrawable).setColor(plain)
      return mutate()
    }
  }

  init {
    // The order of this array sets the left-to-right order of the swatches.
    val colors = intArrayOf(R.color.light_green, R.color.blue, R.color.red, R.color.sculpture)
    orientation = HORIZONTAL
    gravity = Gravity.CENTER
    for (color in colors) {
      ImageView(context).apply {
        val plainColor = ColorLoader.getColor(context, color)
        setImageDrawable(StateListDrawable().apply {
          addState(
            intArrayOf(android.R.attr.state_selected),
            buildDrawable(plain = plainColor, fill = selected, stroke = selectedFgColor)
          )
          addState(
            intArrayOf(-android.R.attr.state_selected),
            buildDrawable(
              plain = plainColor,
              fill = Color.TRANSPARENT,
              stroke = ColorHelper.withAlpha(selected, 0.5f)
            )
          )
        })
        // The resolved colour int is passed as the position, so onColorSelected receives the
        // colour value, not an index.
        setOnClickListener(ClickListener(this, this@ColorPickerView, plainColor))
        // Every swatch gets the same padding on all four sides.
        setPadding(padding, padding, padding, padding)
        this@ColorPickerView.addView(this)
      }
    }
  }
}
