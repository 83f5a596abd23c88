/*
 * Binds a CardText and a ViewBinder detail state onto the included child binding held in
 * loadingView, using a bit mask to track which inputs changed. Each setter stores its value, sets
 * its bit in dirtyFlags under the object lock, notifies the property and requests a rebind.
 * executeBindings later snapshots and clears the mask and pushes only the changed values to
 * loadingView. It then runs that child's own bindings. invalidateAll sets the full-rebind bit,
 * which also pushes the fixed selected and expanded values. The remaining helpers act directly on
 * the root view's margins and visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardText;

import com.google.android.material.appbar.MaterialToolbar;

public final class CardTextBinding extends CardTextDetailBinding {

    /**
     * Index 1 of the 5-slot binding array hosts the feed_text include, whose binding is placed in
     * slot 2.
     */
    public static final IncludedLayouts INCLUDES;
    /**
     * The scroll view and toolbar ids map to slots 3 and 4 of that same array.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(5);
        INCLUDES.setIncludes(1, new String[]{"feed_text"}, new int[]{2}, new int[]{R.layout.feed_text});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.scroll_view, 3);
        VIEW_IDS.put(R.id.toolbar, 4);
    }

    /**
     * Bit 1 is local field 0, 2 is the detail state, 4 is the card text and 8 is a full rebind; it
     * is read and written only while holding this object's lock.
     */
    public long dirtyFlags;

    public CardTextBinding(@Nullable final androidx.databinding.DataBindingComponent component, final View view, final FeedCardBinding3 loadingView,
            final NestedScrollView scrollView, final MaterialToolbar toolbar) {
        super(component, view, loadingView, scrollView, toolbar);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared in one locked step, so a change made during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ViewBinder detailState = this.detailState;
        final CardText cardText = this.cardText;
        // 0xA is the detail-state bit (2) plus the full-rebind bit (8), so a full rebind also
        // re-pushes the handler.
        final long detailStateDirty = dirtyFlags & 0xAL;
        // 0xC is card text (4) or full rebind (8); for example, after setCardText the mask is 4, 4
        // & 0xC is non-zero while 4 & 0x8 and 4 & 0xA are zero, so only this branch runs.
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.loadingView.setCardText(cardText);
        }
        // Selected and expanded are constants, so they are pushed only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.loadingView.setSelected(Boolean.TRUE);
            this.loadingView.setExpanded(false);
        }
        if (detailStateDirty != 0x0L) {
            this.loadingView.setPrimaryActionHandler(detailState);
        }
        // Runs the child's pending bindings so the values just set reach its views in this same
        // pass.
        executeBindingsOn(this.loadingView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.loadingView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 8 alone satisfies every mask that
            // executeBindings tests.
            this.dirtyFlags = 8L;
        }
        this.loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        // Only ids 15 and 34 are accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        boolean b = true;
        if (15 == variableId) {
            this.setDetailState((ViewBinder) value);
        }
        else {
            if (34 != variableId) {
                b = false;
                return b;
            }
            this.setCardText((CardText) value);
        }
        return b;
    }

    @Override
    public final void setDetailState(@Nullable final ViewBinder detailState) {
        this.detailState = detailState;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }

    @Override
    public final void setCardText(@Nullable final CardText cardText) {
        this.cardText = cardText;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    /**
     * Delegates to setCardText, so it sets the same bit and notification.
     */
    public final void setCardData(@Nullable final CardText cardText) { setCardText(cardText); }

    /** The card's margin on each side, in pixels. */
    public final void setCardMargin(final int margin) {
        // Margins change only when the root's params support margins; otherwise the call does
        // nothing. Reassigning the params makes the view lay itself out again.
        android.view.ViewGroup.LayoutParams params = getRoot().getLayoutParams();
        if (params instanceof android.view.ViewGroup.MarginLayoutParams) {
            ((android.view.ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
            getRoot().setLayoutParams(params);
        }
    }

    /**
     * Hiding uses GONE, so the card takes no space in its parent.
     */
    public final void setCardVisible(final boolean visible) { getRoot().setVisibility(visible ? View.VISIBLE : View.GONE); }
}
