/*
 * Builds the intent that opens the splash screen, and reads a JSON array string into an array of
 * strings for ValueGetter.
 */
package app.profile

import app.data.store.ValueGetter
import app.support.setNewTaskFlags
import android.app.Activity
import android.content.Intent
import au.com.valdevan.features.splash.SplashScreen
import org.json.JSONArray

open class AppServices(@JvmField val kind: Int) : ValueGetter {

    companion object {
        @JvmStatic
        fun createSplashIntent(activity: Activity, resumeMainScreen: Boolean, defaultsMask: Int): Intent {
            // If bit value 2 is set in defaultsMask, the extra is forced to false. For example,
            // mask 3 with resumeMainScreen true gives false, while mask 1 gives true.
            val resumeFromProductSwitch = if ((defaultsMask and 2) != 0) false else resumeMainScreen
            val intent = Intent(activity, SplashScreen::class.java)
            intent.putExtra("resume_main_screen_from_product_switch", resumeFromProductSwitch)
            intent.setNewTaskFlags()
            return intent
        }
    }

    override fun get(value: String): Any {
        // Each element goes through toString, so numbers and nested objects come back as their
        // JSON text. "[]" gives an empty array, and text that is not a JSON array makes JSONArray
        // throw JSONException.
        return JSONArray(value).let { json ->
            (0 until json.length()).map { it }.map { json.get(it).toString() }.toTypedArray()
        }
    }
}
