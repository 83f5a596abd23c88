package app.claims.home;

import android.view.View;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.domain.model.Action;
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment;
import au.com.valdevan.features.main.MainActivity;

import app.navigation4.DeepLinkRouter;

/**
 * One listener serves two buttons. Type 0 dispatches the new claim button's action (fabAction, a
 * guess: the view model's one button action), and any other type reloads claims home.
 */
public final class ClaimsHomeClickListener implements View.OnClickListener {

    public final int type;
    public final ClaimsLandingFragment fragment;

    public ClaimsHomeClickListener(ClaimsLandingFragment claimsLandingFragment, int i) {
        this.type = i;
        this.fragment = claimsLandingFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                ClaimsLandingFragment claimsLandingFragment = this.fragment;
                Action action = claimsLandingFragment.getViewModel().getFabAction().getValue();
                // A tap does nothing until the view model holds an action.
                if (action == null) {
                    return;
                }
                ((MainActivity) claimsLandingFragment.requireActivity()).getDeepLinkRouter().handleAction(action, AnalyticsScreen.CLAIMS_HOME, null, false, false, it);
                return;
            default:
                ClaimsHomeViewModel viewModel = this.fragment.getViewModel();
                // The load each view creation runs; a failure sets the loading state to ERROR.
                viewModel.fetchClaimsOnResume();
                return;
        }
    }
}
