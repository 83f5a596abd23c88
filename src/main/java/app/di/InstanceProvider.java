package app.di;

public final class InstanceProvider implements dagger.internal.Provider {
    @Override
    public final Object get() {
        // Returns a new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl on every get call.
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
