/*
 * Abstract base that holds the views of a screen with a toolbar, coordinator layout, title and
 * subtitle texts, an icon, anchored buttons and an included action binding. It also holds a
 * view-model field that subclasses set through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.claim.AndroidResourceViewModel;

import au.com.valdevan.common.widget.anchoredbuttons.AnchoredButtons;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarAnchoredBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ActionItemBinding mActions;
    public final AnchoredButtons mAnchoredButtons;
    public final CoordinatorLayout mCoordinator;
    public final LinearLayoutCompat mFeedContainer;
    public final ImageView mIcon;
    public AndroidResourceViewModel mLoader;
    public final MaterialTextView mSubtitle;
    public final MaterialTextView mTitle;
    public final MaterialToolbar mToolbar;

    public abstract void setViewModel(AndroidResourceViewModel loader);

    public AndroidResourceViewModel getViewModel() {
        // Returns mLoader, which stays null until something assigns it.
        return mLoader;
    }

    public MaterialToolbar getToolbar() {
        return mToolbar;
    }

    public AnchoredButtons getAnchoredButtons() {
        return mAnchoredButtons;
    }

    public ToolbarAnchoredBinding(DataBindingComponent component, View root, ActionItemBinding feedContainer, AnchoredButtons anchoredButtons, MaterialTextView subtitle, CoordinatorLayout localBroadcastManager, LinearLayoutCompat actions, ImageView networkStateReceiver, MaterialTextView title, MaterialToolbar toolbar) {
        // The 4 tells the superclass how many observable local fields it tracks.
        super(component, root, 4);
        // Arguments are stored by position, and several parameter names do not match their fields:
        // the ActionItemBinding goes to mActions, the CoordinatorLayout to mCoordinator, the
        // LinearLayoutCompat to mFeedContainer and the ImageView to mIcon.
        this.mActions = feedContainer;
        this.mAnchoredButtons = anchoredButtons;
        this.mSubtitle = subtitle;
        this.mCoordinator = localBroadcastManager;
        this.mFeedContainer = actions;
        this.mIcon = networkStateReceiver;
        this.mTitle = title;
        this.mToolbar = toolbar;
    }
}
