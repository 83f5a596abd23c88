/*
 * Reset actions for an AndroidResourceViewModel: variant 0 passes null to k on its loadingState,
 * and any other variant does the same on resultState; each returns Unit.
 */
package app.claim;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResettableAction implements Function0 {
    public final int variant;
    public final AndroidResourceViewModel viewModel;

    public ResettableAction(AndroidResourceViewModel androidResourceViewModel, int i) {
        this.variant = i;
        this.viewModel = androidResourceViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.viewModel.loadingState.k(null);
                return unit;
            default:
                this.viewModel.resultState.k(null);
                return unit;
        }
    }
}
