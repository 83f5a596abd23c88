/*
 * Navigation actions for a credit-check view model, chosen by variant, each returning Unit.
 * Variant 0 posts ButtonData as the navigation event and then sets the loading state to LOADING.
 * Any other variant posts NavigateToNewClaim when the BYPASS_DIRECT_CREDIT_CHECKS flag is on and
 * ClickLambda when it is off.
 */
package app.claim;

import app.auth.flow.FeatureFlag;

import app.benefits.header.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadStateAction implements Function0 {
    public final int variant;
    public final CreditCheckViewModel viewModel;

    public LoadStateAction(CreditCheckViewModel creditCheckViewModel, int i) {
        this.variant = i;
        this.viewModel = creditCheckViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                CreditCheckViewModel creditCheckViewModel = this.viewModel;
                creditCheckViewModel.getNavigationEvent().setValue(ButtonData.INSTANCE);
                creditCheckViewModel.getLoadingState().setValue(LoadState.LOADING);
                return unit;
            case 1:
                CreditCheckViewModel creditCheckViewModel2 = this.viewModel;
                // For example, with the flag enabled the event becomes
                // NavigateToNewClaim.INSTANCE; case 1 and the default case behave the same.
                if (creditCheckViewModel2.getFeatureToggles().isEnabled(FeatureFlag.BYPASS_DIRECT_CREDIT_CHECKS)) {
                    creditCheckViewModel2.getNavigationEvent().setValue(NavigateToNewClaim.INSTANCE);
                } else {
                    creditCheckViewModel2.getNavigationEvent().setValue(ClickLambda.INSTANCE);
                }
                return unit;
            default:
                CreditCheckViewModel creditCheckViewModel3 = this.viewModel;
                if (creditCheckViewModel3.getFeatureToggles().isEnabled(FeatureFlag.BYPASS_DIRECT_CREDIT_CHECKS)) {
                    creditCheckViewModel3.getNavigationEvent().setValue(NavigateToNewClaim.INSTANCE);
                } else {
                    creditCheckViewModel3.getNavigationEvent().setValue(ClickLambda.INSTANCE);
                }
                return unit;
        }
    }
}
