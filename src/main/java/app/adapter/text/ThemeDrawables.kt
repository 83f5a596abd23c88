/*
 * Builds a rectangular input background outlined in the theme's hint colour. Its stroke width and
 * corner radius are read from dimension resources in pixels.
 */
package app.adapter.text

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.usabilla.sdk.ixrarex.sdk.form.model.UbInternalTheme

internal object ThemeDrawables {
    fun createHintDrawable(context: Context, theme: UbInternalTheme): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setStroke(context.resources.getDimensionPixelSize(R.dimen.ub_input_stroke), theme.colors.hint)
            cornerRadius = context.resources.getDimensionPixelSize(R.dimen.ub_corner_radius).toFloat()
            // Colour 0 is fully transparent, so only the outline shows.
            setColor(0)
        }
    }
}
