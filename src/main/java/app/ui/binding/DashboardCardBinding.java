/*
 * Binds a card layout of nineteen mapped views and two included bindings to a
 * DashboardCardViewModel. Construction maps the views into slots, hands most of them to
 * ListBaseBinding, clears their tags and calls invalidateAll, which sets the full-rebind bit and
 * invalidates both included bindings. Each LiveData of the view model is registered under a local
 * field id. A change reaches onFieldChange, sets that id's bit and schedules executeBindings,
 * which snapshots and clears the bits, rereads only the values whose bits are set and pushes them
 * to the views, then runs the included bindings. dirtyFlags is read and written inside
 * synchronized blocks on the binding.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base3.PriteRixPaymentViewModel;
import viewmodel.DashboardCardViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.skyfishjy.library.RippleBackground;

public final class DashboardCardBinding extends ListBaseBinding {

    /**
     * Nineteen slots, the same count the constructor passes to mapBindings; indexes 0 to 18 are
     * the ones the constructor casts.
     */
    public static final IncludedLayouts included = new IncludedLayouts(19);

    public static final SparseIntArray includedMap;

    public long dirtyFlags;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView detailText;

    public final TextView badgeText;

    public final TextView priceText;

    static {
        // The two includes land in slots 15 and 14. The constructor casts those slots to
        // ErrorLayoutMd3Binding and PriteRixBinding, so the numbers here and there must agree.
        included.setIncludes(0, new String[] { "error_layout_md3" }, new int[] { 15 }, new int[] { R.layout.error_layout_md3 });
        // This include sits inside the view at index 3, which the constructor casts to
        // FrameLayout.
        included.setIncludes(3, new String[] { "digital_card" }, new int[] { 14 }, new int[] { 2131558570 });
        // These views are found by id rather than by binding tag; the three ids fill slots 16, 17
        // and 18, which the constructor reads as ConstraintLayout, RippleBackground and ImageView.
        includedMap = new SparseIntArray();
        includedMap.put(2131362194, 16);
        includedMap.put(2131362809, 17);
        includedMap.put(2131362722, 18);
    }

    public DashboardCardBinding(final View root) {
        // mapBindings walks the tree under root and fills a 19-element array from the include
        // table and includedMap, creating the included bindings in their slots.
        this(root, mapBindings(null, root, 19,
                included, includedMap));
    }

    private DashboardCardBinding(final View root, final Object[] bindings) {
        // The argument order must follow ListBaseBinding's constructor, and each cast must match
        // the view at that slot, or a ClassCastException is thrown here.
        super(null, root, (ConstraintLayout) bindings[16], (MaterialDivider) bindings[12], (ErrorLayoutMd3Binding) bindings[15],
                (ImageView) bindings[18], (MaterialCardView) bindings[2], (ConstraintLayout) bindings[4], (LinearLayout) bindings[7],
                (RecyclerView) bindings[13], (RippleBackground) bindings[17], (TextView) bindings[5], (PriteRixBinding) bindings[14],
                (FrameLayout) bindings[3]);

        // invalidateAll at the end of the constructor replaces this with the full-rebind bit
        // alone.
        this.dirtyFlags = -1;

        // Clears the marker tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        // Registers the included binding as contained in this one, so it has this binding as its
        // parent.
        if (this.errorLayout != null) {
            setContainedBinding(this.errorLayout);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // These six views are kept only by this class and are not passed to the base constructor.
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[11];
        this.subtitleView.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        this.badgeText = (TextView) bindings[8];
        this.badgeText.setTag(null);
        this.priceText = (TextView) bindings[9];
        this.priceText.setTag(null);
        this.contentLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.statusText.setTag(null);
        if (this.priteRixBinding != null) {
            setContainedBinding(this.priteRixBinding);
        }
        this.frameLayout.setTag(null);
        // Ties the root view to this binding so the data binding library can find the binding from
        // the view.
        setRootTag(root);

        // Queues the first full pass; no view is bound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1000 marks a full rebind
            this.dirtyFlags = 4096L;
        }
        // Forwarding the invalidation makes the next pass of each included binding rebind
        // everything too.
        this.priteRixBinding.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending if this binding or either included binding has any; only this binding's
        // own flags are read under the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.priteRixBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DashboardCardViewModel viewModel = this.viewModel;
        int brandTextId = 0;
        int processingTextId = 0;
        int paymentSuccessId = 0;
        // The three string resource ids are needed only on a full rebind. On other passes they
        // stay 0, but they are applied only under the same 0x1000 test below.
        if ((dirtyFlags & 0x1000L) != 0) {
            brandTextId = 2132017969;
            processingTextId = 2132017940;
            paymentSuccessId = 2132017342;
        }
        PriteRixPaymentViewModel viewModelCardAnimation = null;
        boolean isErrorValue = false;
        boolean isReadyValue = false;
        boolean cardNumberValue = false;
        String issueNumberValue = null;
        boolean isProcessingValue = false;
        boolean brandTextValue = false;
        boolean brandTextInverted = false;
        boolean issueNumberDisplayValue = false;
        String policyNumberValue = null;
        String coverTypeTextValue = null;
        // each lower bit stands for one observed field of the view model, 0x800 for the view model itself
        if ((dirtyFlags & 0x1fddL) != 0) {

            // cardAnimation is a plain field, not LiveData, so it is reread only when the view
            // model is replaced (0x800) or on a full rebind (0x1000).
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                // read viewModel.cardAnimation
                viewModelCardAnimation = viewModel.cardAnimation;
            }
            // Example: isError posts a value and onFieldChange(0, ..., 0) sets 0x1. Then 0x1 &
            // 0x1801 is nonzero, so isError is registered again under id 0 and read, and below
            // only progressBar's visibility changes.
            if ((dirtyFlags & 0x1801L) != 0) {
                MutableLiveData isError = viewModel != null ? viewModel.isError : null;
                // Registering under an id replaces the LiveData held for that id, so after a
                // view-model swap the old model's LiveData is no longer observed. A null model
                // registers null, and safeUnbox turns the null value into false.
                updateLiveDataRegistration(0, isError);
                isErrorValue = safeUnbox(isError != null ? (Boolean) isError.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                MutableLiveData isReady = viewModel != null ? viewModel.isReady : null;
                updateLiveDataRegistration(2, isReady);
                isReadyValue = safeUnbox(isReady != null ? (Boolean) isReady.getValue() : null);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                MutableLiveData cardNumber = viewModel != null ? viewModel.cardNumber : null;
                updateLiveDataRegistration(3, cardNumber);
                cardNumberValue = safeUnbox(cardNumber != null ? (Boolean) cardNumber.getValue() : null);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                MutableLiveData issueNumber = viewModel != null ? viewModel.issueNumber : null;
                updateLiveDataRegistration(4, issueNumber);
                // The string stays null when the LiveData or its value is absent, and setText
                // receives that null.
                if (issueNumber != null) {
                    issueNumberValue = (String) issueNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                MutableLiveData isProcessing = viewModel != null ? viewModel.isProcessing : null;
                updateLiveDataRegistration(6, isProcessing);
                isProcessingValue = safeUnbox(isProcessing != null ? (Boolean) isProcessing.getValue() : null);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                MutableLiveData brandText = viewModel != null ? viewModel.brandText : null;
                updateLiveDataRegistration(7, brandText);
                brandTextValue = safeUnbox(brandText != null ? (Boolean) brandText.getValue() : null);
                // One read drives two views: detailText gets the negated value and statusText the
                // value itself.
                brandTextInverted = !brandTextValue;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                MutableLiveData issueNumberDisplay = viewModel != null ? viewModel.issueNumberDisplay : null;
                updateLiveDataRegistration(8, issueNumberDisplay);
                issueNumberDisplayValue = safeUnbox(issueNumberDisplay != null ? (Boolean) issueNumberDisplay.getValue() : null);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                MutableLiveData policyNumber = viewModel != null ? viewModel.policyNumber : null;
                updateLiveDataRegistration(9, policyNumber);
                if (policyNumber != null) {
                    policyNumberValue = (String) policyNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                MutableLiveData coverTypeText = viewModel != null ? viewModel.coverTypeText : null;
                updateLiveDataRegistration(10, coverTypeText);
                if (coverTypeText != null) {
                    coverTypeTextValue = (String) coverTypeText.getValue();
                }
            }
        }
        // isProcessing drives four views in one pass: rootLayout through setVisible and three
        // groups through setGroupVisible.
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindingsKt.setVisible(this.rootLayout, isProcessingValue);
            ViewBindingsKt.setGroupVisible(this.contentLayout, isProcessingValue);
            ViewBindingsKt.setGroupVisible(this.footerLayout, isProcessingValue);
            ViewBindingsKt.setGroupVisible(this.actionLayout, isProcessingValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            this.errorLayout.setItem(viewModelCardAnimation);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // isReady goes to a view inside the included error layout, reached through that
            // binding's field.
            ViewBindingsKt.setVisible(this.errorLayout.loadingContainer, isReadyValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // progressBar follows isError, not isProcessing.
            ViewBindingsKt.setVisible(this.progressBar, isErrorValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextBindingAdapters.setText(this.titleView, policyNumberValue);
        }
        // subtitleView takes its visibility from issueNumberDisplay and its text from issueNumber,
        // each under its own bit, so either can change without the other being reread.
        if ((dirtyFlags & 0x1900L) != 0) {
            ViewBindingsKt.setVisible(this.subtitleView, issueNumberDisplayValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextBindingAdapters.setText(this.subtitleView, issueNumberValue);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            ViewBindingsKt.setTextResource(this.detailText, processingTextId);
            ViewBindingsKt.setTextResource(this.badgeText, brandTextId);
            // The badge's visibility comes from a boolean resource that is read only on a full
            // rebind, not on field changes.
            ViewBindingsKt.setVisible(this.badgeText, this.badgeText.getResources().getBoolean(2131034126));
            ViewBindingsKt.setTextResource(this.statusText, paymentSuccessId);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewBindingsKt.setVisible(this.detailText, brandTextInverted);
            ViewBindingsKt.setVisibleOrInvisible(this.statusText, brandTextValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextBindingAdapters.setText(this.priceText, coverTypeTextValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            ViewBindingsKt.setGroupVisible(this.detailLayout, cardNumberValue);
        }
        // Included bindings run after this binding's own updates, so errorLayout binds with the
        // item set just above.
        executeBindingsOn(this.priteRixBinding);
        executeBindingsOn(this.errorLayout);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to bit 1 << n, the same id used in updateLiveDataRegistration; for
        // example id 9, policyNumber, gives 0x200. An unknown id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0:
                return onChangeField(fieldId, 1L);
            case 1:
                return onChangeField(fieldId, 2L);
            case 2:
                return onChangeField(fieldId, 4L);
            case 3:
                return onChangeField(fieldId, 8L);
            case 4:
                return onChangeField(fieldId, 0x10L);
            case 5:
                return onChangeField(fieldId, 0x20L);
            case 6:
                return onChangeField(fieldId, 0x40L);
            case 7:
                return onChangeField(fieldId, 0x80L);
            case 8:
                return onChangeField(fieldId, 0x100L);
            case 9:
                return onChangeField(fieldId, 0x200L);
            case 10:
                return onChangeField(fieldId, 0x400L);
            default:
                return false;
        }
    }

    // only a change of the whole object (field id 0) marks the field dirty
    private boolean onChangeField(int fieldId, long flag) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= flag;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        // Forwarding the owner lets the included bindings observe their LiveData with the same
        // lifecycle as this one.
        super.setLifecycleOwner(owner);
        this.priteRixBinding.setLifecycleOwner(owner);
        this.errorLayout.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 61 is accepted, the same id setViewModel notifies. Any other id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException.
        if (61 == variableId) {
            setViewModel((DashboardCardViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DashboardCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x800 is part of every field mask in executeBindings, so the next pass rereads
            // and registers again every LiveData of the new model and rereads cardAnimation.
            this.dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(61);
        // Schedules the pass; the views change only when executeBindings runs.
        requestRebind();
    }

}
