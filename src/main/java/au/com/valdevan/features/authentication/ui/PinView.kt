/*
 * Shows a four-dot PIN indicator and takes the digits through a hidden EditText. setupViews
 * inflates view_pin, adds four dots to the row, and attaches a PinTextWatcher and a focus listener
 * to the hidden field. Tapping the view moves focus back to that field. The data setter shows one
 * dot per digit entered, and updateState recolours all dots once four characters are present.
 */
package au.com.valdevan.features.authentication.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.children
import app.widget.PinTextWatcher
import au.com.valdevan.R
import com.google.android.material.datepicker.e_2

class PinView : LinearLayout, View.OnClickListener {

    internal lateinit var invisibleEditText: EditText
    private lateinit var pinLayout: LinearLayout
    internal var onPinChangedListener: ((String) -> Unit)? = null

    enum class PinState { ERROR, INCOMPLETE, FULL_INACTIVE }

    constructor(context: Context) : super(context) {
        setupViews(context)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setupViews(context)
    }

    private fun setupViews(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_pin, this)
        invisibleEditText = view.findViewById<EditText>(R.id.input_pin)!!
        pinLayout = view.findViewById<LinearLayout>(R.id.layout_pin)!!
        // The outer edges get 0 and the inner edges 12, so two neighbouring dots are 24 pixels
        // apart (12 right plus 12 left), because setPadding takes raw pixels.
        for (index in 0 until 4) {
            val leftMargin = if (index == 0) 0 else 12
            val rightMargin = if (index == 3) 0 else 12
            createDot(context, leftMargin, rightMargin)
        }

        setOnClickListener(this)
        invisibleEditText.addTextChangedListener(PinTextWatcher(2, this))
        invisibleEditText.setOnFocusChangeListener(e_2(1, context))
    }

    private fun createDot(context: Context, left: Int, right: Int) {
        val dot = ImageView(context)
        dot.setImageResource(R.drawable.shape_pin_entered)
        dot.setPadding(left, 0, right, 0)
        pinLayout.addView(dot)
    }

    fun updateState(state: PinState) {
        // With fewer than four characters, nothing changes, including isEnabled.
        if (invisibleEditText.text.length < 4) return
        pinLayout.children.forEach { sibling ->
            val id = when (state) {
                PinState.ERROR -> R.drawable.shape_pin_entered_error
                PinState.FULL_INACTIVE -> R.drawable.shape_pin_entered_inactive
                else -> R.drawable.shape_pin_entered
            }
            (sibling as ImageView).setImageResource(id)
        }
        // The view is disabled only for FULL_INACTIVE; ERROR leaves it enabled so the PIN can be
        // entered again.
        isEnabled = state != PinState.FULL_INACTIVE
    }

    override fun onClick(view: View) {
        // Clearing focus first makes the request an actual focus change, so the focus listener
        // fires even when the field already had focus.
        invisibleEditText.clearFocus()
        invisibleEditText.requestFocus()
    }

    /** The number of digits entered: that many dots show, the others are hidden. */
    var data: Int = 0
        set(value) {
            field = value
            // For example, value 2 shows dots 0 and 1 and hides dots 2 and 3. INVISIBLE keeps
            // their space, so the row does not shift. Values of 4 or more show all dots, and 0 or
            // less hides them all.
            pinLayout.children.forEachIndexed { index, dot -> dot.visibility = if (index < value) View.VISIBLE else View.INVISIBLE }
        }

    fun setOnPinChangedListener(onPinChanged: (pin: String) -> Unit) {
        this.onPinChangedListener = onPinChanged
    }
}
