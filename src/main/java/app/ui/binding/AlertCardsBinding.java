/*
 * Binds two Alert values into a card whose two included ocr_banner_layout bindings each show one
 * alert. setAlert and setSecondaryAlert store the value, set a dirty bit and request a rebind;
 * executeBindings later pushes each changed alert into its included binding and then runs both
 * children's pending bindings. The dirty flags are shared state guarded by synchronized(this), and
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on both children, so the
 * parent and its includes stay in step.
 */
package app.ui.binding;


import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.com.valdevan.domain.model.alert.Alert;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class AlertCardsBinding
extends AlertItemBinding2 {
    /**
     * The slot count of 10 matches the size the constructor passes to mapBindings.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(10);
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 16. Bits: 1
     * and 2 from onFieldChange, 4 alert, 8 secondary alert, 16 full invalidation.
     */
    public long dirtyFlags = -1L;

    static {
        String[] layouts = new String[]{"ocr_banner_layout", "ocr_banner_layout"};
        // Slot 1, the LinearLayoutCompat, hosts the two included banner bindings, which
        // mapBindings places at slots 2 and 3.
        includes.setIncludes(1, layouts, new int[]{2, 3}, new int[]{R.layout.ocr_banner_layout, R.layout.ocr_banner_layout});
        viewsWithIds = new SparseIntArray();
        // These views are found by id and mapped to slots 4 to 9.
        viewsWithIds.put(2131362144, 4);
        viewsWithIds.put(R.id.scan_card_icon, 5);
        viewsWithIds.put(R.id.scan_card_title, 6);
        viewsWithIds.put(R.id.scan_card_thumbnail, 7);
        viewsWithIds.put(R.id.scan_card_no_text_warning, 8);
        viewsWithIds.put(R.id.scan_card_menu_button, 9);
    }

    public AlertCardsBinding(View view) {
        this(view, mapBindings(null, view, 10, includes, viewsWithIds));
    }

    private AlertCardsBinding(View view, Object[] bindings) {
        // Casts each mapped slot to its view type: 1 rootLayout, 2 and 3 the banner bindings, 9
        // menu button, 5 icon, 6 title, 7 thumbnail and 8 no-text warning; slot 0, the root card,
        // is handled below.
        super(null, view, (LinearLayoutCompat) bindings[1], (AppCompatImageButton) bindings[9],
                (AppCompatImageView) bindings[5], (MaterialTextView) bindings[6], (AlertItemBinding) bindings[2],
                (AppCompatImageView) bindings[7], (AlertItemBinding) bindings[3], (View) bindings[8]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        ViewDataBinding banner = this.primaryItem;
        if (banner != null) {
            // Registers the include as a contained binding, so its rebind requests go through this
            // parent.
            setContainedBinding(banner);
        }
        ((MaterialCardView) bindings[0]).setTag(null);
        ViewDataBinding secondBanner = this.secondaryItem;
        if (secondBanner != null) {
            setContainedBinding(secondBanner);
        }
        this.setRootTag(view);
        // Marks everything dirty, so the first executeBindings pushes both alerts even while they
        // are still null.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setter called during this
            // pass sets bits for the next pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Alert alert = this.alert;
        Alert alert2 = this.secondaryAlert;
        // Example: setAlert and then setSecondaryAlert before a frame give flags 12; 12 & 20 = 4
        // and 12 & 24 = 8, so both banners get their alert in one pass.
        boolean secondaryChanged = (flags & 24L) != 0L;
        if ((flags & 20L) != 0L) {
            this.primaryItem.setAlert(alert);
        }
        if (secondaryChanged) {
            this.secondaryItem.setAlert(alert2);
        }
        // This runs whatever the flags are, so changes pending inside the banners themselves are
        // applied too.
        executeBindingsOn(this.primaryItem);
        executeBindingsOn(this.secondaryItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            if (flags != 0L) {
                return true;
            }
        }
        // A parent with no dirty bits still reports pending work when either banner has some.
        if (this.primaryItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is overwritten rather than ORed in, because bit 16 already covers every
            // variable.
            this.dirtyFlags = 16;
        }
        this.primaryItem.invalidateAll();
        this.secondaryItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.primaryItem.setLifecycleOwner(owner);
        this.secondaryItem.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 sets bit 1 and slot 1 sets bit 2, and only for fieldId 0; any other slot returns
        // false, so no rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            AlertItemBinding binding = (AlertItemBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                    changed = true;
                }
            }
            return changed;
        }
        AlertItemBinding binding = (AlertItemBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Unknown variable ids return false, so the caller can tell that the variable was not
        // handled.
        if (12 == variableId) {
            this.setAlert((Alert)value);
            return true;
        }
        if (44 == variableId) {
            this.setSecondaryAlert((Alert)value);
            return true;
        }
        return false;
    }

    @Override
    public final void setAlert(Alert alert) {
        this.alert = alert;
        synchronized (this) {
            // Bit 4 is what executeBindings tests through mask 20.
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    @Override
    public final void setSecondaryAlert(Alert alert) {
        this.secondaryAlert = alert;
        synchronized (this) {
            // Bit 8 is tested through mask 24.
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(44);
        this.requestRebind();
    }
}
