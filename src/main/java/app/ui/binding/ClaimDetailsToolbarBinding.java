/*
 * Binds a claim view model onto a collapsing toolbar screen. It reads two LiveData sources from
 * the model: getChecklist is observed under local slots 0, 2 and 3, and getChecklistVisible under
 * slots 1 and 4. Each emission from those sources sets that slot's dirty bit, then schedules
 * executeBindings. That pass reads the current values and pushes the checklist header into the
 * toolbar title, the subheader into the subtitle, the body into the title view as markdown, and
 * the visibility flag into the progress bar, scroll view, subtitle and floating action button.
 * setClaim must be called before anything is shown; until then every value binds as null or false.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The checklist screen's binding (fragment_claim_checklist): binds a ClaimAttachmentViewModel's checklist
 * onto the header views. Bits 0x1 to 0x10 follow local field ids 0 to 4 (the checklist's header,
 * checklistVisible, the checklist's body, its subheader1, checklistVisible; the variables keep the names of
 * another version's view model, whose fields these were). 0x20 is the claim itself and 0x40 a full rebind.
 */
public final class ClaimDetailsToolbarBinding extends ClaimsHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the app bar (slot 7) and the collapsing toolbar (slot 8) are found by id; slots 0 to 6
     * are found through the binding tags the layout puts on its views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.app_bar_layout, 7);
        sViewsWithIds.put(au.com.valdevan.megaman.R.id.collapsing_toolbar, 8);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public ClaimDetailsToolbarBinding(@Nullable android.view.View root) {
        // 9 is the size of the bindings array, slots 0 to 8, and it must cover the largest slot
        // index used in sViewsWithIds.
        this(null, root, mapBindings(null, root, 9, sIncludes, sViewsWithIds));
    }
    private ClaimDetailsToolbarBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Each slot is cast to the view type the parent constructor expects, so the slot numbers
        // must match the layout's tags and the id table above.
        super(bindingComponent, root
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        // Clears the binding tags mapBindings read, so the views no longer carry layout tags once
        // they have been mapped.
        this.coordinator.setTag(null);
        // The scroll view from slot 2 is kept in this class's own field as well as being handed to
        // the parent.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        this.fab.setTag(null);
        // Links the root view to this binding so it can be looked up again from the view.
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass fills every view even before setClaim
        // is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask in executeBindings, so this bit makes all five read
                // blocks and all view updates run.
                mDirtyFlags = 0x40L;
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
     * Only variable id 61, the claim, is handled here; a false return tells the caller that this
     * layout has no such variable.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setClaim((au.com.valdevan.features.claims.ClaimAttachmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is also part of every mask, so a new claim re-reads all five LiveData slots and
     * moves their observers over to the new model.
     */
    @Override
    public final void setClaim(@Nullable au.com.valdevan.features.claims.ClaimAttachmentViewModel Claim) {
        this.claim = Claim;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    /**
     * The local field id is the slot passed to updateLiveDataRegistration, and each slot gets its
     * own dirty bit from 0x1 to 0x10.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClaimScanCount((androidx.lifecycle.MutableLiveData<au.com.valdevan.domain.model.Field>) object, fieldId);
            case 1 :
                return onChangeClaimChecklistVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeClaimCanAddScan((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeClaimShowEmptyState((androidx.lifecycle.MutableLiveData<au.com.valdevan.domain.model.Field>) object, fieldId);
            case 4 :
                return onChangeClaimChecklistPrompt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData listener reports fieldId 0 for a new value; the handler then sets the slot's bit,
     * and returning true asks for a rebind. The other four handlers follow the same pattern.
     */
    private boolean onChangeClaimScanCount(androidx.lifecycle.MutableLiveData<au.com.valdevan.domain.model.Field> ClaimScanCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClaimChecklistVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ClaimChecklistVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClaimCanAddScan(androidx.lifecycle.MutableLiveData<java.lang.String> ClaimCanAddScan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClaimShowEmptyState(androidx.lifecycle.MutableLiveData<au.com.valdevan.domain.model.Field> ClaimShowEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClaimChecklistPrompt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ClaimChecklistPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, and the views are updated outside it; a
     * change that arrives during the pass sets fresh bits and causes another pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.com.valdevan.features.claims.ClaimAttachmentViewModel claim = this.claim;
        java.lang.Boolean claimChecklistPromptGetValue = null;
        java.lang.String claimShowEmptyStateGetValueDisplayValue = null;
        java.lang.String claimCanAddScanGetValue = null;
        boolean claimChecklistPromptSafeUnbox = false;
        boolean claimChecklistVisibleSafeUnbox = false;
        java.lang.String claimScanCountGetValueDisplayValue = null;
        au.com.valdevan.domain.model.Field claimScanCountGetValue = null;
        au.com.valdevan.domain.model.Field claimShowEmptyStateGetValue = null;
        java.lang.Boolean claimChecklistVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> claimChecklistPrompt = null;
        androidx.lifecycle.LiveData<au.com.valdevan.domain.model.ClaimsChecklistResponse.Data.ClaimsCheckList> claimScanCount = null;
        androidx.lifecycle.LiveData<au.com.valdevan.domain.model.ClaimsChecklistResponse.Data.ClaimsCheckList> claimShowEmptyState = null;
        androidx.lifecycle.LiveData<au.com.valdevan.domain.model.ClaimsChecklistResponse.Data.ClaimsCheckList> claimCanAddScan = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> claimChecklistVisible = null;

        // 0x7f covers all seven bits, so this guard skips every read when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // For example, when the checklist LiveData emits under slot 0, only bit 0x1 is set, so
            // only this block and the toolbar title update run; the subtitle and body are not
            // touched.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (claim != null) {
                        // read claim.scanCount
                        claimScanCount = claim.getChecklist();
                    }
                    // Moves the slot 0 observer to the current LiveData; with a null claim the
                    // LiveData is null, which drops the observer and leaves the title value null.
                    updateLiveDataRegistration(0, claimScanCount);


                    if (claimScanCount != null) {
                        // read claim.scanCount.getValue()
                        claimScanCountGetValue = checklistField(claimScanCount.getValue(), true);
                    }


                    if (claimScanCountGetValue != null) {
                        // read claim.scanCount.getValue().displayValue
                        claimScanCountGetValueDisplayValue = claimScanCountGetValue.getDisplayValue();
                    }
            }
            // The visibility LiveData under slot 1 drives only the progress bar; safeUnbox turns a
            // null value into false, so the progress bar is hidden until a true value arrives.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (claim != null) {
                        // read claim.checklistVisible
                        claimChecklistVisible = claim.getChecklistVisible();
                    }
                    updateLiveDataRegistration(1, claimChecklistVisible);


                    if (claimChecklistVisible != null) {
                        // read claim.checklistVisible.getValue()
                        claimChecklistVisibleGetValue = claimChecklistVisible.getValue();
                    }


                    // read safeUnbox(claim.checklistVisible.getValue())
                    claimChecklistVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(claimChecklistVisibleGetValue);
            }
            // The same checklist LiveData is registered a second time under slot 2, so a single
            // emission sets bits 0x1, 0x4 and 0x8 through three separate listeners.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (claim != null) {
                        // read claim.canAddScan
                        claimCanAddScan = claim.getChecklist();
                    }
                    updateLiveDataRegistration(2, claimCanAddScan);


                    if (claimCanAddScan != null) {
                        // read claim.canAddScan.getValue()
                        claimCanAddScanGetValue = checklistBody(claimCanAddScan.getValue());
                    }
            }
            // Slot 3 reads the heading's subheader1 field, passing header false to checklistField,
            // for the subtitle text.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (claim != null) {
                        // read claim.showEmptyState
                        claimShowEmptyState = claim.getChecklist();
                    }
                    updateLiveDataRegistration(3, claimShowEmptyState);


                    if (claimShowEmptyState != null) {
                        // read claim.showEmptyState.getValue()
                        claimShowEmptyStateGetValue = checklistField(claimShowEmptyState.getValue(), false);
                    }


                    if (claimShowEmptyStateGetValue != null) {
                        // read claim.showEmptyState.getValue().displayValue
                        claimShowEmptyStateGetValueDisplayValue = claimShowEmptyStateGetValue.getDisplayValue();
                    }
            }
            // The visibility LiveData is observed again under slot 4; here its value drives the
            // scroll view, subtitle and floating action button together.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (claim != null) {
                        // read claim.checklistPrompt
                        claimChecklistPrompt = claim.getChecklistVisible();
                    }
                    updateLiveDataRegistration(4, claimChecklistPrompt);


                    if (claimChecklistPrompt != null) {
                        // read claim.checklistPrompt.getValue()
                        claimChecklistPromptGetValue = claimChecklistPrompt.getValue();
                    }


                    // read safeUnbox(claim.checklistPrompt.getValue())
                    claimChecklistPromptSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(claimChecklistPromptGetValue);
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The checklist's body goes into titleView as markdown; the toolbar's own title is its
            // header.
            app.ui2.ViewBindingsKt.setMarkdownText(this.titleView, claimCanAddScanGetValue, false);
        }
        // One boolean shows or hides the scroll content, the subtitle and the button as a group,
        // so they can never disagree.
        if ((dirtyFlags & 0x70L) != 0) {
            app.ui2.ViewBindingsKt.setGroupVisible(this.scrollView, claimChecklistPromptSafeUnbox);
            app.ui2.ViewBindingsKt.setVisible(this.subtitleView, claimChecklistPromptSafeUnbox);
            app.ui2.ViewBindingsKt.setVisible(this.fab, claimChecklistPromptSafeUnbox);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The progress bar uses the value read from slot 1, which comes from the same LiveData
            // as the value used for the group above.
            app.ui2.ViewBindingsKt.setVisible(this.progressBar, claimChecklistVisibleSafeUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Null display text reaches the adapter when the checklist, its sections, its heading
            // or its fields are missing.
            app.adapter.text.TextBindingAdapters.setText(this.subtitleView, claimShowEmptyStateGetValueDisplayValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The toolbar's own title is the header field's display value, and it is null when any
            // link in the chain is missing.
            this.toolbar.setTitle(claimScanCountGetValueDisplayValue);
        }
    }
    /** The checklist's heading field: its header, or its subheader1. */
    private static au.com.valdevan.domain.model.Field checklistField(au.com.valdevan.domain.model.ClaimsChecklistResponse.Data.ClaimsCheckList checklist, boolean header) {
        // Each link from checklist to heading fields is null-checked in order, and the first
        // missing link yields null instead of throwing.
        if (checklist == null || checklist.getSections() == null || checklist.getSections().getHeading() == null || checklist.getSections().getHeading().getFields() == null) return null;
        return header ? checklist.getSections().getHeading().getFields().getHeader() : checklist.getSections().getHeading().getFields().getSubheader1();
    }

    /** The checklist's body text. */
    private static String checklistBody(au.com.valdevan.domain.model.ClaimsChecklistResponse.Data.ClaimsCheckList checklist) {
        // The body chain has one more link than the heading chain, the body field itself, and any
        // missing link returns null.
        if (checklist == null || checklist.getSections() == null || checklist.getSections().getBody() == null || checklist.getSections().getBody().getFields() == null
                || checklist.getSections().getBody().getFields().getBody() == null) return null;
        return checklist.getSections().getBody().getFields().getBody().getDisplayValue();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
