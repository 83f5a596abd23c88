/*
 * Maps the app bar's scroll offset to the view model's tab state, marking tabs Elevated once the
 * bar is fully collapsed and Transparent otherwise.
 */
package app.coverlist;

import au.com.valdevan.features.mycover.CoverAndExtrasFragment;
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final CoverAndExtrasFragment fragment;

    public AppBarOffsetListener(final CoverAndExtrasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int n) {
        // Fraction of the bar still shown: with a range of 200, offset -50 gives 1 - 50/200 = 0.75
        // and offset -200 gives 0.
        final float n2 = 1 - Math.abs(n) / (float) appBarLayout.getTotalScrollRange();
        final CoverAndExtrasViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        CoverAndExtrasViewModel.TabState tabState = CoverAndExtrasViewModel.TabState.Elevated;
        if (n2 != 0.0f) {
            tabState = CoverAndExtrasViewModel.TabState.Transparent;
        }
        final MutableLiveData tabState2 = viewModel.tabState;
        // Posting only on change keeps observers from receiving the same state on every scroll
        // step.
        if (tabState != tabState2.getValue()) {
            tabState2.postValue(tabState);
        }
    }
}
