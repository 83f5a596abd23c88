/*
 * Abstract binding base that reorders its arguments into ViewDataBinding's (component, root, field
 * count) constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(int fieldCount, View root, Object component) {
        super(component, root, fieldCount);
    }
}
