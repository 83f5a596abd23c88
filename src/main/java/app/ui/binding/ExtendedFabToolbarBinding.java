/*
 * Binds a PermissionDeniedViewModel to a list screen: a title from an observable resource id, a
 * RecyclerView fed from the panel's observable list and item configuration, and fixed hint and
 * button texts. setAction and setPanel store their value, set a bit and request a rebind.
 * executeBindings reads the panel's fields and registers the title value and list again, so their
 * later changes arrive through onFieldChange. It then updates only the views whose masks overlap
 * the pending bits. The fixed texts are set only on a rebind-all pass.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.RecyclerBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.panel.PermissionDeniedViewModel;
import app.model.panel.PermissionItemBinder;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabToolbarBinding extends ListScreenBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(2131362736, 7);
    }

    // bit 0: title value, bit 1: items, bit 2: action, bit 3: panel, bit 4: rebind everything
    public long mDirtyFlags;

    public ExtendedFabToolbarBinding(final DataBindingComponent dataBindingComponent, final View view, final CoordinatorLayout coordinatorLayout, final ExtendedFloatingActionButton extendedFloatingActionButton, final RecyclerView recyclerView, final TextView textView, final TextView textView2, final MaterialToolbar materialToolbar) {
        super(dataBindingComponent, view, coordinatorLayout, extendedFloatingActionButton, recyclerView, textView, textView2, materialToolbar);
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PermissionItemBinder action = this.action;
        final PermissionDeniedViewModel panel = this.panel;
        // Bit 4 alone, so the settings hint and button text are written only after invalidateAll,
        // not after a setter or an observable change.
        final long textDirty = mDirtyFlags & 0x10L;
        int subtitleText = 0;
        int fabText = 0;
        ObservableInt titleValue = null;
        ObservableList items = null;
        ItemBinding adapterConfig = null;
        int titleText = 0;
        if (textDirty != 0L) {
            subtitleText = R.string.permission_denied_settings_hint;
            fabText = R.string.open_settings;
        }
        // Mask 0x1E covers the list, action, panel and rebind-all bits, but not the title value,
        // so a title change does not rebind the list.
        final long listDirty = mDirtyFlags & 0x1EL;
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            if (listDirty != 0x0L) {
                if (panel != null) {
                    adapterConfig = panel.adapterConfig;
                    items = panel.permissions;
                }
                // The list is registered as local field 1, which is how its changes are later
                // reported to onFieldChange. When the panel is null, null is registered.
                this.updateRegistration(1, items);
            }
            // Mask 0x19 covers the title value, panel and rebind-all bits. Example: setAction
            // alone gives flags 4, so this is skipped and only the list below is rebound.
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                if (panel != null) {
                    titleValue = panel.text;
                }
                // The title value is registered as local field 0. Its current int is read as a
                // string resource id, and the id stays 0 when the panel or the value is null.
                this.updateRegistration(0, titleValue);
                if (titleValue != null) {
                    titleText = titleValue.get();
                }
            }
        }
        if (textDirty != 0x0L) {
            ViewBindingsKt.setTextResource(this.fab, fabText);
            ViewBindingsKt.setTextResource(this.subtitleView, subtitleText);
        }
        if (listDirty != 0x0L) {
            // The action binder is passed with the items and configuration, so a new action alone
            // is enough to rebind the list.
            RecyclerBindingAdapters.bind(this.recyclerView, adapterConfig, items, action, null);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            ViewBindingsKt.setTextResource(this.titleView, titleText);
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
            // This replaces any pending bits; bit 4 is in every mask used by executeBindings, so
            // the next pass rewrites the whole screen.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        // Local field 0 is the title value and 1 is the item list, matching the updateRegistration
        // calls. Only fieldId 0 marks a bit; other field ids and local fields return false, so no
        // rebind follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            final ObservableList items = (ObservableList)o;
            if (fieldId == 0) {
                synchronized (this) {
                    // A change to the list sets only bit 1, which falls inside the 0x1E mask and
                    // so rebinds the RecyclerView alone.
                    this.mDirtyFlags |= 2L;
                    changed = true;
                    return changed;
                }
            }
        }
        else {
            final ObservableInt titleValue = (ObservableInt)o;
            if (fieldId == 0) {
                synchronized (this) {
                    // A change to the title value sets bit 0, which falls inside 0x19 and so
                    // rewrites only the title.
                    this.mDirtyFlags |= 1L;
                    changed = true;
                    return changed;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object action) {
        // Variable 3 sets the action and 61 sets the panel; other ids return false, and a value of
        // the wrong type throws at the cast.
        if (3 == variableId) {
            this.setAction((PermissionItemBinder)action);
        }
        else {
            if (61 != variableId) {
                return false;
            }
            this.setPanel((PermissionDeniedViewModel)action);
        }
        return true;
    }

    @Override
    public final void setAction(final PermissionItemBinder action) {
        this.action = action;
        synchronized (this) {
            // Bit 2 falls only inside the list mask, so a new action causes a list rebind and
            // nothing else.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setPanel(final PermissionDeniedViewModel panel) {
        this.panel = panel;
        synchronized (this) {
            // Bit 3 falls inside both the list mask and the title mask, because a new panel brings
            // a new list, configuration and title value that must all be registered again.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }
}
