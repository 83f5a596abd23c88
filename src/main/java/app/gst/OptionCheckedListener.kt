package app.gst

import androidx.databinding.InverseBindingListener
import app.ui.binding.FormScreenBindingBase

/** The GST form's answer, bound both ways: the checked option goes to the view model's choice (nothing with no view model). */
class OptionCheckedListener(private val binding: FormScreenBindingBase) : InverseBindingListener {
    override fun onChange() {
        val checkedId = binding.optionGroup.checkedRadioButtonId
        binding.mViewModel?.abnInputSource?.value = checkedId
    }
}
