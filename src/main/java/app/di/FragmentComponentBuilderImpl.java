/*
 * Takes the application, scope and activity components at construction and a fragment through
 * fragment(). build() creates a new AppComponentImpl from the three parent components on each
 * call.
 */
package app.di;

/**
 * Builds the fragment component (AppComponentImpl) that Hilt's FragmentComponentManager asks the
 * activity component for.
 */
public final class FragmentComponentBuilderImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponent appComponent;
    public final ScopeComponent scopeComponent;
    public final ActivityComponent activityComponent;
    public androidx.fragment.app.Fragment fragment;

    public FragmentComponentBuilderImpl(AppComponent appComponent, ScopeComponent scopeComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.scopeComponent = scopeComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentComponentBuilderImpl fragment(androidx.fragment.app.Fragment fragment) {
        // It returns this for chaining. A later call replaces the stored fragment.
        this.fragment = fragment;
        return this;
    }

    @Override
    public final dagger.hilt.android.components.FragmentComponent build() {
        return new AppComponentImpl(this.appComponent, this.scopeComponent, this.activityComponent);
    }
}
