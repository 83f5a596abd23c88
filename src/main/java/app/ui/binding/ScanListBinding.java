/*
 * Binds a ClaimReviewViewModel to a claim summary list screen with a toolbar, progress bar and
 * floating action button. setViewModel or a change in one of three observed LiveData values sets a
 * bit in mDirtyFlags and schedules a rebind. The bits are 0x1 submit state, 0x2 summary text, 0x4
 * can-submit, 0x8 view model and 0x10 full refresh. executeBindings clears the bits, re-registers
 * the affected LiveData and turns each value into visibility or enablement. The button's click
 * runs onClick, which checks the scanned files before posting a submit event.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import au.com.valdevan.features.claims.models.ImageScan;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import callback.ClickListenerImpl;
import callback.ClickHandler;
import app.ui4.ClaimReviewViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;

public final class ScanListBinding extends ToolbarListBaseBinding implements ClickHandler {

    /**
     * Views without binding tags are found by id. The app bar, collapsing toolbar and recycler
     * view land in slots 4, 5 and 6, after the tagged views in slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    public long mDirtyFlags = -1L;

    public final ClickListenerImpl addClickListener;

    public ScanListBinding(View root_) {
        this(root_, mapBindings(null, root_, 7, null, sViewsWithIds));
    }

    private ScanListBinding(View root_, Object[] bindings) {
        super(null, root_
            , (AppBarLayout) bindings[4], (CollapsingToolbarLayout) bindings[5], (CoordinatorLayout) bindings[0], (ProgressBar) bindings[3], (RecyclerView) bindings[6], (ExtendedFloatingActionButton) bindings[2], (MaterialToolbar) bindings[1]
            );
        // Only the tagged views have their tags cleared; the views found by id in slots 4 to 6
        // carry none.
        this.coordinator.setTag(null);
        this.progressBar.setTag(null);
        this.fab.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root_);
        // listeners
        addClickListener = new ClickListenerImpl(this, 1);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask executeBindings tests, so one full refresh rewrites
                // all views and attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // whether a binding still has work pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // sets a variable by its binding id
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 61 matches the notifyPropertyChanged call in setViewModel; other ids return false.
        if (61 == variableId) {
            setViewModel((ClaimReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ClaimReviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 alone selects all three LiveData branches, since 0x19, 0x1a and 0x1c each
            // contain it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    // reacts to a change in an observed field
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match the first argument to updateLiveDataRegistration() in c(): 0 is submit state, 1 summary text
        // and 2 can-submit.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelSubmitState((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelSummaryText((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelCanSubmit((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets this value's bit (0x1 here, 0x2 for summary text, 0x4 for can-submit) and
     * returns true so a rebind follows; any other id is ignored.
     */
    private boolean onChangeViewModelSubmitState(androidx.lifecycle.MutableLiveData ViewModelSubmitState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSummaryText(androidx.lifecycle.MutableLiveData ViewModelSummaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCanSubmit(androidx.lifecycle.MutableLiveData ViewModelCanSubmit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // writes the dirty values to the views
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving while views are written sets
            // a new bit and schedules another pass.
            mDirtyFlags = 0;
        }

        int toolbarTitleRes = 0;

        ClaimReviewViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData viewModelSubmitState = null;
        boolean viewModelSubmitStateBoolean = false;
        androidx.lifecycle.LiveData viewModelSummaryText = null;
        boolean viewModelSummaryTextBoolean = false;
        androidx.lifecycle.MutableLiveData viewModelCanSubmit = null;
        boolean viewModelCanSubmitBoolean = false;

        if ((dirtyFlags & 0x10L) != 0) {
            // The title resource is chosen only on a full refresh and written only in the branch
            // guarded by the same 0x10 bit.
            toolbarTitleRes = R.string.claim_summary_title;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: a submit-state change gives 0x1. 0x1 & 0x19 is non-zero while 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, so only the progress bar is updated.
            if ((dirtyFlags & 0x19L) != 0) {
                // With a null view model, updateLiveDataRegistration() is still called with null, and each flag is computed
                // from a null value.
                if (viewModel != null) {
                    viewModelSubmitState = viewModel.submitState;
                }
                updateLiveDataRegistration(0, viewModelSubmitState);
                // safeUnbox turns a missing LiveData or a null value into false, so the progress
                // bar stays hidden until the submit state is true.
                viewModelSubmitStateBoolean = safeUnbox(viewModelSubmitState != null ? (java.lang.Boolean) viewModelSubmitState.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelSummaryText = viewModel.summaryText;
                }
                updateLiveDataRegistration(1, viewModelSummaryText);
                viewModelSummaryTextBoolean = safeUnbox(viewModelSummaryText != null ? (java.lang.Boolean) viewModelSummaryText.getValue() : null);
            }
            // Example: with no view model, the value is null, safeUnbox gives false and the
            // negation enables the button; a true value disables it.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelCanSubmit = viewModel.canSubmit;
                }
                updateLiveDataRegistration(2, viewModelCanSubmit);
                // the button is enabled only while this flag is not set
                viewModelCanSubmitBoolean = !safeUnbox(viewModelCanSubmit != null ? (java.lang.Boolean) viewModelCanSubmit.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingsKt.setVisible(this.progressBar, viewModelSubmitStateBoolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingsKt.setVisible(this.fab, viewModelSummaryTextBoolean);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.fab.setEnabled(viewModelCanSubmitBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener and toolbar title depend on no view-model data, so they are set only on
            // a full refresh.
            this.fab.setOnClickListener(this.addClickListener);
            ViewBindingsKt.setToolbarTitleResource(this.toolbar, toolbarTitleRes);
        }
    }

    @Override
    public final void onClick(View callbackArg_0, int sourceId) {
        ClaimReviewViewModel viewModel = this.viewModel;

        // Nothing happens when the view model or its answers list is null.
        if (viewModel != null) {
            ArrayList scans = (ArrayList) viewModel.answers.getValue();
            if (scans != null) {
                // Each item is cast to ImageScan. The loop returns at the first file of length 0,
                // which File.length() also reports for a file that does not exist, so later scans
                // go unchecked and submitEvents is not set.
                for (Object item : scans) {
                    ImageScan scan = (ImageScan) item;
                    // an empty scan file stops the submission with an error message
                    if (new File(scan.originalFile.path()).length() == 0L) {
                        String message = viewModel.resource.getString(R.string.claim_empty_file_error);
                        viewModel.errorMessage.setValue(message);
                        return;
                    }
                }
                // The submit state doubles as the flag sent with the list, and a null value counts
                // as false.
                java.lang.Boolean editMode = viewModel.submitState.getValue();
                Pair pair = new Pair<>(scans, editMode != null ? editMode.booleanValue() : false);
                viewModel.submitEvents.setValue(pair);
            }
        }
    }
}
