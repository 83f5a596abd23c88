package app.di;

public final class ScopeComponent implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent component;
    public final dagger.internal.Provider provider;
    public final ScopeComponent self;

    /**
     * self is set to this before anything else; the provider wraps a new InstanceProvider through
     * dagger.internal.DoubleCheck.provider.
     */
    public ScopeComponent(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        this.provider = dagger.internal.DoubleCheck.provider(new InstanceProvider());
    }
}
