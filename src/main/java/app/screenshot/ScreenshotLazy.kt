/*
 * Returns one of three lazily computed values for the screenshot activity, chosen by $id. Id 0
 * gives the file provider authority built from the package name, 1 gives a new temp file in the
 * app's external pictures folder, and any other id gives the theme passed in the launching intent.
 */
package app.screenshot

import android.os.Environment
import android.os.Parcelable
import com.usabilla.sdk.ixrarex.screenshot.UbScreenshotActivity
import com.usabilla.sdk.ixrarex.sdk.form.model.UbInternalTheme
import java.io.File
import kotlin.jvm.internal.Lambda

class ScreenshotLazy(@JvmField val `$this`: UbScreenshotActivity, @JvmField val `$id`: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (`$id`) {
            0 -> {
                val `this` = `$this`
                "${`this`.packageName}.usabilla.fileprovider"
            }
            1 -> {
                val `this` = `$this`
                // getExternalFilesDir can return null when storage is unavailable; in that case no
                // file is created and null is returned.
                val dir = `this`.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                dir?.let {
                    File.createTempFile(
                        `this`.c,
                        `this`.d,
                        it
                    )
                }

            }
            else -> {
                val `this` = `$this`
                // The !! throws if the intent has no extra_theme.
                `this`.intent.getParcelableExtra<Parcelable>("extra_theme")!! as UbInternalTheme
            }
        }
    }
}
