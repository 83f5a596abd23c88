package app.di;

public final class InstanceProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        // Returns a new Cc.i_2 on every get call.
        return new Cc.i_2();
    }
}
