package app.auth.pin

import android.view.animation.Animation
import au.com.valdevan.features.authentication.ui.fastauthsetup.createpin.CreatePinFragment

/**
 * The blink that moves the PIN screen to its next step (CreatePinObserver, screen data): once the
 * views have faded out, the new [screenData] is shown, and they fade back in with it.
 */
class ScreenDataAnimationListener(
    private val fragment: CreatePinFragment,
    private val screenData: ScreenData
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
        fragment.showAlert(screenData)
    }

    override fun onAnimationEnd(animation: Animation?) {
    }
}
