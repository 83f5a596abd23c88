/*
 * Copies scroll positions from a ScrollStateBinder's scroll state into the AlertDismissed offsets
 * held by that same binder, each time T runs and $enabled returns true.
 */
package app.ui.cards2;

import kotlin.jvm.functions.Function0;

public final class ScrollTrackingConnection implements H0.a_2 {
    public final Function0<Boolean> $enabled;
    public final ScrollStateBinder $state;

    public ScrollTrackingConnection(Function0 function0, ScrollStateBinder scrollStateBinder) {
        this.$enabled = function0;
        this.$state = scrollStateBinder;
    }

    // Records the scroll positions into the bound state; never consumes any scroll.
    @Override
    public final long T(int source, long consumed, long available) {
        // When $enabled returns false, neither offset is touched and 0 is returned.
        if (!((Boolean) this.$enabled.invoke()).booleanValue()) {
            return 0L;
        }
        // Both longs are read through v0.c_2.e. Example with a max value of 300: consumed 0 and
        // available 25 store 300; any other case stores 300 plus available, so -40 stores 260.
        if (v0.c_2.e(consumed) == 0.0f && v0.c_2.e(available) > 0.0f) {
            this.$state.state.anchorOffset.h(this.$state.getScrollState().getScrollState().getMaxValue());
        } else {
            AlertDismissed alertDismissed = this.$state.state;
            ScrollStateBinder scrollStateBinder = this.$state;
            alertDismissed.anchorOffset.h(scrollStateBinder.getScrollState().getScrollState().getMaxValue() + v0.c_2.e(available));
        }
        // The scroll value is recorded after the anchor in both branches.
        this.$state.state.scrollOffset.h(this.$state.getScrollState().getScrollState().getValue());
        return 0L;
    }
}
