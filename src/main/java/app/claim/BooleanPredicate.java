/*
 * Wraps a Boolean-to-Boolean function around a ScanViewModel: variant 0 returns true only when the
 * input is true and the model is not busy, and every other variant returns the input unchanged.
 */
package app.claim;

import kotlin.jvm.functions.Function1;

public final class BooleanPredicate implements Function1 {
    public final int variant;
    public final ScanViewModel viewModel;

    public BooleanPredicate(ScanViewModel scanViewModel, int i) {
        this.variant = i;
        this.viewModel = scanViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null input, and the cast throws
        // ClassCastException for a non-Boolean one.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(booleanValue && !this.viewModel.getBusy());
            default:
                return Boolean.valueOf(booleanValue);
        }
    }
}
