/*
 * Runnable that loads url into an ImageView through Glide and skips a null url. When
 * useExplicitSize is true it loads a circle-cropped bitmap into an ImageLoadTarget that also gets
 * the callback. Otherwise it loads a fit-centred drawable straight into the view, and the callback
 * is never used.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.benefits.header.ImageLoadTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import timber.log.Timber

class ImageLoadTask(
    private val imageView: ImageView,
    private val useExplicitSize: Boolean?,
    private val heightOverride: Int?,
    private val widthOverride: Int?,
    private val url: String?,
    private val callback: (() -> Unit)?
) : Runnable {
    override fun run() {
        url ?: return
        try {
            // A null useExplicitSize counts as false.
            if (useExplicitSize == true) {
                // The overrides change only the url substitution: heightOverride 64 with a null
                // width override and a 100-wide view gives height 64 and width 100.
                val height: Int = heightOverride ?: imageView.height
                val width: Int = widthOverride ?: imageView.width
                val request = Glide.with(imageView.context)
                    .asBitmap()
                    .load(
                        url.replace(
                            "{height}",
                            height.toString()
                        ).replace(
                            "{width}",
                            width.toString()
                        )
                    )
                    .apply(RequestOptions().override(imageView.width, imageView.height))
                    .circleCrop()
                    .dontAnimate()
                    // drawable resource id
                    .placeholder(R.drawable.ic_image_placeholder)
                request.into(ImageLoadTarget(callback, 2, imageView))
            } else {
                Glide.with(imageView.context)
                    .`as`(Drawable::class.java)
                    .load(
                        url.replace(
                            "{height}",
                            imageView.height.toString()
                        ).replace(
                            "{width}",
                            imageView.width.toString()
                        )
                    )
                    .fitCenter()
                    .dontAnimate()
                    // drawable resource id
                    .placeholder(R.drawable.ic_image_placeholder)
                    .into(imageView)
            }
        } catch (e: Exception) {
            // Exceptions from setting up either request are logged and not rethrown.
            Timber.e(e, "Failed to load image from URL into ImageView - Glide")
        }
    }


}
