/*
 * Runnable that fills an ImageView from url in one of two modes, chosen by the constructor used.
 * Mode 0 loads url as a bitmap sized to the view, with a placeholder, into an ImageLoadTarget.
 * Mode 1 treats url as an icon key: keys containing "internal" map to a bundled resource, and
 * other keys map to an icon url stored in preferences. A null url does nothing.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.benefits.header.ImageLoadTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import app.ui2.ViewStateHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import timber.log.Timber

class ImageLoadRunnable private constructor(
    private val mode: Int,
    private val url: String?,
    private val imageView: ImageView
) : Runnable {

    /**
     * Only the argument order picks the mode: url first gives mode 1, imageView first gives mode
     * 0.
     */
    constructor(url: String?, imageView: ImageView) : this(1, url, imageView)
    constructor(imageView: ImageView, url: String?) : this(0, url, imageView)

    override fun run() {
        url ?: return

        when (mode) {
            0 -> {
                try {
                    // The placeholders take the view's current pixel size, so a 120x80 view turns
                    // "img?w={width}&h={height}" into "img?w=120&h=80", and a view not yet laid
                    // out gives 0.
                    val request = Glide.with(imageView.context)
                        .asBitmap()
                        .load(
                            url.replace(
                                "{height}",
                                imageView.height.toString()
                            ).replace(
                                "{width}",
                                imageView.width.toString()
                            )
                        )
                        .apply(RequestOptions().override(imageView.width, imageView.height))
                        // drawable resource id
                        .placeholder(R.drawable.ic_image_placeholder)
                    request.into(ImageLoadTarget(imageView, 1, imageView))
                } catch (e: Exception) {
                    // Exceptions while building or starting the request are only logged.
                    Timber.e(e, "Failed to load image from URL into ImageView - Glide")
                }
            }
            else -> {
                when {
                    url.contains("internal") -> {
                        val resId = ViewStateHelper.iconResIdForName(url)
                        // A result of 0 means no icon matches, so the current image stays.
                        if (resId != 0) {
                            imageView.setImageResource(resId)
                        }
                    }
                    else -> {
                        // runCatching swallows any failure in the preference lookup or the
                        // request, and a key with no stored url leaves the view unchanged.
                        runCatching {
                            val iconUrl =
                                imageView.context.getIconPreferences().getString(url, null)
                            if (iconUrl != null) {
                                // The 1 ms cross-fade factory has cross-fading turned off, so the
                                // previous drawable is not faded out under the new one.
                                Glide.with(imageView.context)
                                    .`as`(Drawable::class.java)
                                    .load(
                                        iconUrl.replace(
                                            "{height}",
                                            imageView.height.toString()
                                        ).replace(
                                            "{width}",
                                            imageView.width.toString()
                                        )
                                    )
                                    .transition(DrawableTransitionOptions.withCrossFade(DrawableCrossFadeFactory.Builder(1).setCrossFadeEnabled(false)))
                                    .into(imageView)
                            }
                        }
                    }
                }
            }
        }
    }
}
