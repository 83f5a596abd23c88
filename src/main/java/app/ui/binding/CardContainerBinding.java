package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.g_2;
import androidx.databinding.z_2;

/**
 * A single card with no variables. c only clears the flag, and q reports every id as handled
 * without storing anything.
 */
public final class CardContainerBinding extends z_2 {

    public static final int NONE = 0;

    public long mDirtyFlags;
    public final CardView cardView;

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean f() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void g() {
        synchronized (this) {
            // The single bit marks a pending pass, so f reports work until c clears it.
            this.mDirtyFlags = 1L;
        }
        l();
    }

    @Override
    public final boolean q(int variableId, Object value) {
        return true;
    }

    public CardContainerBinding(g_2 bindingComponent, View root, CardView card) {
        super(0, root, bindingComponent);
        this.cardView = card;
    }

    @Override
    public final boolean j(int i2, int i3, Object obj) {
        return false;
    }
}
