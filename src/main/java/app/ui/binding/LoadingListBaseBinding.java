/*
 * Holds a loading sheet's views: a progress bar, a frame container, a text switcher and a list. It
 * also has one mutable load state that subclasses set through setLoadState and callers read back
 * with getLoadState, and inflate builds the binding from its layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.claims.ClaimSubmissionViewModel;

public abstract class LoadingListBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView listView;
    /** The load state that setLoadState sets and the generated binding (FeedDetailBinding) binds. */
    public ClaimSubmissionViewModel mLoadState;
    public final ProgressBar progressBar;
    public static final int defaultState = 0;
    public final TextSwitcher textSwitcher;
    public LoadingListBaseBinding(DataBindingComponent bindingComponent, View root, ProgressBar progressBar, FrameLayout container, TextSwitcher textSwitcher, RecyclerView listView) {
        // Two observable local field slots are reserved for subclasses to track changing data.
        super(bindingComponent, root, 2);
        this.progressBar = progressBar;
        this.container = container;
        this.textSwitcher = textSwitcher;
        this.listView = listView;
    }
    public abstract void setLoadState(ClaimSubmissionViewModel loadState);

    public ClaimSubmissionViewModel getLoadState() {
        // Returns whatever was last stored, which is null until a setter or a direct assignment
        // runs.
        return mLoadState;
    }

    public static LoadingListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal is generic, so the binding built for this layout is returned as this
        // type with no explicit cast; the default binding component is used.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, au.com.valdevan.R.layout.claim_v2_loading_sheet, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
