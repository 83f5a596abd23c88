package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.menu.MenuItem2;
import app.ui2.ViewBindingsKt;
import listener.RecyclerViewClickListener;

/**
 * Binding of the account menu's rows (account_list_item and account_list_personal_item), which
 * AccountItemBinder binds with BR.data (the row's item) and BR.itemSelectedListener. No file holds
 * these generated bindings; written from the binder: the row shows its item's title and a tap
 * hands the item to the listener (none is bound on the personal row outside debug builds, so that
 * row takes no tap). What the row shows beyond the title is a guess the code does not settle.
 */
public final class AccountMenuRowBinding extends ViewDataBinding {
    public long mDirtyFlags;
    public Object mData;
    public RecyclerViewClickListener mItemSelectedListener;

    public final TextView titleView;

    public AccountMenuRowBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (au.com.valdevan.BR.data == variableId) {
            this.mData = variable;
            synchronized (this) { mDirtyFlags |= 0x1L; }
        } else if (au.com.valdevan.BR.itemSelectedListener == variableId) {
            this.mItemSelectedListener = (RecyclerViewClickListener) variable;
            synchronized (this) { mDirtyFlags |= 0x2L; }
        } else {
            return false;
        }
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Object data = mData;
        final RecyclerViewClickListener listener = mItemSelectedListener;
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindingsKt.setTextResource(titleView, data instanceof MenuItem2 ? ((MenuItem2) data).titleRes : 0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            getRoot().setOnClickListener(listener == null ? null : v -> listener.onItemSelected(data));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x3L;
        }
        requestRebind();
    }
}
