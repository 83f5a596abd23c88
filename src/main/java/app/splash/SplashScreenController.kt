/*
 * Runs the splash screen for a SplashScreen activity held as first, with the keep-on-screen
 * condition stored as second. applySplashTheme applies the activity theme and attaches the
 * hierarchy listener to the decor view; setKeepOnScreenCondition saves the condition and replaces
 * the content view's pre-draw listener.
 */
package app.splash

import android.view.View
import android.view.ViewGroup
import android.util.TypedValue
import app.support2.PairedState
import au.com.valdevan.features.splash.SplashScreen
import io.sentry.clientreport.a_2
import ixrarex.bridge.BannerLayoutListener

class SplashScreenController(
    activity: SplashScreen
) : PairedState(
    activity
) {
    var preDrawListener: BannerLayoutListener? = null
    val hierarchyListener = SplashHierarchyListener(this, activity)

    override fun applySplashTheme() {
        val activity = first as SplashScreen
        val themeId = activity.theme
        applyTheme(themeId, TypedValue())

        val decorView =  activity.window.decorView as ViewGroup
        decorView.setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun setKeepOnScreenCondition(keepOnScreenCondition: a_2) {
        second = keepOnScreenCondition

        val content = (first as SplashScreen).findViewById<View>(android.R.id.content)
        val observer = content.viewTreeObserver

        preDrawListener?.let { listener ->
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            }
        }

        BannerLayoutListener(this, 2, content).also {
            preDrawListener = it
        }.also {
            observer.addOnPreDrawListener(it)
        }
    }
}
