package app.widget

import android.text.Editable
import android.text.TextWatcher
import au.com.valdevan.features.authentication.ui.PinView

/**
 * Watches the hidden PIN field of a [PinView] and hands each change of the PIN to its listener.
 */
class PinTextWatcher(private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        (target as PinView).onPinChangedListener?.invoke(s.toString())
    }
}
