/*
 * Binds a layout whose only bound view is a card and which has no variables. Its dirty flags only
 * record whether a pass is pending, and executeBindings clears them without changing any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CardContainerBinding extends ViewDataBinding {

    public static final int NONE = 0;

    /**
     * Starts at 0, so nothing is pending until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;
    public final CardView cardView;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    public CardContainerBinding(DataBindingComponent bindingComponent, View root, CardView card) {
        // The 0 means no observable fields; this constructor does not call invalidateAll.
        super(bindingComponent, root, 0);
        this.cardView = card;
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        return false;
    }
}
