/*
 * Receives a bitmap from a Glide load, shows it in the main image view, then builds a bitmap
 * matching that view's on-screen size and passes it to cropBitmapRegion for the blurred view and,
 * when present, the button. Building the sized bitmap needs a laid-out view; until then only the
 * plain image is set.
 */
package app.image

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.directdebit4.SwitchLambda
import app.inbox.InboxCallback
import app.ui2.cropBitmapRegion
import com.google.android.material.button.MaterialButton

class BitmapTarget(
    private val imageView: ImageView,
    private val blurredView: ImageView,
    private val button: MaterialButton?,
    private val contextView: ImageView
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        // Zero width or height means the view has not been laid out yet, so no sized bitmap is
        // built and the blurred view and button stay unchanged.
        if (imageView.width > 0 && imageView.height > 0) {
            val drawable: Drawable = imageView.drawable
            val width = imageView.width

            val height = imageView.height
            val scaledBitmap: Bitmap
            if (drawable is BitmapDrawable) {
                if (drawable.bitmap == null) {
                    throw IllegalArgumentException("bitmap is null")
                }
                // A 300x200 view showing a 600x400 bitmap gets a filtered 300x200 copy; when the
                // sizes already match, the drawable's own bitmap is reused.
                scaledBitmap = if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                    drawable.bitmap
                } else {
                    Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                }
            } else {
                // Render the drawable at the view size, keeping its original bounds
                val bounds = drawable.bounds
                val left = bounds.left
                val top = bounds.top
                val right = bounds.right
                val bottom = bounds.bottom
                scaledBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Drawing into the rectangle from 0,0 to width,height stretches the drawable over
                // the whole new bitmap.
                drawable.setBounds(0, 0, width, height)
                drawable.draw(Canvas(scaledBitmap))
                drawable.setBounds(left, top, right, bottom)
            }
            cropBitmapRegion(blurredView, scaledBitmap, null, InboxCallback(2, blurredView))
            // The button gets the same sized bitmap together with the side margin dimension,
            // truncated to whole pixels.
            button?.run {
                // dimension resource id
                cropBitmapRegion(
                    this,
                    scaledBitmap,
                    contextView.context.resources.getDimension(R.dimen.feed_buttons_side_margin).toInt(),
                    SwitchLambda(this, 17, contextView)
                )
            }
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageBitmap(null)
    }
}
