/*
 * Glide bitmap transformation that passes every bitmap to ImageBinder.applyGradient with a 16 dp
 * size. As a singleton it is equal to itself, keeps one fixed hash and writes one fixed disk-cache
 * key, so Glide can reuse cached results across requests.
 */
package app.ui

import android.graphics.Bitmap
import app.image.dpToPx
import app.ui2.ImageBinder
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * A [com.bumptech.glide.load.resource.bitmap.BitmapTransformation] that applies the hero image gradient to a bitmap.
 */
object HeroImageGradientTransformation : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {
    @JvmField
    val ID_BYTES: ByteArray = "au.com.valdevan.common.utils.HeroImageGradientTransformation".toByteArray(Charset.forName("UTF-8"))

    @JvmField
    val SIZE: Int = dpToPx(16)

    /**
     * Only the constant identifier bytes enter the digest, so outputs stay interchangeable in the
     * disk cache whatever the output size.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return ImageBinder.applyGradient(toTransform, SIZE, outWidth, outHeight)
    }

    override fun equals(other: Any?): Boolean {
        return other is HeroImageGradientTransformation
    }

    override fun hashCode(): Int {
        return 2424040
    }
}
