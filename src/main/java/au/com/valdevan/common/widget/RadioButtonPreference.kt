/*
 * Shows a checkbox preference with a radio button layout; setRadioChecked changes only the
 * RadioButton from the latest bind and does nothing before the first bind.
 */
package au.com.valdevan.common.widget

import androidx.preference.PreferenceViewHolder
import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import androidx.preference.CheckBoxPreference

class RadioButtonPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CheckBoxPreference(context, attrs) {

    init {
        widgetLayoutResource = R.layout.radiobutton_preference
    }

    private var radioButton: RadioButton? = null

    fun setRadioChecked(checked: Boolean) {
        radioButton?.isChecked = checked
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Each bind replaces the reference with the current row's button.
        radioButton = holder.itemView.findViewById(R.id.radioButton)
    }
}
