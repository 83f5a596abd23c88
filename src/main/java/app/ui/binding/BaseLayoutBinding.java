/*
 * Abstract data-binding base that takes its constructor arguments in a different order and
 * forwards them to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    public BaseLayoutBinding(final int localFieldCount, final View view, final Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
