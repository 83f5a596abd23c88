/*
 * Turns changes in a PriteRixLandingViewModel into view updates in two phases. setScreenState and
 * the onFieldChange handlers only OR a bit into mDirtyFlags and ask for a rebind. executeBindings
 * later swaps the bits out, rereads just the members whose bits are set, and pushes their values
 * into the action button, loading views, message text and status card. Observers are registered
 * under local field ids 0 to 4 and 6, and each id must equal both its onFieldChange case and its
 * bit position in the flag mapping. Id 5 belongs to the included sectionHeader, and bit 0x100
 * stands for a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;

import app.card.PriteRixLandingViewModel;
import app.adapter.text.TextBindingAdapters;
import app.ui2.ViewBindingsKt;

/**
 * Binds the LiveData and ObservableField members of PriteRixLandingViewModel to the card screen
 * views. Lifecycle, invalidation and pending checks are passed on to the included sectionHeader
 * binding.
 */
public final class CardScreenBinding extends CollapsingScreenBinding2 {

    /**
     * Holds this layout's single include and is sized to the same 18 slots that mapBindings fills
     * in the public constructor.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(18);
    /**
     * Maps view ids to binding slots so that mapBindings can find views with no binding expression
     * by id rather than by tag. It is filled once by the static block.
     */
    public static final SparseIntArray sViewsWithIds;
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): screenState.statusMessageMapped
        flag 1 (0x2L): screenState.nfcMessage
        flag 2 (0x4L): screenState.messageEventsView
        flag 3 (0x8L): screenState.statusMessageView
        flag 4 (0x10L): screenState.loadingStatusMapped
        flag 5 (0x20L): sectionHeader
        flag 6 (0x40L): screenState.statusMapped
        flag 7 (0x80L): screenState
        flag 8 (0x100L): null
    flag mapping end*/
    // views
    public final ProgressBar mboundView2;

    static {
        // The include sits inside the view at slot 3, which the constructor casts to
        // MaterialCardView and passes on as the status card.
        String[] layoutNames = {"digital_card"};
        // Slot 7 is filled with the included digital_card binding, which the constructor casts to
        // PriteRixBinding.
        sIncludes.setIncludes(3, layoutNames, new int[] {7}, new int[] {2131558570});
        // Slots 8 to 17 go to views found by id. Slot 7 is the include, and slots 0 to 6 are left
        // for views that mapBindings resolves through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 8);
        sViewsWithIds.put(R.id.collapsing_toolbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.contact_us_scroll_view, 11);
        sViewsWithIds.put(2131362485, 12);
        sViewsWithIds.put(2131362723, 13);
        sViewsWithIds.put(2131363072, 14);
        sViewsWithIds.put(2131363113, 15);
        sViewsWithIds.put(2131362259, 16);
        sViewsWithIds.put(2131362490, 17);
    }

    /**
     * mapBindings walks the inflated tree once and returns an 18-slot array of views plus the
     * included binding, indexed the way the private constructor expects.
     */
    public CardScreenBinding(View root) {
        this(root, mapBindings(null, root, 18, sIncludes, sViewsWithIds));
    }

    private CardScreenBinding(View root, Object[] bindings) {
        // Each slot number here must agree with the static id map and the layout's tags; a slot
        // holding a different view type fails the cast when the binding is built.
        super(null, root
            , (AppBarLayout) bindings[8]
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
        MaterialDivider divider = (MaterialDivider) bindings[16];
        LinearLayout linearLayout = (LinearLayout) bindings[12];
        MaterialCardView cardView = (MaterialCardView) bindings[13];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[14];
        TextView textView = (TextView) bindings[15];
        // These views are already resolved, so the tags that mapBindings used to find them are
        // cleared.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        // the included layout reports its changes through this binding
        if (this.sectionHeader != null) {
            setContainedBinding(this.sectionHeader);
        }
        this.rootLayout.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.messageText.setTag(null);
        this.statusCard.setTag(null);
        this.statusText.setTag(null);
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        // Starts with the full-rebind bit so the first executeBindings reads every member, even
        // before a screenState is set.
        invalidateAll();
    }

    /**
     * The flags are replaced rather than ORed, because bit 0x100 alone satisfies every read mask
     * in executeBindings. The included header is invalidated too, so it rebinds on the same pass
     * through executeBindingsOn.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        sectionHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has unapplied bits or the included header still has work.
     * The bits are read under the lock, and the header is asked after the lock is released.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 61 is the screenState variable; any other id returns false. A value that is not a
     * PriteRixLandingViewModel fails the cast.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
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
     * Bit 0x80 is in all six read masks, so a new view model makes the next pass reread and
     * re-register every member. notifyPropertyChanged(61) reports the variable change to observers
     * of this binding.
     */
    @Override
    public final void setScreenState(PriteRixLandingViewModel ScreenState) {
        this.mScreenState = ScreenState;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    /**
     * LiveData members are observed only while the binding has a lifecycle owner, and the included
     * header needs the same owner to observe its own members.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by the local field id the member was registered under. Each handler returns
     * true only for fieldId 0, a change to the whole value, and a true result makes the base class
     * request a rebind; any other fieldId leaves the flags untouched.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScreenStateStatusMessageMapped((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeScreenStateNfcMessage((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeScreenStateMessageEventsView((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeScreenStateStatusMessageView((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeScreenStateLoadingStatusMapped((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeSectionHeader((PriteRixBinding) object, fieldId);
            case 6 :
                return onChangeScreenStateStatusMapped((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here sets the single bit listed for its member in the flag mapping. The casts
     * are unchecked, so the object must have the type that was registered under that id.
     */
    private boolean onChangeScreenStateStatusMessageMapped(LiveData<Boolean> ScreenStateStatusMessageMapped, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateNfcMessage(ObservableField<String> ScreenStateNfcMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateMessageEventsView(LiveData<Boolean> ScreenStateMessageEventsView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateStatusMessageView(LiveData<String> ScreenStateStatusMessageView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateLoadingStatusMapped(LiveData<Boolean> ScreenStateLoadingStatusMapped, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the included header sets bit 0x20, which no mask in executeBindings
     * tests. The pass it triggers only runs the header through executeBindingsOn.
     */
    private boolean onChangeSectionHeader(PriteRixBinding SectionHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScreenStateStatusMapped(LiveData<Boolean> ScreenStateStatusMapped, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads first and writes second, and each step is guarded by a mask made of one member bit
     * plus 0x80 and 0x100. For example, an nfcMessage change sets 0x2, which matches only 0x182,
     * so only the action button's text is reread and rewritten.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under one lock means a change that arrives while views are
        // being written sets fresh bits and schedules another pass, instead of being cleared.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> screenStateLoadingStatusMapped = null;
        LiveData<Boolean> screenStateStatusMessageMapped = null;
        LiveData<Boolean> screenStateMessageEventsView = null;
        ObservableField<String> screenStateNfcMessage = null;
        boolean screenStateStatusMessageMappedAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue = false;
        PriteRixLandingViewModel screenState = mScreenState;
        String screenStateNfcMessageJavaLangObjectNull = null;
        String screenStateStatusMessageViewAndroidxLifecycleMutableLiveDataJavaLangStringGetValue = null;
        boolean screenStateMessageEventsViewAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = false;
        LiveData<Boolean> screenStateStatusMapped = null;
        LiveData<String> screenStateStatusMessageView = null;
        boolean screenStateLoadingStatusMappedAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue = false;
        boolean screenStateStatusMappedAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = false;

        // 0x1df is the union of the six read masks, so the read phase is skipped when only the
        // header bit 0x20 is set.
        if ((dirtyFlags & 0x1dfL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                // With a null screenState the member stays null. The registration below then drops
                // any earlier observer, and safeUnbox turns the missing value into false.
                if (screenState != null) {
                    // read screenState.statusMessageMapped
                    screenStateStatusMessageMapped = screenState.statusMessageMapped;
                }
                // Local id 0 ties this observer to onFieldChange case 0 and bit 0x1. Registering a
                // different LiveData under the same id moves the observer off the previous one.
                updateLiveDataRegistration(0, screenStateStatusMessageMapped);
                // read screenState.statusMessageMapped.getValue()
                screenStateStatusMessageMappedAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue = ViewDataBinding.safeUnbox(screenStateStatusMessageMapped != null ? screenStateStatusMessageMapped.getValue() : null);
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (screenState != null) {
                    // read screenState.nfcMessage
                    screenStateNfcMessage = screenState.nfcMessage;
                }
                // An ObservableField is watched through updateRegistration rather than the
                // LiveData variant. A null field or a null value leaves the button text null.
                updateRegistration(1, screenStateNfcMessage);
                if (screenStateNfcMessage != null) {
                    // read screenState.nfcMessage.get()
                    screenStateNfcMessageJavaLangObjectNull = screenStateNfcMessage.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (screenState != null) {
                    // read screenState.messageEventsView
                    screenStateMessageEventsView = screenState.messageEventsView;
                }
                updateLiveDataRegistration(2, screenStateMessageEventsView);
                // read screenState.messageEventsView.getValue()
                screenStateMessageEventsViewAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = ViewDataBinding.safeUnbox(screenStateMessageEventsView != null ? screenStateMessageEventsView.getValue() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (screenState != null) {
                    // read screenState.statusMessageView
                    screenStateStatusMessageView = screenState.statusMessageView;
                }
                updateLiveDataRegistration(3, screenStateStatusMessageView);
                // A null statusMessageView, or one holding no value, leaves null for the status
                // text.
                if (screenStateStatusMessageView != null) {
                    // read screenState.statusMessageView.getValue()
                    screenStateStatusMessageViewAndroidxLifecycleMutableLiveDataJavaLangStringGetValue = screenStateStatusMessageView.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (screenState != null) {
                    // read screenState.loadingStatusMapped
                    screenStateLoadingStatusMapped = screenState.loadingStatusMapped;
                }
                updateLiveDataRegistration(4, screenStateLoadingStatusMapped);
                // read screenState.loadingStatusMapped.getValue()
                screenStateLoadingStatusMappedAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue = ViewDataBinding.safeUnbox(screenStateLoadingStatusMapped != null ? screenStateLoadingStatusMapped.getValue() : null);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (screenState != null) {
                    // read screenState.statusMapped
                    screenStateStatusMapped = screenState.statusMapped;
                }
                // This member uses id 6, not 5, because 5 is taken by the included header.
                updateLiveDataRegistration(6, screenStateStatusMapped);
                // read screenState.statusMapped.getValue()
                screenStateStatusMappedAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue = ViewDataBinding.safeUnbox(screenStateStatusMapped != null ? screenStateStatusMapped.getValue() : null);
            }
        }
        // The write phase reuses the read masks. Without these guards, a view whose member was not
        // read on this pass would be overwritten with the defaults false and null.
        if ((dirtyFlags & 0x182L) != 0) {
            TextBindingAdapters.setText(this.actionButton, screenStateNfcMessageJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewBindingsKt.setVisible(this.actionButton, screenStateStatusMessageMappedAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The same loading value drives both the content group and the progress bar;
            // ViewBindingsKt decides what true and false mean for each of them.
            ViewBindingsKt.setGroupVisible(this.contentLayout, screenStateLoadingStatusMappedAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue);
            ViewBindingsKt.setVisible(this.mboundView2, screenStateLoadingStatusMappedAndroidxLifecycleMutableLiveDataJavaLangBooleangetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingsKt.setVisible(this.messageText, screenStateMessageEventsViewAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewBindingsKt.setGroupVisible(this.statusCard, screenStateStatusMappedAndroidxLifecycleMutableLiveDataJavaLangBooleanGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextBindingAdapters.setText(this.statusText, screenStateStatusMessageViewAndroidxLifecycleMutableLiveDataJavaLangStringGetValue);
        }
        // Runs on every pass, whichever bits were set, so header changes flagged through bit 0x20
        // are applied here.
        executeBindingsOn(sectionHeader);
    }
}
