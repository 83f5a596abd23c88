/*
 * Binds a single label view from two values: a Boolean drives its visibility and a String key its
 * background colour. setVisible and setText, or setVariable with ids 55 and 47, store the value,
 * set bit 0x1 or 0x2 and request a rebind. executeBindings applies only what changed, and bit 0x4
 * forces both. Built from an inflated view, it maps one binding slot and invalidates in the
 * constructor.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;

public final class SectionTitleBinding extends androidx.databinding.ViewDataBinding {

    public Boolean mVisible;
    public String mText;
    /**
     * Bits: 0x1 means visible, 0x2 means text and 0x4 means full invalidation. The constructor's
     * invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    public final View labelView;

    public SectionTitleBinding(View rootView) {
        // Single-entry array whose slot 0 becomes labelView.
        this(rootView, mapBindings(null, rootView, 1, null, null));
    }

    private SectionTitleBinding(View rootView, Object[] bindings) {
        super(null, rootView, 0);
        this.labelView = (View) bindings[0];
        this.labelView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 55 and 47 match the ids the setters notify. Any other id returns false and changes
        // nothing.
        if (55 == variableId) {
            setVisible((Boolean) variable);
        } else {
            if (47 != variableId) {
                return false;
            }
            setText((String) variable);
        }
        return true;
    }

    public final void setText(String text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }

    public final void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so setter calls made during this pass are kept for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean visible = this.mVisible;
        String text = this.mText;
        boolean visibleGetBooleanFalse = false;

        // 0x5 is visibility (0x1) or invalidate-all (0x4). For example, after invalidateAll with
        // nothing set, 0x4 & 0x5 is non-zero, null unboxes to false, and setVisible gets false.
        if ((dirtyFlags & 0x5L) != 0) {
            visibleGetBooleanFalse = safeUnbox(visible);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setVisible(this.labelView, visibleGetBooleanFalse);
        }
        // 0x6 is text (0x2) or invalidate-all (0x4). A visibility-only change, flags 0x1, gives
        // 0x1 & 0x6 = 0 and leaves the background alone.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingsKt.setBackgroundColorByKey(this.labelView, text);
        }
    }
}
