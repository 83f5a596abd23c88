/*
 * Concrete binding for the anchored buttons layout. A static table maps each view id to a slot
 * number, and the constructor casts slots 1 to 7 of the mapped array into the parent's fields.
 * Dirty tracking follows the same no-variable pattern: invalidation sets one bit and requests a
 * rebind, and executing the bindings just clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import au.com.valdevan.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with no variables. The buttons are only held as fields.
 */
public final class AnchoredButtonsBindingImpl extends AnchoredButtonsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag
    public long mDirtyFlags;

    static {
        // Each slot number here must match the index cast in the constructor. For example,
        // tonalButton is put at slot 6 and read back as views[6].
        sViewsWithIds.put(R.id.filledButton, 1);
        sViewsWithIds.put(R.id.filledHorizontalButton, 2);
        sViewsWithIds.put(R.id.horizontalButtons, 3);
        sViewsWithIds.put(R.id.textButton, 4);
        sViewsWithIds.put(R.id.textHorizontalButton, 5);
        sViewsWithIds.put(R.id.tonalButton, 6);
        sViewsWithIds.put(R.id.tonalHorizontalButton, 7);
    }

    public AnchoredButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // A null slot passes the cast without error and reaches its field as null.
        super(bindingComponent, root, (MaterialButton) views[1], (MaterialButton) views[2], (LinearLayout) views[3],
                (MaterialButton) views[4], (MaterialButton) views[5], (MaterialButton) views[6], (MaterialButton) views[7]);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
