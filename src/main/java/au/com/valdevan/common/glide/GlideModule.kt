/*
 * Configures Glide defaults by the device's memory class. Low-RAM devices decode bitmaps and GIF
 * frames as RGB_565 (2 bytes per pixel) and other devices as ARGB_8888 (4 bytes), and hardware
 * bitmaps are turned off in both cases. The chosen format also goes to g_2.b, and the options go
 * with 25 into the e_2 set on the builder.
 */
package au.com.valdevan.common.glide

import D7.g_2
import D8.Q5_2
import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import app.image.options.b_2
import m3.e_2
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions

class GlideModule : Q5_2() {
    override fun a(context: Context, builder: GlideBuilder) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val decodeFormat =
            if (!activityManager.isLowRamDevice) {
                b_2.PREFER_ARGB_8888
            } else {
                b_2.PREFER_RGB_565
            }
        g_2.b(decodeFormat)

        val factory =
            RequestOptions()
                .set(Downsampler.DECODE_FORMAT, decodeFormat)
                .set(GifOptions.DECODE_FORMAT, decodeFormat)
                .set(Downsampler.ALLOW_HARDWARE_CONFIG, false)

        builder.m = e_2(25, factory)
    }
}
