/*
 * Shows a four-dot PIN indicator backed by a hidden EditText that receives the typed digits. Each
 * text change passes the whole string to the registered listener, and tapping the view refocuses
 * the field so the soft keyboard appears. Callers push a PinState through updateState, which
 * repaints all dots together once four characters are present.
 */
package au.com.valdevan.features.fastLogin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.forEach
import androidx.core.widget.addTextChangedListener

import au.com.valdevan.R

import fastlogin.PinState

class PinView : LinearLayout, View.OnClickListener {

    private lateinit var pinLayout: LinearLayout
    lateinit var invisibleEditText: EditText
    private var onPinChanged: ((String) -> Unit)? = null

    constructor(context: Context) : super(context)
    /**
     * This constructor inflates the layout and builds the dots and listeners.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context)
    }

    private fun init(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.pin_view, this)
        invisibleEditText = view.findViewById(R.id.invisible_edittext)
        pinLayout = view.findViewById(R.id.pin_layout)

        for (index in 0..3) {
            val imageView = ImageView(context).apply {
                setImageResource(R.drawable.pin_outlined)
                // Inner edges get 12 px and outer edges 0, so neighbouring dots sit 24 px apart
                // and the row has no outer padding.
                setPadding(
                    if (index == 0) DEFAULT_INDEX else 12,
                    0,
                    if (index == 3) DEFAULT_INDEX else 12,
                    0,
                )
            }
            pinLayout.addView(imageView)
        }

        this.setOnClickListener(this)

        invisibleEditText.addTextChangedListener {
            onPinChanged?.invoke(it.toString())
        }

        invisibleEditText.setOnFocusChangeListener { focusedView, _ ->
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Asks the input method to show the keyboard for the field whenever its focus changes.
            inputMethodManager?.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun updateState(state: PinState) {
        // Does nothing until four characters have been entered; after that every dot gets the same
        // drawable.
        if (invisibleEditText.text.length < 4) return
        pinLayout.forEach {
            (it as ImageView).setImageResource(
                when (state) {
                    PinState.ERROR -> R.drawable.pin_error
                    PinState.FULL_INACTIVE -> R.drawable.pin_filled
                    else -> R.drawable.pin_outlined
                },
            )
        }
        // Disables the view only in FULL_INACTIVE; any other state enables it again.
        isEnabled = state != PinState.FULL_INACTIVE
    }

    override fun onClick(v: View) {
        // Clearing before requesting makes the focus change fire even if the field already had
        // focus, so the keyboard is shown again.
        invisibleEditText.clearFocus()
        invisibleEditText.requestFocus()
    }

    fun setOnPinChangedListener(onPinChanged: (String) -> Unit) {
        this.onPinChanged = onPinChanged
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
