package dialog

import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.AbstractLoginBinding

/**
 * Text-changed handlers merged under one class, chosen by [kind]. Kind 12: the trace screen's id
 * field writes its text into the view model's analyticsIdState.
 */
class DialogManager(private val kind: Int, private val binding: AbstractLoginBinding) :
    TextViewBindingAdapter.OnTextChanged {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.mLoginState?.analyticsIdState?.value = s?.toString()
    }
}
