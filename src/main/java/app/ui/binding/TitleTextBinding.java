/*
 * Shows one fixed string resource in a title text view and binds no variables. setVariable accepts
 * any id without storing anything, and no observable is watched. invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings clears the flags and writes the resource only when that bit
 * was set.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TitleTextBinding extends ViewDataBinding {
    public static final int NONE;
    public long mDirtyFlags;

    public final AppCompatTextView titleView;

    static {
        NONE = 0;
    }

    public TitleTextBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
      return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long titleFlags = dirtyFlags & 0x1L;
        // string resource shown as the title
        int titleTextResId = titleFlags != 0 ? 2132017453 : 0;
        if (titleFlags != 0) {
            ViewBindingsKt.setTextResource(this.titleView, titleTextResId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** Inflates item_title_text (the generated static inflate). */
    public static TitleTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate looks up the binding registered for item_title_text and returns
        // it as this type. When attachToRoot is false, root supplies only the layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_title_text, root, attachToRoot);
    }
}
