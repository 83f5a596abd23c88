/*
 * Binds a category row. The title text comes from the CategoryItem set as variable 34, and tapping
 * the row container sends that item to the ViewBinder set as variable 36. setVariable stores each
 * value, sets bit 0x1 or 0x2 and requests a rebind, while invalidateAll sets bit 0x4.
 * executeBindings refreshes the title when bit 0x2 or 0x4 is set, and attaches the single click
 * listener only on 0x4.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;
import app.benefits.header.ViewBinder;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.inbox.CategoryItem;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ImageTextBindingImpl extends AbstractTitleBinding implements ClickHandler {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The icon carries no binding tag, so mapBindings finds it by id and puts it in slot 2 of
        // the 3-slot array.
        VIEW_IDS.put(R.id.inbox_category_icon, 2);
    }
    public final ConstraintLayout container;
    public final ClickListenerImpl clickListener;

    // control flags
    public long dirtyFlags = 0xffffffffffffffffL;

    public ImageTextBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private ImageTextBindingImpl(View root,
                                 Object[] bindings) {
        super(null, root, (MaterialTextView) bindings[1]);
        AppCompatImageView imageView = (AppCompatImageView) bindings[2];

        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        this.clickListener = new ClickListenerImpl(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass both attaches the
        // listener and sets the title.
        invalidateAll();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Bit 0x1 is checked by no mask in executeBindings, because onClick reads the listener
        // fresh on each click.
        if (36 == variableId) {
            this.mSectionListener = (ViewBinder) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(36);
            this.requestRebind();
        }
        else {
            // Any id other than 34 or 36 is rejected with false and leaves the flags untouched.
            if (34 != variableId) {
                return false;
            }
            this.mListener = (CategoryItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(34);
            this.requestRebind();
        }
        return true;
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The view and sourceId are ignored because there is only one click source, and a null
        // item is still passed to the listener.
        ViewBinder sectionListener = this.mSectionListener;
        CategoryItem listener = this.mListener;
        if (sectionListener != null) {
            sectionListener.update(listener);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryItem listener = this.mListener;
        long listenerFlags = dirtyFlags & 0x6L;
        // category stays null when neither bit 0x2 nor 0x4 is set, or when the item is null; in
        // the null-item case the title is then set to null.
        String category = listenerFlags != 0L && listener != null ? listener.getCategory() : null;
        if ((dirtyFlags & 0x4L) != 0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if (listenerFlags != 0L) {
            TextBindingAdapters.setText(this.titleView, category);
        }
    }
}
