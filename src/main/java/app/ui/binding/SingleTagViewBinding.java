/*
 * Binding for single_tag_layout with no variables. It maps the root view, clears its tag and keeps
 * one dirty bit that leaves the binding pending until the next executeBindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.R;

public final class SingleTagViewBinding extends ViewDataBinding
{
    public static final int sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = 0;
    }

    public static SingleTagViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through the default binding component; the result is only of this type when the
        // layout is bound to SingleTagViewBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.single_tag_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public SingleTagViewBinding(final View view) {
        super(null, view, 0);
        // Starts all-dirty; invalidateAll below replaces this with bit 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        ((View)mapBindings(null, view, 1, null, null)[0]).setTag(null);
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
        return true;
    }
}
