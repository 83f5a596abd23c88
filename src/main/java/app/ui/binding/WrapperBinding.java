package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding that holds a single included binding.
 */
public abstract class WrapperBinding extends androidx.databinding.z_2 {
    /**
     * Kept as given. This class adds no bound variables of its own.
     */
    public final androidx.databinding.z_2 binding;

    public WrapperBinding(@Nullable final androidx.databinding.g_2 component, final View view, final androidx.databinding.z_2 binding) {
        super(1, view, component);
        this.binding = binding;
    }
}
