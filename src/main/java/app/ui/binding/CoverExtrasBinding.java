/*
 * Binds a cover view model to a swipe-to-refresh screen that has a recycler view, an included
 * error layout and an included header. Three LiveData values of the view model are observed
 * through slots 0 to 2. Their changes, a new view model and invalidateAll each set a bit in
 * mDirtyFlags. executeBindings reads and clears those bits under the lock, then updates only the
 * views whose mask matched. The included bindings are invalidated, checked for pending work, given
 * the lifecycle owner and executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import app.benefits.viewholder.CoverViewModel;
import app.ui.ErrorLayoutCopy;
import app.ui2.ViewBindingsKt;

import au.com.valdevan.features.mycover.CoverAndExtrasViewModel;

public final class CoverExtrasBinding extends SwipeRefreshBinding
{
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 0x1 activeConnection, 0x2 combined, 0x4 errorConnection, 0x8 error layout,
     * 0x10 header, 0x20 view model and 0x80 full rebind. The field is guarded by synchronizing on
     * this.
     */
    public long mDirtyFlags;

    static {
        // parent index, binding indexes, layout ids and names of the included layouts
        (sIncludes = new IncludedLayouts(6)).setIncludes(0, new String[] { "error_layout_md3", "benefit_access_error_layout" }, new int[] { 3, 4 }, new int[] { R.layout.error_layout_md3, R.layout.benefit_access_error_layout });
        (sViewsWithIds = new SparseIntArray()).put(2131362196, 5);
    }

    public CoverExtrasBinding(final DataBindingComponent bindingComponent, final View view, final ErrorLayoutMd3Binding errorLayout,
            final LabelPairButtonBinding headerBinding, final RecyclerView recyclerView,
            final SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, view, errorLayout, headerBinding, recyclerView, refreshLayout);
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Copying and clearing the flags in one locked block means a change that arrives during
        // this pass sets fresh bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CoverViewModel viewModel = super.mViewModel;
        boolean combinedValue;
        ErrorLayoutCopy errorCopy;
        boolean activeValue;
        boolean errorValue;
        boolean nestedScrolling;
        // 0x80 is set by g() and forces every binding
        if ((0xA7L & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0xA1L) != 0x0L) {
                MutableLiveData activeConnection;
                if (viewModel != null) {
                    activeConnection = viewModel.activeConnection;
                }
                else {
                    activeConnection = null;
                }
                // Registering slot 0 makes a later value change call onFieldChange with local id
                // 0. Passing null drops the previous observer when there is no view model.
                this.updateLiveDataRegistration(0, activeConnection);
                // safeUnbox turns a missing connection or a null value into false, so with no view
                // model activeValue is false and nested scrolling is enabled.
                activeValue = safeUnbox(activeConnection != null ? (Boolean)activeConnection.getValue() : null);
                // For example, activeConnection holding true gives activeValue true and
                // nestedScrolling false: the recycler stops nested scrolling and the error layout
                // root receives true.
                nestedScrolling = !activeValue;
            }
            else {
                activeValue = false;
                nestedScrolling = false;
            }
            // errorCopy is a plain field rather than LiveData, so it is re-read only when the view
            // model changes or on a full rebind.
            if ((dirtyFlags & 0xA0L) != 0x0L && viewModel != null) {
                errorCopy = viewModel.errorCopy;
            }
            else {
                errorCopy = null;
            }
            if ((dirtyFlags & 0xA2L) != 0x0L) {
                MutableLiveData combined;
                if (viewModel != null) {
                    combined = viewModel.combined;
                }
                else {
                    combined = null;
                }
                this.updateLiveDataRegistration(1, combined);
                // The same combined value later drives both the recycler view and the refresh
                // layout, so they are enabled or disabled together.
                combinedValue = safeUnbox(combined != null ? (Boolean)combined.getValue() : null);
            }
            else {
                combinedValue = false;
            }
            if ((dirtyFlags & 0xA4L) != 0x0L) {
                MutableLiveData errorConnection;
                if (viewModel != null) {
                    errorConnection = viewModel.errorConnection;
                }
                else {
                    errorConnection = null;
                }
                this.updateLiveDataRegistration(2, errorConnection);
                errorValue = safeUnbox(errorConnection != null ? (Boolean)errorConnection.getValue() : null);
            }
            else {
                errorValue = false;
            }
        }
        else {
            // These defaults are never applied, because every view update below is guarded by a
            // mask contained in 0xA7.
            errorCopy = null;
            nestedScrolling = false;
            errorValue = false;
            combinedValue = false;
            activeValue = false;
        }
        if ((0xA1L & dirtyFlags) != 0x0L) {
            ViewBindingsKt.bindShown(super.errorLayout.getRoot(), activeValue);
            // View.setNestedScrollingEnabled exists from API 21, so older builds skip this call.
            if (getBuildSdkInt() >= 21) {
                super.recyclerView.setNestedScrollingEnabled(nestedScrolling);
            }
        }
        if ((0xA0L & dirtyFlags) != 0x0L) {
            super.errorLayout.setItem(errorCopy);
        }
        if ((0xA4L & dirtyFlags) != 0x0L) {
            ViewBindingsKt.bindShown(super.headerBinding.getRoot(), errorValue);
        }
        if ((dirtyFlags & 0xA2L) != 0x0L) {
            ViewBindingsKt.bindEnabled(super.recyclerView, combinedValue);
            super.refreshLayout.setEnabled(combinedValue);
        }
        // The included bindings run after their variables are set above, so their views reflect
        // this pass's values. They run on every pass, even when no mask matched.
        executeBindingsOn(super.errorLayout);
        executeBindingsOn(super.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // runs them too.
        if (super.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (super.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites rather than ORs: 0x80 alone already selects every mask,
            // so older bits add nothing.
            this.mDirtyFlags = 128L;
        }
        // The included bindings are invalidated too, so the next pass rebuilds the included
        // layouts as well.
        super.errorLayout.invalidateAll();
        super.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids 0 to 2 are the LiveData slots registered in executeBindings, and 3 and 4 are
        // the included error layout and header. Returning true asks for a rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeHeaderBinding((LabelPairButtonBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeErrorLayout((ErrorLayoutMd3Binding)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelErrorConnection((MutableLiveData)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelCombined((MediatorLiveData)object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelActiveConnection((MutableLiveData)object, fieldId);
            }
        }
    }

    private boolean onChangeErrorLayout(final ErrorLayoutMd3Binding errorLayoutMd3Binding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    // Bit 0x8 is in none of the executeBindings masks. A change inside the error
                    // layout therefore only marks this binding pending, and the include itself is
                    // rebound by executeBindingsOn.
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
    }

    private boolean onChangeHeaderBinding(final LabelPairButtonBinding labelPairButtonBinding, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
    }

    private boolean onChangeViewModelActiveConnection(final MutableLiveData activeConnection, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    // Field id 0 is the whole-object change that LiveData reports; any other id is
                    // ignored.
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
    }

    private boolean onChangeViewModelCombined(final MediatorLiveData combined, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
    }

    private boolean onChangeViewModelErrorConnection(final MutableLiveData errorConnection, final int fieldId) {
        switch (fieldId) {
            default: {
                return false;
            }
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes receive the lifecycle owner so their own LiveData observers follow the
        // same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        super.errorLayout.setLifecycleOwner(lifecycleOwner);
        super.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object value) {
        // Id 61 routes to setViewModel. Any id other than 61 or 49 returns false to report it
        // unhandled.
        if (61 == variableId) {
            this.setViewModel((CoverViewModel)value);
        }
        else {
            if (49 != variableId) {
                return false;
            }
            final CoverAndExtrasViewModel coverAndExtrasViewModel = (CoverAndExtrasViewModel)value;
        }
        return true;
    }

    @Override
    public void setViewModel(final CoverViewModel viewModel) {
        // Replacing the view model sets 0x20, which every mask in c() contains. All three
        // connections are therefore re-read and passed to updateLiveDataRegistration() again.
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }
}
