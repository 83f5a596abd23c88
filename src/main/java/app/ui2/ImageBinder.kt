package app.ui2

import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes

object ImageBinder {
    @JvmStatic
    fun loadImageUrl(view: ImageView, url: String?) = view.loadImageUrl(url)

    @JvmStatic
    fun setTextResource(view: TextView, @StringRes stringResId: Int) = view.setTextResource(stringResId)

    // The gradient's shape and colours are unknown (no source here draws it): the bitmap is returned as it is.
    @JvmStatic
    fun applyGradient(bitmap: Bitmap, size: Int, outWidth: Int, outHeight: Int): Bitmap = bitmap
}
