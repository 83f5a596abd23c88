/*
 * Watches the activity's decor view for added children and, once a SplashScreenView appears,
 * removes itself from the decor view so it reacts only to that first splash view; removals are
 * ignored.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import app.base.PlatformCompat
import au.com.valdevan.features.splash.SplashScreen

class SplashHierarchyListener(
    val owner: SplashScreenController,
    val activity: SplashScreen
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        // Other children leave the listener attached, so it keeps waiting for the splash view.
        if (child !is SplashScreenView)
            return

        val insets = PlatformCompat.newWindowInsetsBuilder().build()
        val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
        if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
            rect.isEmpty
        }

        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
    }

    override fun onChildViewRemoved(parent: View?, child: View?) = Unit
}
