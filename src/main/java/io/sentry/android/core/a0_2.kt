package io.sentry.android.core

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton

// Runnable behind bindImageWithIcon: loads the image source into the image view.
class a0_2(
    private val source: String?,
    private val target: Any,
    private val imageView: ImageView,
    private val iconView: ImageView,
    private val button: MaterialButton?,
    private val mode: Int
) : Runnable {
    override fun run() {
        // Palette colour extraction for iconView/button is unknown (no library here provides it): they are left as they are.
        runCatching { Glide.with(imageView.context).load(source).into(imageView) }
    }
}
