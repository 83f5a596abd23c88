/*
 * Glide target that puts a loaded drawable on a MaterialButton's icon when targetType is 0, or
 * into an ImageView for any other type, and clears it the same way.
 */
package app.image

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.button.MaterialButton

class DrawableTarget(
    private val view: View,
    private val targetType: Int
) : CustomTarget<Drawable>() {

    /**
     * The view is cast by targetType, so a view that does not match its type throws
     * ClassCastException once the load finishes.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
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
     * Both target types replace their current drawable with the placeholder when cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        when (targetType) {
            0 -> (view as MaterialButton).icon = placeholder
            else -> (view as ImageView).setImageDrawable(placeholder)
        }
    }
}
