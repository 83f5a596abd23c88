package app.productinfo;

public final class ScrollOffsetCallback implements H0.a_2 {
    public final androidx.compose.ui.focus.FocusManager holder;

    public ScrollOffsetCallback(androidx.compose.ui.focus.FocusManager actionsCallbacks) {
        this.holder = actionsCallbacks;
    }

    /**
     * Both arguments are ignored. It clears the holder's focus (not forced) and always returns 0.
     */
    @Override
    public final long f(long j, int i) {
        this.holder.clearFocus(false);
        return 0L;
    }
}
