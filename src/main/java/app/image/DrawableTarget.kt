package app.image

import A7.b_2
import B7.c_2
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton

class DrawableTarget(
    private val view: View,
    private val targetType: Int
) : b_2<Drawable>() {

    /**
     * targetType 0 requires a MaterialButton and sets its icon; any other value requires an
     * ImageView, otherwise the cast throws.
     */
    override fun b(resource: Drawable, transition: c_2<in Drawable>?) {
        when(targetType) {
            0 -> (view as MaterialButton).icon = resource
            else -> (view as ImageView).setImageDrawable(resource)
        }
    }

    private fun showPlaceholder(drawable: Drawable) {
    }

    private fun showError(resource: Drawable) {
    }

    /**
     * Both target types keep their current drawable when cleared.
     */
    override fun i(placeholder: Drawable?) {
        when (targetType) {
            0 -> {}
            else -> {}
        }
    }
}
