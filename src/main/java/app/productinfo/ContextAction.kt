/*
 * Runs one action on a context, chosen by id. It may return the status bar height in pixels, a
 * device boolean resource, or a cache file handle. It may instead finish the activity or start the
 * payment screen, and those actions return Unit.
 */
package app.productinfo

import android.app.Activity
import android.content.Context
import android.content.Intent
import au.com.valdevan.R
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity
import java.io.File

class ContextAction(private val context: Context, private val id: Int) : () -> Any {
    override fun invoke(): Any {
        when (id) {
            1 -> {
                val resources = context.resources
                @Suppress("INACCESSIBLE_TYPE") var result = 0
                // getIdentifier returns 0 when the platform has no such dimension, so the height
                // stays 0.
                val resourceId: Int = resources
                    .getIdentifier("status_bar_height", "dimen", "android")
                @Suppress("INACCESSIBLE_TYPE") if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId)
                }
                return result
            }

            2 -> return context.resources.getBoolean(R.bool.is72DpiDevice)
            0 -> (context as Activity).finishAfterTransition()
            // This only builds a path inside the cache directory. Constructing a File does not
            // create the file on disk.
            3 -> return File(context.cacheDir, "au.com.valdevan.MemberPreference")
            else -> context.startActivity(Intent(context, NibCardPaymentActivity::class.java))
        }
        return Unit
    }
}
