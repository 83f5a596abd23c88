package app.di;

public final class InstanceProvider implements Hc.d_2 {
    @Override
    public final Object get() {
        // Returns a new Cc.i_2 on every get call.
        return new Cc.i_2();
    }
}
