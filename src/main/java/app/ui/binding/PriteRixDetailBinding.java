/*
 * Shows the digital card screen from a PriteRixLandingViewModel whose six observable members set
 * button text and visibility, loading state, subtitle and card visibility, and footer text. Each
 * pass of executeBindings re-registers every observable it reads into its numbered slot. A later
 * change then reaches onFieldChange, which sets that slot's dirty bit and lets the base class
 * schedule another pass. Setting a new screen state marks 0x80, which every read mask includes, so
 * all members are re-read and re-registered. The included section header is invalidated, checked
 * and executed together with this binding.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;

import app.adapter.text.TextBindingAdapters;


import app.card.PriteRixLandingViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a PriteRixLandingViewModel to the digital card screen. It forwards invalidation,
 * pending checks and the lifecycle owner to the included section header binding. Dirty bits 0x1 to
 * 0x40 follow registration slots 0 to 6; 0x80 is the screen state and 0x100 a full rebind.
 */
public final class PriteRixDetailBinding extends CollapsingScreenBinding2 {

    /**
     * Sized to the 18 binding slots passed to mapBindings, so the included layout can be placed at
     * slot 7.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    // views
    public final ProgressBar progressBar;

    static {
        String[] includedLayouts = {"digital_card"};
        // Registers the included digital_card layout against slots 3 and 7; slot 7 is the one the
        // constructor casts to PriteRixBinding.
        sIncludes.setIncludes(3,
            includedLayouts,
            new int[] {7},
            new int[] {com.nib.screen.priterix.R.layout.digital_card});
        // Ten ids without binding expressions are placed at slots 8 through 17, which the
        // constructor then casts to the superclass's views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nib.screen.priterix.R.id.action_button, 8);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.content_layout, 10);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.icon_toolbar, 11);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.icon_toolbar_text, 12);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.info_container, 13);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.message_details, 14);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.message_details_simple, 15);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.message_divider, 16);
        sViewsWithIds.put(com.nib.screen.priterix.R.id.message_footer, 17);
    }

    public PriteRixDetailBinding(View root) {
        // Fills an 18-slot array with tagged views, the included layout's binding and the ids
        // registered above.
        this(root, mapBindings(null, root, 18, sIncludes, sViewsWithIds));
    }
    private PriteRixDetailBinding(View root, Object[] bindings) {
        // Slot order is fixed by the superclass constructor; slot 7 holds the included binding
        // object rather than a view.
        super(null, root, (AppBarLayout) bindings[8]
            , (MaterialButton) bindings[5]
            , (LinearLayout) bindings[1]
            , (CollapsingToolbarLayout) bindings[9]
            , (PriteRixBinding) bindings[7]
            , (TextView) bindings[17]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[6]
            , (NestedScrollView) bindings[11]
            , (MaterialToolbar) bindings[10]
            , (MaterialCardView) bindings[3]
            , (TextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding
        // instead of running on their own.
        ViewDataBinding includedBinding = this.sectionHeader;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        this.coordinator.setTag(null);
        // The progress bar comes from slot 2 and is held by this class, not the superclass.
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets both this mask and the included binding, so one full pass redraws the whole screen.
     * Assigning 0x100 drops other pending bits, which is harmless because 0x100 is in every mask.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        sectionHeader.invalidateAll();
        requestRebind();
    }

    /**
     * A pending change in the section header alone also counts, so a caller waiting for no pending
     * bindings waits for both.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 61 is accepted and any other id returns false; a value that is not a
     * PriteRixLandingViewModel throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            setScreenState((PriteRixLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the state does not unregister the old observables here. That happens in the next
     * executeBindings, when each slot is re-pointed at the new state's members or at null.
     */
    @Override
    public final void setScreenState(PriteRixLandingViewModel ScreenState) {
        this.mScreenState = ScreenState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    /**
     * The included binding gets the same owner, so LiveData it binds is observed for the same
     * lifecycle; data binding needs an owner before LiveData registrations start observing.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot numbers match the registrations in executeBindings: LiveData in 0, 2, 3, 4 and 6, and
     * the ObservableField in 1; slot 5 is cast to the included binding. A true return tells the
     * base class to schedule a rebind, and unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScreenStateStatusMessageMapped((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeScreenStateNfcMessage((ObservableField) object, fieldId);
            case 2 :
                return onChangeScreenStateMessageEventsView((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeScreenStateStatusMessageView((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeScreenStateLoadingStatusMapped((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeSectionHeader((PriteRixBinding) object, fieldId);
            case 6 :
                return onChangeScreenStateStatusMapped((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that LiveData and ObservableField report; any other
     * field id is ignored and returns false. Example: statusMessageMapped receives a new value,
     * bit 0x1 is set, and the next pass tests 0x181 and refreshes only the action button's
     * visibility.
     */
    private boolean onChangeScreenStateStatusMessageMapped(MutableLiveData ScreenStateStatusMessageMapped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateNfcMessage(ObservableField ScreenStateNfcMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateMessageEventsView(MutableLiveData ScreenStateMessageEventsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateStatusMessageView(MutableLiveData ScreenStateStatusMessageView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateLoadingStatusMapped(MutableLiveData ScreenStateLoadingStatusMapped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The section header's bit 0x20 is outside the 0x1df read mask, so this change alone reads no
     * state and only reruns the included binding.
     */
    private boolean onChangeSectionHeader(PriteRixBinding SectionHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateStatusMapped(MutableLiveData ScreenStateStatusMapped, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the mask under the lock, so changes arriving during the pass set fresh bits
     * for a later one.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PriteRixLandingViewModel screenState = mScreenState;
        boolean screenStateMessageEventsViewGetValueBoolean;
        String screenStateStatusMessageViewGetValue;
        boolean screenStateLoadingStatusMappedGetValueBoolean;
        boolean screenStateStatusMappedGetValueBoolean;
        boolean screenStateStatusMessageMappedGetValueBoolean;
        String screenStateNfcMessageGet;

        // 0x1df covers the six observable bits plus 0x80 and 0x100. Each inner test ORs one slot's
        // bit with 0x180, so a new screen state or a full rebind re-reads everything, while a
        // single LiveData change re-reads only its own member.
        if ((dirtyFlags & 0x1dfL) != 0L) {
            if ((dirtyFlags & 0x181L) != 0L) {
                MutableLiveData screenStateStatusMessageMapped = null;
                if (screenState != null) {
                    // read ScreenState.statusMessageMapped
                    screenStateStatusMessageMapped = screenState.statusMessageMapped;
                }
                // Re-points slot 0 at the current LiveData and stops observing any earlier one; a
                // null state passes null and leaves the slot empty.
                updateLiveDataRegistration(0, screenStateStatusMessageMapped);
                // safeUnbox turns a null state, a null LiveData or an unset value into false.
                screenStateStatusMessageMappedGetValueBoolean = ViewDataBinding.safeUnbox(
                        screenStateStatusMessageMapped != null ? (Boolean) screenStateStatusMessageMapped.getValue() : null);
            } else {
                screenStateStatusMessageMappedGetValueBoolean = false;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                ObservableField screenStateNfcMessage = null;
                if (screenState != null) {
                    // read ScreenState.nfcMessage
                    screenStateNfcMessage = screenState.nfcMessage;
                }
                // Slot 1 uses the ObservableField registration rather than the LiveData one,
                // matching nfcMessage's type.
                updateRegistration(1, screenStateNfcMessage);
                if (screenStateNfcMessage != null) {
                    // The cast throws ClassCastException if the field holds a non-String value.
                    screenStateNfcMessageGet = (String) screenStateNfcMessage.get();
                } else {
                    screenStateNfcMessageGet = null;
                }
            } else {
                screenStateNfcMessageGet = null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                MutableLiveData screenStateMessageEventsView = null;
                if (screenState != null) {
                    // read ScreenState.messageEventsView
                    screenStateMessageEventsView = screenState.messageEventsView;
                }
                updateLiveDataRegistration(2, screenStateMessageEventsView);
                screenStateMessageEventsViewGetValueBoolean = ViewDataBinding.safeUnbox(
                        screenStateMessageEventsView != null ? (Boolean) screenStateMessageEventsView.getValue() : null);
            } else {
                screenStateMessageEventsViewGetValueBoolean = false;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                MutableLiveData screenStateStatusMessageView = null;
                if (screenState != null) {
                    // read ScreenState.statusMessageView
                    screenStateStatusMessageView = screenState.statusMessageView;
                }
                updateLiveDataRegistration(3, screenStateStatusMessageView);
                if (screenStateStatusMessageView != null) {
                    screenStateStatusMessageViewGetValue = (String) screenStateStatusMessageView.getValue();
                } else {
                    screenStateStatusMessageViewGetValue = null;
                }
            } else {
                screenStateStatusMessageViewGetValue = null;
            }
            if ((dirtyFlags & 0x190L) != 0L) {
                MutableLiveData screenStateLoadingStatusMapped = null;
                if (screenState != null) {
                    // read ScreenState.loadingStatusMapped
                    screenStateLoadingStatusMapped = screenState.loadingStatusMapped;
                }
                updateLiveDataRegistration(4, screenStateLoadingStatusMapped);
                screenStateLoadingStatusMappedGetValueBoolean = ViewDataBinding.safeUnbox(
                        screenStateLoadingStatusMapped != null ? (Boolean) screenStateLoadingStatusMapped.getValue() : null);
            } else {
                screenStateLoadingStatusMappedGetValueBoolean = false;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                MutableLiveData screenStateStatusMapped = null;
                if (screenState != null) {
                    // read ScreenState.statusMapped
                    screenStateStatusMapped = screenState.statusMapped;
                }
                updateLiveDataRegistration(6, screenStateStatusMapped);
                screenStateStatusMappedGetValueBoolean = ViewDataBinding.safeUnbox(
                        screenStateStatusMapped != null ? (Boolean) screenStateStatusMapped.getValue() : null);
            } else {
                screenStateStatusMappedGetValueBoolean = false;
            }
        } else {
            // Only reached when no read bit is set; the apply blocks below use masks within 0x1df,
            // so these defaults are never written to views.
            screenStateStatusMappedGetValueBoolean = false;
            screenStateNfcMessageGet = null;
            screenStateStatusMessageMappedGetValueBoolean = false;
            screenStateMessageEventsViewGetValueBoolean = false;
            screenStateLoadingStatusMappedGetValueBoolean = false;
            screenStateStatusMessageViewGetValue = null;
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextBindingAdapters.setText(this.actionButton, screenStateNfcMessageGet);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            ViewBindingsKt.setVisible(this.actionButton, screenStateStatusMessageMappedGetValueBoolean);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            // One loading flag drives both views, so content and progress bar always switch
            // together.
            ViewBindingsKt.setShown(this.contentLayout, screenStateLoadingStatusMappedGetValueBoolean);
            ViewBindingsKt.setVisible(this.progressBar, screenStateLoadingStatusMappedGetValueBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            ViewBindingsKt.setVisible(this.subtitleText, screenStateMessageEventsViewGetValueBoolean);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            ViewBindingsKt.setShown(this.cardView, screenStateStatusMappedGetValueBoolean);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            TextBindingAdapters.setText(this.footerText, screenStateStatusMessageViewGetValue);
        }
        // Runs the included binding's pending work after this binding's own views on every pass,
        // whatever bits were set.
        executeBindingsOn(sectionHeader);
    }
}
