/*
 * Binds the rewards page layout. The constructor maps the root and its views into an eight-slot
 * array, passes them to the base class, makes this binding the container of both included
 * bindings, then invalidates everything. Each invalidate, pending check, lifecycle owner and
 * binding pass is passed on to both included bindings, so they stay in step with this one. This
 * binding has no expressions of its own, so its pass only clears its flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import au.com.valdevan.R;
import rewards.RewardsViewModel;

/**
 * The rewards page (fragment_base): the toolbar, the progress bar and the web page, with the error
 * box (error_layout_md3) and the member gifts card (card_text_detail) included in the root. The
 * fragment observes the view model itself, so only the included bindings are bound here.
 */
public final class ToolbarBaseBindingImpl extends ToolbarBaseBinding {

    /**
     * Eight slots: 0 is the root coordinator, 1 and 2 are the included layouts, and 3 to 7 are the
     * views with ids listed below.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 until invalidateAll in the constructor sets it to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Both includes sit in the view at slot 0, the root. Their bindings fill slots 1 and 2, in
        // the same order as the layout names and ids.
        sIncludes.setIncludes(0, new String[] {"error_layout_md3", "card_text_detail"}, new int[] {1, 2},
                new int[] {R.layout.error_layout_md3, R.layout.card_text_detail});
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.collapsing_toolbar, 4);
        sViewsWithIds.put(R.id.progress_indicator, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.web_view, 7);
    }

    public ToolbarBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ToolbarBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppBarLayout) bindings[3], (CollapsingToolbarLayout) bindings[4],
                (ErrorLayoutMd3Binding) bindings[1], (CoordinatorLayout) bindings[0], (CardTextBinding) bindings[2],
                (LinearProgressIndicator) bindings[5], (MaterialToolbar) bindings[6], (WebView) bindings[7]);
        this.coordinator.setTag(null);
        // Makes this binding the container of each included binding before the first invalidate
        // reaches them.
        setContainedBinding(this.dialogLayout);
        setContainedBinding(this.cardText);
        setRootTag(root);
        // Marks this binding and both included bindings dirty, then schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        dialogLayout.invalidateAll();
        cardText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Pending is true if this binding or either included binding still has work.
        return dialogLayout.hasPendingBindings() || cardText.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    public void setViewModel(RewardsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base class gets the owner first, then each included binding, so they all follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        dialogLayout.setLifecycleOwner(lifecycleOwner);
        cardText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The included layouts hold the only expressions, so the whole pass is clearing these
        // flags and running each contained binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(dialogLayout);
        executeBindingsOn(cardText);
    }
}
