/*
 * Takes the application and scope components at construction. It receives a SavedStateHandle and a
 * ViewModelLifecycle through setters that return this for chaining. build() creates a new
 * ScreenComponentImpl from the two components and the handle, one per call.
 */
package app.di;

/**
 * Builds the view-model ScreenComponentImpl that Hilt's view-model factory asks the activity
 * component for, over the saved state handle it is handed.
 */
public final class ScreenComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ScopeComponent scopeComponent;
    public androidx.lifecycle.SavedStateHandle savedStateHandle;
    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    public ScreenComponentBuilder(AppComponent appComponent, ScopeComponent scopeComponent) {
        this.appComponent = appComponent;
        this.scopeComponent = scopeComponent;
    }

    @Override
    public final ScreenComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public final ScreenComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public final dagger.hilt.android.components.ViewModelComponent build() {
        // The handle is passed exactly as stored, so it is null if savedStateHandle() was never
        // called before build().
        return new ScreenComponentImpl(this.appComponent, this.scopeComponent, this.savedStateHandle);
    }
}
