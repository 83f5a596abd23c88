/*
 * Glide target that routes a loaded resource by type: type 0 sets a Drawable as a MenuItem icon,
 * type 1 re-requests the Bitmap at an ImageView's size with a gradient transformation, and other
 * types run an optional callback and then show the Bitmap. target and view hold different kinds of
 * object for each type and are cast at runtime, so a mismatched pair throws ClassCastException.
 */
package app.benefits.header

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.view.MenuItem
import android.widget.ImageView
import app.ui.HeroImageGradientTransformation

// type 0: menu icon, type 1: scaled image, any other type: plain bitmap with optional callback
class ImageLoadTarget<T : Any>(val target: Any?, val type: Int, val view: Any?) : com.bumptech.glide.request.target.CustomTarget<T>() {
    override fun onResourceReady(bitmap: T, transition: com.bumptech.glide.request.transition.Transition<in T>?) {
        when (type) {
            0 -> {
                val drawable = bitmap as Drawable
                val menuItem = target as MenuItem
                // Insets are kept only when the current icon already has them; here view must be a
                // Context so the left inset can come from avatar_padding and the right one from
                // eheader_margin.
                if (menuItem.icon is InsetDrawable) {
                    val context = view as Context
                    val horizontal = context.resources.getDimension(R.dimen.avatar_padding).toInt()
                    val right = context.resources.getDimension(R.dimen.eheader_margin).toInt()
                    menuItem.icon = InsetDrawable(drawable, horizontal, 0, right, 0)
                } else {
                    menuItem.icon = drawable
                }
            }
            1 -> {
                val image = bitmap as Bitmap
                val imageRatio = image.width.toFloat() / image.height
                val imageView = target as ImageView
                // A view height of zero gives an infinite or NaN ratio, so the comparison below
                // fails and the else branch runs.
                val viewRatio = imageView.width.toFloat() / imageView.height

                // The request is sized to target's current dimensions but is loaded into view,
                // which may be a different ImageView.
                val request = com.bumptech.glide.Glide.with(imageView.context).`as`(android.graphics.drawable.Drawable::class.java)
                    .load(image)
                    .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA))
                    .apply(com.bumptech.glide.request.RequestOptions().override(imageView.width, imageView.height))
                    .apply(com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE))

                val imageViewTarget = view as ImageView
                // Compare aspect ratios to pick the scale type
                if (imageRatio > viewRatio) {
                    // Example: a 1200x600 image (ratio 2.0) in an 800x800 view (ratio 1.0) is
                    // wider, so it gets FIT_CENTER with only the gradient.
                    imageViewTarget.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
                    request.transform(HeroImageGradientTransformation).into(imageViewTarget)
                } else {
                    imageViewTarget.scaleType = android.widget.ImageView.ScaleType.CENTER_INSIDE
                    request.transform(com.bumptech.glide.load.MultiTransformation(com.bumptech.glide.load.resource.bitmap.FitCenter(), HeroImageGradientTransformation)).into(imageViewTarget)
                }
            }
            else -> {
                // The callback held in target runs before the bitmap is set on view.
                val image = bitmap as Bitmap
                (target as (() -> Unit)?)?.invoke()
                (view as ImageView).setImageBitmap(image)
            }
        }
    }

    /**
     * Type 0 replaces the menu icon with the fallback drawable. Other types detach the bitmap from
     * the ImageView.
     */
    override fun onLoadCleared(fallbackDrawable: Drawable?) {
        when (type) {
            0 -> (target as MenuItem).icon = fallbackDrawable
            else -> (view as ImageView).setImageBitmap(null)
        }
    }

    private fun setIconDrawable(icon: Drawable) {
    }
}
