package app.claims.home;

import android.view.View;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.domain.model.Action;
import au.com.valdevan.features.claims.landing.ClaimsLandingFragment;
import au.com.valdevan.features.main.MainActivity;

import app.navigation4.DeepLinkRouter;

/**
 * One listener serves two buttons. Type 0 dispatches the current claims action, and any other type
 * reloads claims home.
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
                Action action = (Action) claimsLandingFragment.getViewModel().claimsSource.getValue();
                // A tap does nothing until the view model holds an action.
                if (action == null) {
                    return;
                }
                DeepLinkRouter.dispatchAction$default(((MainActivity) claimsLandingFragment.requireActivity()).getDeepLinkRouter(), action, AnalyticsScreen.CLAIMS_HOME, null, false, false, it, 28);
                return;
            default:
                ClaimsHomeViewModel viewModel = this.fragment.getViewModel();
                // Errors from this load go to ErrorLoggingCoroutine, which sets the loading state
                // to ERROR.
                viewModel.load(new ClaimsHomeLoader(false, viewModel, true, null), new ClaimsLandingStateMapper(viewModel, 0), new ErrorLoggingCoroutine(viewModel, null));
                return;
        }
    }
}
