/*
 * A ConstraintLayout that inflates the PIN entry layout into itself and wraps its PinView. It
 * relays pin changes to one external listener, moves focus and the keyboard, blinks the entry and
 * shows a remaining-attempts title. The blink hands its repeat callback to FocusAnimationListener,
 * which reaches the private binding through getBindingOf.
 */
package app.ui.recycler

import app.ui.binding.PinEntryBinding
import app.ui2.hideKeyboard
import au.com.valdevan.R
import au.com.valdevan.features.authentication.ui.PinView
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class PinInputView constructor(
    context: Context,
) : ConstraintLayout(context) {

    /**
     * Declared before the init block, which reads it; attachToRoot true adds the inflated layout
     * as a child of this view.
     */
    private val binding = DataBindingUtil.inflate<PinEntryBinding>(
        LayoutInflater.from(context),
        R.layout.pin_base,
        this,
        true,
    )

    init {
        binding.pinView.onPinChangedListener = ::onPinChanged
    }

    /**
     * Stays null until setOnPinChangedListener is called, so onPinChanged drops any pin changes
     * that happen before then.
     */
    private var onPinChangedListener: ((String) -> Unit)? = null

    fun setOnPinChangedListener(listener: (String) -> Unit) {
        onPinChangedListener = listener
    }

    fun clearPin() {
        hideKeyboard(binding.pinView)
        binding.pinView.clearFocus()
    }

    fun requestFocusDeferred() {
        binding.pinView.post {
            // Posted, so the focus change runs after work already queued on the view.
            refocusInvisibleEditText(this)
        }
    }

    fun blinkCursor() {
        val blinkAnim = AlphaAnimation(1.0f, 0.0f).apply {
            duration = 500 //You can manage the time of the blink with this parameter
            // One reversed repeat fades out and back in over 1000 ms in total, so
            // onAnimationRepeat fires once, at the fully faded point.
            repeatCount = 1
            repeatMode = Animation.REVERSE
            setAnimationListener(FocusAnimationListener(0, this@PinInputView))
        }

        binding.pinView.startAnimation(blinkAnim)
    }

    fun showRemainingAttempts(remainingAttempts: Int) {
        // Counts above 3 leave the title unchanged; 1 shows the last-attempt message, and every
        // other count up to 3, including 0, uses the formatted count.
        if (remainingAttempts > 3) return
        binding.titleView.visibility = VISIBLE
        binding.titleView.text = if (remainingAttempts == 1) {
            context.getString(R.string.pin_last_error_message)
        } else {
            context.getString(R.string.pin_remaining_attempts, remainingAttempts)
        }
    }

    fun setPinState(
        pinState: PinView.PinState,
    ) {
        binding.pinView.updateState(pinState)
    }

    private fun onPinChanged(pin: String) {
        onPinChangedListener?.invoke(pin)
    }

    companion object {
        private fun refocusInvisibleEditText(view: PinInputView) {
            val invisibleEditText = view.binding.pinView.invisibleEditText
            invisibleEditText.clearFocus()
            invisibleEditText.requestFocus()
        }

        fun getBindingOf(view: PinInputView): PinEntryBinding {
            return view.binding
        }
    }
}
