package app.gst

import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.FormScreenBindingBase

/** The GST form's ABN field, bound both ways: each change of its text goes to the view model's ABN input. */
class AbnTextListener(private val binding: FormScreenBindingBase) : TextViewBindingAdapter.OnTextChanged {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        binding.mViewModel?.gstInputSource?.value = text?.toString()
    }
}
