/*
 * Shows a title in the toolbar and a subtitle, rendered as markdown, in titleView inside a
 * coordinator screen. The two setters store their string, set a bit and request a rebind, and
 * executeBindings applies only the parts whose bits are set. With no observable fields,
 * onFieldChange ignores every change.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Dirty bits: 1 subtitle field, 2 title field, 4 full invalidation. The subtitle is rendered as
 * markdown in titleView, and the title goes to the toolbar.
 */
public final class ToolbarCoordinatorBinding
extends TitleToolbarBinding {
    /**
     * Three views found by id, mapped to slots 3 to 5.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at 0, so nothing is pending until a setter or invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray;
        viewsWithIds = sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.app_bar, 3);
        sparseIntArray.put(R.id.collapsing_toolbar, 4);
        sparseIntArray.put(R.id.contact_us_scroll_view, 5);
    }

    public ToolbarCoordinatorBinding(View view, TextView textView, CoordinatorLayout coordinatorLayout, DataBindingComponent component, MaterialToolbar materialToolbar) {
        super(view, textView, coordinatorLayout, component, materialToolbar);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that races this pass marks a bit for
            // the next one.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String subtitle = this.mSubtitle;
        String title = this.mTitle;
        // Example: if only setTitle was called, flags are 2. 2 & 6 is nonzero, so the toolbar
        // title updates, and 2 & 5 is 0, so titleView keeps its markdown.
        boolean titleChanged = (flags & 6L) != 0L;
        if ((flags & 5L) != 0L) {
            ViewBindingsKt.setMarkdown(this.titleView, subtitle, false);
        }
        if (titleChanged) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;
            if (flags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks, so both views are rebound.
            this.dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 8 and 60 are the only variables; other ids return false.
        if (8 == variableId) {
            this.setTitle((String)value);
            return true;
        }
        if (60 == variableId) {
            this.setSubtitle((String)value);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 1, so only titleView is rebound.
     */
    @Override
    public final void setSubtitle(String text) {
        this.mSubtitle = text;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String text) {
        this.mTitle = text;
        synchronized (this) {
            // Bit 2 rebinds only the toolbar title.
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }
}
