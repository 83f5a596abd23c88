package app.productinfo;

public final class ScrollOffsetCallback implements H0.a_2 {
    public final u0.i_2 holder;

    public ScrollOffsetCallback(u0.i_2 actionsCallbacks) {
        this.holder = actionsCallbacks;
    }

    /**
     * Both arguments are ignored. It calls u0.i_2.a on the holder and always returns 0.
     */
    @Override
    public final long f(long j, int i) {
        u0.i_2.a(this.holder);
        return 0L;
    }
}
