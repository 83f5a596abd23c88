package app.adapter.text

import android.view.View
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The text adapters of the bindings, under the names they call; each hands on to data binding's
 * TextViewBindingAdapter.
 */
object TextBindingAdapters {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun bindText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun setTextValue(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /** Sets the text, and hides the view while there is none. */
    @JvmStatic
    fun setTextOrGone(view: TextView, text: CharSequence?) {
        TextViewBindingAdapter.setText(view, text)
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setTextWatcher(view: TextView, onChanged: TextViewBindingAdapter.OnTextChanged?) =
        TextViewBindingAdapter.setTextWatcher(view, null, onChanged, null, null)

    @JvmStatic
    fun setTextChangedListener(view: TextView, onChanged: TextViewBindingAdapter.OnTextChanged?) =
        TextViewBindingAdapter.setTextWatcher(view, null, onChanged, null, null)
}
