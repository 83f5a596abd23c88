/*
 * Activity-retained component: it keeps the app component, hands out ActivityComponent builders
 * tied to itself, and owns one retained lifecycle object for its whole life.
 */
package app.di;

public final class ScopeComponent implements dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.internal.GeneratedComponent {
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
        // DoubleCheck calls InstanceProvider.get once, under a lock, and caches the result. So
        // getActivityRetainedLifecycle returns the same RetainedLifecycleImpl every time, even
        // though InstanceProvider builds a new one on each call.
        this.provider = dagger.internal.DoubleCheck.provider(new InstanceProvider());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponent.Builder(this.component, this.self);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) this.provider.get();
    }
}
