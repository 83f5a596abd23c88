/*
 * Derived boolean observable over AccountSwitcherViewModel.loadingState. Mode 0 is true whenever
 * the state is not ERROR, null included, and any other mode is true only for ERROR, so the two
 * modes always give opposite values for the same state.
 */
package accountswitcher;

import app.benefits.header.LoadState;

public final class ErrorStateValidator extends androidx.databinding.ObservableBoolean {

    public final int mode;
    public final AccountSwitcherViewModel owner;

    public ErrorStateValidator(AccountSwitcherViewModel accountSwitcherViewModel, androidx.databinding.Observable[] dependencies, int mode) {
        super(dependencies);
        this.mode = mode;
        this.owner = accountSwitcherViewModel;
    }

    @Override
    public final boolean get() {
        switch (this.mode) {
            case 0:
                if (this.owner.loadingState.get() != LoadState.ERROR) {
                    return true;
                }
                return false;
            default:
                if (this.owner.loadingState.get() == LoadState.ERROR) {
                    return true;
                }
                return false;
        }
    }
}
