package app.di;

/**
 * Activity component that ScopeComponent builds for each Hilt activity; the activities' injectors
 * read the application component through it.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    public final ScopeComponent scopeComponent;
    public final android.app.Activity activity;

    public ActivityComponent(AppComponent appComponent, ScopeComponent scopeComponent, android.app.Activity activity) {
        this.appComponent = appComponent;
        this.scopeComponent = scopeComponent;
        this.activity = activity;
    }

    /** Builds the component for the activity it is handed. */
    public static final class Builder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ScopeComponent scopeComponent;
        public android.app.Activity activity;

        public Builder(AppComponent appComponent, ScopeComponent scopeComponent) {
            this.appComponent = appComponent;
            this.scopeComponent = scopeComponent;
        }

        @Override
        public final Builder activity(android.app.Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public final dagger.hilt.android.components.ActivityComponent build() {
            return new ActivityComponent(this.appComponent, this.scopeComponent, this.activity);
        }
    }
}
