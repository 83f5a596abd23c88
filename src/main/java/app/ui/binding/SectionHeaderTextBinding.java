/*
 * Binds a section Header's title into the header text view. setVariable stores the header under id
 * 31 and sets bit 1, and invalidateAll sets bit 2. executeBindings rereads and applies the title
 * when either bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.adapter.text.TextBindingAdapters;

import au.com.valdevan.domain.model.contentSection.SectionContentItem;

import com.google.android.material.textview.MaterialTextView;

public final class SectionHeaderTextBinding extends SectionHeaderBinding {
    public long mDirtyFlags;

    public SectionHeaderTextBinding(final DataBindingComponent bindingComponent, final View view, final MaterialTextView titleView) {
        super(bindingComponent, view, titleView);
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SectionContentItem.Header header = this.header;
        String title = null;
        // Mask 0x3 covers both the header bit and the invalidate bit. A null header still reaches
        // setText with a null title; for example, after setting the header to null the flags are
        // 0x1 and the view receives null.
        if ((mDirtyFlags & 0x3L) != 0x0L && header != null) {
            title = header.getTitle();
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextBindingAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any id other than 31 returns false and leaves the header unchanged.
        if (31 == variableId) {
            this.header = (SectionContentItem.Header) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(31);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
