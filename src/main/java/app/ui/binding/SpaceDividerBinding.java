/*
 * Shows or hides a divider according to the showDivider value of the bound space item. setVariable
 * with id 56 stores the item, sets bit 0x1 and requests a rebind. executeBindings reads the flag
 * only when 0x1 or the invalidate-all bit 0x2 is set. A null item gives false.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.view.View;
import android.widget.FrameLayout;

import au.com.valdevan.domain.model.contentSection.SectionContentItem;

import com.google.android.material.divider.MaterialDivider;

public final class SpaceDividerBinding extends SectionSpaceBinding {

    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 0x2 before the first pass.
     */
    public long mDirtyFlags = -1L;
    public final MaterialDivider divider;

    public SpaceDividerBinding(View rootView) {
        // Two slots: slot 0 is the frame root and slot 1 is the divider.
        this(rootView, mapBindings(null, rootView, 2, null, null));
    }

    private SpaceDividerBinding(View rootView, Object[] bindings) {
        // Zero local observable fields and no binding component.
        super(0, rootView, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.divider = (MaterialDivider) bindings[1];
        this.divider.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 56 is accepted. The item is stored in the space field and notified under the
        // same id.
        if (56 == variableId) {
            this.space = (SectionContentItem.Space) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(56);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a setVariable call during this pass sets its bit
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Holds the showDivider value and defaults to false, so a null space yields false.
        boolean indentAndAlignToTitle = false;
        final SectionContentItem.Space space = this.space;

        // Mask 0x3 covers an item change and full invalidation. For example, setting a space whose
        // showDivider is true gives flags 0x1, 0x1 & 0x3 is non-zero, and the divider gets true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (space != null) {
                // read space.showDivider
                indentAndAlignToTitle = space.getShowDivider();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisible(this.divider, indentAndAlignToTitle);
        }
    }
}
