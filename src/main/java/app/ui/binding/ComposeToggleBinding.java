/*
 * Shows the container or not according to the Boolean value. setValue, or setVariable with id 53,
 * stores the value, sets bit 0x1 and requests a rebind. executeBindings applies the value when 0x1
 * or the invalidate-all bit 0x2 is set. A null value unboxes to false, so an unset toggle is
 * treated as false instead of throwing.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ComposeToggleBinding extends ComposeSectionBinding {

    /**
     * Maps two view ids to binding slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 means value changed and 0x2 means full invalidation.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362396, 1);
        sViewsWithIds.put(2131362835, 2);
    }

    public ComposeToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout container,
            ComposeView composeTop, ComposeView composeBottom) {
        super(bindingComponent, root, container, composeTop, composeBottom);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Nothing observable is registered, so no field change is handled.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setValue((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setValue(Boolean value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 53, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(53);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setValue that races with this
            // pass leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean valueGetBooleanFalse = false;
        Boolean value = this.value;

        // Mask 0x3 covers both a value change and full invalidation. For example, after
        // setValue(null) the flags are 0x1, 0x1 & 0x3 is non-zero, safeUnbox(null) gives false,
        // and the container is updated with false.
        if ((dirtyFlags & 0x3L) != 0) {
            valueGetBooleanFalse = safeUnbox(value);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(this.container, valueGetBooleanFalse);
        }
    }
}
