/*
 * Binds a search card's title and a corner radius onto a card with a text view. setCornerRadius
 * sets bit 0x1 and setCard sets bit 0x2, while invalidateAll sets 0x4. executeBindings reads both
 * variables and uses masks 0x5 and 0x6, so each setter refreshes only the view it affects and a
 * full rebind refreshes both.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SwitchboardSearchCardBinding extends ViewDataBinding  {

    /**
     * With no included layouts and no id table, mapBindings finds every view through its binding
     * tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.widget.TextView titleView;
    // variables
    public int mCornerRadius;
    public au.com.valdevan.domain.model.feed.SwitchboardSearchCard mCard;

    /**
     * Builds the binding without a binding component.
     */
    public SwitchboardSearchCardBinding(@Nullable android.view.View root) {
        this(null, root);
    }
    private SwitchboardSearchCardBinding(DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root frame in 0, the card in 1 and the title in 2; each view's tag is
        // cleared after it is mapped.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first pass set the radius and title even before either
        // setter runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, 0x5 and 0x6, so both views are rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    /**
     * Id 10 is the corner radius and id 34 the card; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            // The cast unboxes an Integer, so the variable must be non-null.
            setCornerRadius((int) variable);
        }
        else if (34 == variableId) {
            setCard((au.com.valdevan.domain.model.feed.SwitchboardSearchCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches only the 0x5 mask, so a radius change leaves the title alone.
     */
    public final void setCornerRadius(int CornerRadius) {
        this.mCornerRadius = CornerRadius;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches only the 0x6 mask, so a new card updates the title but not the radius.
     */
    public final void setCard(@Nullable au.com.valdevan.domain.model.feed.SwitchboardSearchCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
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
        int cornerRadius = mCornerRadius;
        java.lang.String cardTitle = null;
        au.com.valdevan.domain.model.feed.SwitchboardSearchCard card = mCard;

        // A null card leaves the title null, which is passed to the text adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            // read card
            if (card != null) {
                // read card.title
                cardTitle = card.getTitle();
            }
        }
        // For example, setCornerRadius(8) sets 0x1: 0x1 & 0x5 is 1, so the radius is applied, and
        // 0x1 & 0x6 is 0, so the title is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // The int is widened to the float that setRadius takes, a value in pixels.
            this.cardView.setRadius(cornerRadius);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            app.adapter.text.TextBindingAdapters.setText(this.titleView, cardTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
