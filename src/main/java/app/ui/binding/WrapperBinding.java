/*
 * Abstract binding that keeps one child binding in a final field and reserves a single observed
 * local-field slot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding that holds a single included binding.
 */
public abstract class WrapperBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.databinding.ViewDataBinding binding;

    public WrapperBinding(@Nullable final androidx.databinding.DataBindingComponent component, final View view, final androidx.databinding.ViewDataBinding binding) {
        // One slot is reserved for an observed local field.
        super(component, view, 1);
        this.binding = binding;
    }
}
