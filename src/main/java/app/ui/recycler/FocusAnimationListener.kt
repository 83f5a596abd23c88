/*
 * Acts only when a view animation repeats; the start and end callbacks do nothing. On repeat, the
 * hidden edit text of a PIN view gets its text reset from a string resource. Kind 0 reaches that
 * edit text through a PinInputView's binding, and any other kind reaches it through a
 * CreatePinFragment.
 */
package app.ui.recycler

import android.view.animation.Animation
import app.ui2.setTextResource
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.fastauthsetup.createpin.CreatePinFragment

class FocusAnimationListener(
    kind: Int,
    target: Any
) : Animation.AnimationListener {
    private val kind: Int
    private val target: Any

    init {
        this.kind = kind
        this.target = target
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
        when (kind) {
            0 -> {
                // getBindingOf is needed here because the binding is private to PinInputView.
                val binding = PinInputView.getBindingOf(target as PinInputView)
                val invisibleEditText = binding.pinView.invisibleEditText
                invisibleEditText.setTextResource(R.string.splash_version)
            }

            else -> {
                val binding = target as CreatePinFragment
                val invisibleEditText = binding.pinView.invisibleEditText
                invisibleEditText.setTextResource(R.string.splash_version)
            }
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
    }
}
