/*
 * Abstract binding that holds one Material text view and reserves no observable local fields.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class SingleTextBinding2 extends androidx.databinding.ViewDataBinding {
    public final MaterialTextView textView;

    public SingleTextBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialTextView textView) {
        // Zero local observable fields, so subclasses have no observable ids to register.
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
