/*
 * Binds a web-page screen's loading state and error copy from an InboxMessageViewModel into an
 * included error layout. setVariable stores the view model and marks it dirty. executeBindings
 * then reads the model's loading LiveData and registers it as observed field 0, so each new value
 * marks the binding dirty again. It also reads the error copy when the model itself changed. The
 * include's root visibility follows the loading value, the include receives the copy, and the
 * include's own pending bindings run at the end of each pass.
 */
package app.ui.binding;

import app.inbox.InboxMessageViewModel;


import app.ui.ErrorLayoutCopy;

import app.ui2.ViewBindingsKt;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.appbar.AppBarLayout;

public final class WebViewErrorBinding extends WebPageBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 11 binding slots: the root in slot 0 holds one error_layout_md3 include that lands in
        // slot 1, and the id table fills slots 2 to 10.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"error_layout_md3"},
                new int[] {1},
                new int[] {R.layout.error_layout_md3});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362713, 2);
        sViewsWithIds.put(R.id.web_page_view, 3);
        sViewsWithIds.put(R.id.auth_progress, 4);
        sViewsWithIds.put(R.id.web_page_app_bar, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.web_page_back, 7);
        sViewsWithIds.put(R.id.web_page_forward, 8);
        sViewsWithIds.put(2131363093, 9);
        sViewsWithIds.put(R.id.web_page_reload, 10);
    }
    /**
     * Bits: 0x1 loading LiveData changed, 0x2 include changed, 0x4 view model set, 0x8 full
     * invalidate. Starts at 0, so nothing is pending until one of these sets a bit.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // invalidates and calls execute pending bindings
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // values
        final InboxMessageViewModel pageViewModel = mPageViewModel;
        // 0xd is 0x1 | 0x4 | 0x8, so a new loading value, a new view model or a full invalidate
        // recomputes the loading flag.
        final long loadingFlags = 0xdL & dirtyFlags;
        boolean webpageLoading = false;
        ErrorLayoutCopy viewModelErrorCopy = null;
        if (loadingFlags != 0L) {
            // read pageViewModel.loading
            final androidx.lifecycle.LiveData loading = pageViewModel != null ? pageViewModel.isLoading() : null;
            // Registers the current LiveData as local field 0 and replaces any earlier one; with a
            // null model, null is registered and nothing is observed. A missing LiveData or a null
            // value counts as not loading.
            updateLiveDataRegistration(0, loading);
            // read pageViewModel.loading's current value
            webpageLoading = ViewDataBinding.safeUnbox(loading != null ? (Boolean) loading.getValue() : null);
            // 0xc means the copy is re-read only when the model was set or everything was
            // invalidated.
            if ((dirtyFlags & 0xcL) != 0L && pageViewModel != null) {
                // read pageViewModel.errorCopy
                viewModelErrorCopy = pageViewModel.getEvents();
            }
        }

        // api setters
        if (loadingFlags != 0L) {
            ViewBindingsKt.setVisible(this.secondaryToolbar.getRoot(), webpageLoading);
        }
        // Worked case: the LiveData emits and onFieldChange sets 0x1, so 0xd & 0x1 updates the
        // visibility, while 0xc & 0x1 is 0 and the include keeps its previous copy.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.secondaryToolbar.setItem(viewModelErrorCopy);
        }

        // Runs the include's pending bindings after setItem, so the new copy shows in this pass.
        executeBindingsOn(this.secondaryToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondaryToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
        }
        secondaryToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object variable) {
        boolean variableSet = true;
        switch(index) {
            // Only id 61 is accepted; a value of another type throws ClassCastException, and other
            // ids return false.
            case 61:
                this.mPageViewModel = (InboxMessageViewModel) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                notifyPropertyChanged(61);
                super.requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageViewModelLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSecondaryToolbar((ErrorLayoutMd3Binding) object, fieldId);
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondaryToolbar.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangePageViewModelLoading(final androidx.lifecycle.MutableLiveData PageViewModelLoading, final int fieldId) {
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

    private boolean onChangeSecondaryToolbar(final ErrorLayoutMd3Binding SecondaryToolbar, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Returning true makes ViewDataBinding request a rebind, but bit 0x2 is tested
                    // by neither mask, so that pass only clears it and runs the include.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public WebViewErrorBinding(DataBindingComponent bindingComponent, View root, ErrorLayoutMd3Binding secondaryToolbar,
            ProgressBar progressBar, AppBarLayout appBarLayout, ImageView firstImageView, ImageView secondImageView,
            ImageView thirdImageView, WebView webView) {
        // The views arrive already resolved and go straight to the parent; this constructor
        // neither maps bindings nor calls invalidateAll.
        super(bindingComponent, root, secondaryToolbar, progressBar, appBarLayout, firstImageView, secondImageView,
                thirdImageView, webView);
    }

}
