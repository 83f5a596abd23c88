package app.ui.binding;

import android.view.View;

import androidx.databinding.z_2;

/**
 * Abstract base that only forwards its constructor arguments to z_2.
 */
public abstract class SingleViewBinding3 extends z_2
{
    public SingleViewBinding3(final int localFieldCount, final View view, final Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
}
