/*
 * Shows a SectionContentItem.ListContent in a row. setContent stores the content and requests a
 * rebind, and executeBindings later copies the icon, the subtitle and three visibility flags onto
 * the views. The title view only has its visibility bound here, and this class does not set its
 * text.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.ImageView;

import au.com.valdevan.domain.model.contentSection.SectionContentItem;

import com.google.android.material.textview.MaterialTextView;

import app.adapter.text.TextBindingAdapters;

/**
 * Binds a SectionContentItem.ListContent row. Bit 1 marks new content, and bit 2 a full rebind
 * from invalidateAll(); mask 3 matches either.
 */
public final class ContentListItemBinding extends ContentItemBinding {

    public long mDirtyFlags;
    public ContentListItemBinding(androidx.databinding.DataBindingComponent component, View view, ImageView iconView, MaterialTextView subtitleView, MaterialTextView titleView) {
        super(component, view, iconView, subtitleView, titleView);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step stops a setContent made mid-pass from
        // being cleared before it is seen.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SectionContentItem.ListContent content = this.mContent;
        long contentChanged = dirtyFlags & 3L;
        boolean showSubtitle;
        String subtitle;
        String icon;
        boolean showIcon;
        boolean showTitle;
        // If a bit is set but the content is null, all flags fall to false and all strings to
        // null, so the icon, subtitle and title are all hidden.
        if (contentChanged != 0L && content != null) {
            showSubtitle = content.getShowSubtitle();
            subtitle = content.getSubtitle();
            icon = content.getIcon();
            showIcon = content.getShowIcon();
            showTitle = content.getShowTitle();
        } else {
            subtitle = null;
            showSubtitle = false;
            showTitle = false;
            showIcon = false;
            icon = null;
        }

        if (contentChanged != 0L) {
            // The icon is loaded through setImageSourceDeferred with the icon string, and its
            // visibility is applied separately right after.
            ViewBindingsKt.setImageSourceDeferred(this.iconView, icon);
            ViewBindingsKt.setVisible(this.iconView, showIcon);
            TextBindingAdapters.setText(this.subtitleView, subtitle);
            ViewBindingsKt.setVisible(this.subtitleView, showSubtitle);
            ViewBindingsKt.setVisible(this.titleView, showTitle);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 34 is the only variable accepted; any other id returns false so the caller knows it
        // was not applied.
        if (34 == variableId) {
            this.setContent((SectionContentItem.ListContent) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setContent(SectionContentItem.ListContent content) {
        this.mContent = content;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers under the same id 34 that setVariable accepts.
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }
}
