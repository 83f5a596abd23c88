/*
 * Binds a RewardsViewModel to a detail screen made of a web view, a progress indicator, a
 * scrolling content area and two included layouts, one for card text and one for errors.
 * executeBindings reads four LiveData flags and the error copy from the view model and registers
 * each LiveData under a local slot. When a registered LiveData changes, onFieldChange sets that
 * slot's bit, and the next pass updates only the views that depend on it. Rebinding, pending
 * checks, invalidation and the lifecycle owner are passed on to both included bindings so that
 * they stay in step with this one.
 */
package app.ui.binding;

import app.ui2.ViewBindingsKt;
import rewards.RewardsViewModel;
import app.ui.ErrorLayoutCopy;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class DetailScreenBinding extends ToolbarBaseBinding {
    /**
     * Ten slots: the root and its children, two included bindings (slots 5 and 6) and three views
     * found by id (slots 7 to 9).
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(10);
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Slot 3 is not passed to the superclass constructor, so this subclass keeps it in its own
     * field to control its visibility and nested scrolling.
     */
    public final NestedScrollView nestedScrollView;
    // 1, 2, 4, 16 = view model live data, 8 = card text, 32 = error layout, 64 = view model, 128 = rebind everything
    public long dirtyFlags = -1L;

    static {
        // The root layout (slot 0) includes the error layout, and its binding goes into slot 6.
        includedLayouts.setIncludes(0, new String[]{"error_layout_md3"}, new int[]{6}, new int[]{R.layout.error_layout_md3});
        // The LinearLayout in slot 4 includes the card text layout, and its binding goes into slot
        // 5.
        includedLayouts.setIncludes(4, new String[]{"card_text"}, new int[]{5}, new int[]{R.layout.item_card_text});
        viewIdToIndex.put(R.id.app_bar, 7);
        viewIdToIndex.put(R.id.collapsing_toolbar, 8);
        viewIdToIndex.put(R.id.toolbar, 9);
    }

    public DetailScreenBinding(View view) {
        this(view, bindings(view));
    }

    private DetailScreenBinding(View view, Object[] bindings) {
        super(null, view, (AppBarLayout) bindings[7], (CollapsingToolbarLayout) bindings[8], (ErrorLayoutMd3Binding) bindings[6], (CoordinatorLayout) bindings[0], (CardTextBinding2) bindings[5], (LinearProgressIndicator) bindings[2], (MaterialToolbar) bindings[9], (WebView) bindings[1]);
        // Included bindings are marked as contained so they follow this binding's rebind and
        // lifecycle handling.
        ViewDataBinding viewDataBinding = this.errorLayout;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.coordinatorLayout.setTag(null);
        this.nestedScrollView = (NestedScrollView) bindings[3];
        this.nestedScrollView.setTag(null);
        ((LinearLayout) bindings[4]).setTag(null);
        ViewDataBinding viewDataBinding2 = this.cardText;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        this.progressIndicator.setTag(null);
        this.webView.setTag(null);
        setRootTag(view);
        // Sets bit 128 and invalidates both child bindings, so the first pass registers every
        // LiveData and fills every view.
        invalidateAll();
    }

    private static Object[] bindings(View view) {
        // Passes includedLayouts so that slots 5 and 6 are filled with child bindings rather than
        // plain views.
        return mapBindings(null, view, 10, includedLayouts, viewIdToIndex);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirty;
        // Clears the bits while holding the lock, so LiveData changes that arrive during the pass
        // are kept for the next one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RewardsViewModel rewardsViewModel = this.viewModel;
        ErrorLayoutCopy errorLayoutCopy;
        boolean showCardText;
        boolean showContent;
        boolean scrollingEnabled;
        boolean showWebView;
        Boolean showContentValue;
        boolean showError;
        // Mask 215 is 1|2|4|16|64|128: the four LiveData bits, the view-model bit and the
        // full-rebind bit; the included-binding bits 8 and 32 alone skip this block.
        if ((215 & dirty) != 0) {
            // The error copy is read only when the view model changed or all was invalidated (mask
            // 192 = 64|128).
            errorLayoutCopy = (dirty & 192) != 0 && rewardsViewModel != null ? rewardsViewModel.errorLayoutCopy : null;
            if ((dirty & 193) != 0) {
                androidx.lifecycle.MutableLiveData cardTextLiveData;
                if (rewardsViewModel != null) {
                    cardTextLiveData = rewardsViewModel.showCardText;
                } else {
                    cardTextLiveData = null;
                }
                // Registering under slot 0 also drops observation of the previous view model's
                // LiveData, so only the current view model drives bit 1.
                updateLiveDataRegistration(0, cardTextLiveData);
                // safeUnbox turns a null view model, null LiveData or null value into false, which
                // hides the card text.
                showCardText = ViewDataBinding.safeUnbox(cardTextLiveData != null ? (Boolean) cardTextLiveData.getValue() : null);
            } else {
                showCardText = false;
            }
            if ((dirty & 194) != 0) {
                androidx.lifecycle.MutableLiveData contentLiveData;
                if (rewardsViewModel != null) {
                    contentLiveData = rewardsViewModel.showContent;
                } else {
                    contentLiveData = null;
                }
                updateLiveDataRegistration(1, contentLiveData);
                if (contentLiveData != null) {
                    showContentValue = (Boolean) contentLiveData.getValue();
                } else {
                    showContentValue = null;
                }
                // The nullable showContentValue is kept as well, because the progress indicator
                // below is given the raw Boolean, null included.
                showContent = ViewDataBinding.safeUnbox(showContentValue);
            } else {
                showContentValue = null;
                showContent = false;
            }
            if ((dirty & 196) != 0) {
                androidx.lifecycle.MutableLiveData errorLiveData;
                if (rewardsViewModel != null) {
                    errorLiveData = rewardsViewModel.showError;
                } else {
                    errorLiveData = null;
                }
                updateLiveDataRegistration(2, errorLiveData);
                showError = ViewDataBinding.safeUnbox(errorLiveData != null ? (Boolean) errorLiveData.getValue() : null);
                // Scrolling is the inverse of the error flag; for example, with a null view model
                // showError is false, so nested scrolling is enabled.
                scrollingEnabled = !showError;
            } else {
                showError = false;
                // These defaults are not applied, because the write block below uses the same mask
                // 196.
                scrollingEnabled = false;
            }
            if ((dirty & 208) != 0) {
                androidx.lifecycle.MutableLiveData webViewLiveData;
                if (rewardsViewModel != null) {
                    webViewLiveData = rewardsViewModel.showWebView;
                } else {
                    webViewLiveData = null;
                }
                updateLiveDataRegistration(4, webViewLiveData);
                showWebView = ViewDataBinding.safeUnbox(webViewLiveData != null ? (Boolean) webViewLiveData.getValue() : null);
            } else {
                showWebView = false;
            }
        } else {
            showWebView = false;
            errorLayoutCopy = null;
            showError = false;
            showCardText = false;
            showContentValue = null;
            scrollingEnabled = false;
            showContent = false;
        }
        if ((196 & dirty) != 0) {
            ViewBindingsKt.setVisible(this.errorLayout.e, showError);
            // The nested-scrolling switch is only set on devices at API level 21 or higher.
            if (getBuildSdkInt() >= 21) {
                this.nestedScrollView.setNestedScrollingEnabled(scrollingEnabled);
            }
        }
        if ((dirty & 192) != 0) {
            this.errorLayout.setErrorLayoutCopy(errorLayoutCopy);
        }
        if ((dirty & 194) != 0) {
            ViewBindingsKt.setGroupVisible(this.nestedScrollView, showContent);
            // Passes the nullable Boolean, so a value that has not been set yet reaches the
            // adapter as null rather than as false.
            ViewBindingsKt.bindProgressIndicator(this.progressIndicator, showContentValue);
        }
        if ((dirty & 193) != 0) {
            ViewBindingsKt.setVisible(this.cardText.getRoot(), showCardText);
        }
        if ((dirty & 208) != 0) {
            ViewBindingsKt.setGroupVisible(this.webView, showWebView);
        }
        // Child bindings are flushed on every pass, so changes inside them take effect together
        // with this binding's changes.
        this.cardText.executePendingBindings();
        this.errorLayout.executePendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending for this binding too.
        if (this.cardText.hasPendingBindings()) {
            return true;
        }
        return this.errorLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 is part of every mask in executeBindings, so the next pass recomputes each
            // value.
            this.dirtyFlags = 128;
        }
        this.cardText.invalidateAll();
        this.errorLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Each local slot matches the id given to updateLiveDataRegistration; fieldId 0 is the
        // whole-value change that LiveData reports, and any other fieldId returns false.
        switch (localFieldId) {
            case 0:
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                // Slot 1 holds the view model's showContent, which is a MediatorLiveData rather
                // than a MutableLiveData.
                androidx.lifecycle.MediatorLiveData liveData2 = (androidx.lifecycle.MediatorLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 2:
                androidx.lifecycle.MutableLiveData liveData3 = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 3:
                // Slots 3 and 5 stand for the card text and error bindings, and set bits 8 and 32.
                CardTextBinding2 cardTextBinding2 = (CardTextBinding2) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 4:
                androidx.lifecycle.MutableLiveData liveData4 = (androidx.lifecycle.MutableLiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 5:
                ErrorLayoutMd3Binding errorLayoutMd3Binding = (ErrorLayoutMd3Binding) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children need the owner as well, or any LiveData they observe would not deliver
        // updates to them.
        this.cardText.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 61, the view model, is accepted; any other id returns false.
        if (61 != variableId) {
            return false;
        }
        setViewModel((RewardsViewModel) obj);
        return true;
    }

    @Override
    public final void setViewModel(RewardsViewModel rewardsViewModel) {
        this.viewModel = rewardsViewModel;
        synchronized (this) {
            // Bit 64 is part of the masks 192 to 215, so every view-model-derived value is reread
            // and each LiveData is registered again on the next pass.
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }
}
