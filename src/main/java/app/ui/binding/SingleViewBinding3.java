package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that only forwards its constructor arguments to ViewDataBinding.
 */
public abstract class SingleViewBinding3 extends ViewDataBinding
{
    public SingleViewBinding3(final int localFieldCount, final View view, final Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
