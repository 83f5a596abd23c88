/*
 * One predicate object whose index picks between two checks over the cover view model's state.
 */
package app.coverlist;

import au.com.valdevan.domain.model.Action;
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel;

import app.benefits.header.LoadState;

import kotlin.jvm.functions.Function1;

public final class CoverFilterFunction implements Function1 {
    public final int index;
    public final CoverAndExtrasViewModel viewModel;

    public CoverFilterFunction(final CoverAndExtrasViewModel viewModel, final int n) {
        this.index = n;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        // Index 0 is true only for a non-null Action while the Cover tab is selected. For any
        // other index, a LoadState of LOADING gives false; otherwise the result follows
        // hasBenefits().
        switch (this.index) {
            case 0:
                final Action action = (Action) o;
                return action != null && this.viewModel.selectedTab == CoverAndExtrasViewModel.TabScreen.Cover;
            default:
                final LoadState loadState = (LoadState) o;
                return loadState != LoadState.LOADING && this.viewModel.getUserDataRepo().hasBenefits();
        }
    }
}
