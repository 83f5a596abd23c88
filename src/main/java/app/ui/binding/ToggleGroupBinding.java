/*
 * Abstract binding base that holds one toggle-button group view and passes zero local-field slots
 * to ViewDataBinding, so it observes nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class ToggleGroupBinding extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;
    public final MaterialButtonToggleGroup toggleGroup;

    static {
        // Always 0, assigned once when the class loads.
        DEFAULT_VALUE = 0;
    }

    public ToggleGroupBinding(DataBindingComponent bindingComponent, View root, MaterialButtonToggleGroup toggleGroup)
    {
        super(bindingComponent, root, 0);
        this.toggleGroup = toggleGroup;
    }
}
