/*
 * Holds the application component and a saved-state holder set through savedStateHandleHolder(),
 * which returns this for chaining. build() creates a new ScopeComponent from the application
 * component on every call, so two builds give two separate components.
 */
package app.di;

/**
 * Builds the activity-retained ScopeComponent that Hilt's ActivityRetainedComponentManager asks the
 * application component for.
 */
public final class ScopeComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public ScopeComponentBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ScopeComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public final dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new ScopeComponent(this.appComponent);
    }
}
