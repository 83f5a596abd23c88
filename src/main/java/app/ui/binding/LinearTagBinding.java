/*
 * Binding for a footer layout with no variables. It maps only the root LinearLayout and tracks one
 * dirty bit, which invalidateAll sets and executeBindings clears without changing any view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.R;

public final class LinearTagBinding extends ViewDataBinding
{
    public static final int sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = 0;
    }

    public static LinearTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and the item_footer layout; attachToRoot decides
        // whether the result is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public LinearTagBinding(final View view) {
        super(null, view, 0);
        // -1 keeps the binding pending until invalidateAll below sets the single bit.
        this.mDirtyFlags = -1L;
        ((LinearLayout)mapBindings(null, view, 1, null, null)[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Any variable id is accepted and ignored.
        return true;
    }
}
