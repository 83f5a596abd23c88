package app.di;

// PIECE of ActivityComponent.java, held on the out-list: ActivityComponent with the activity
// bindings that ComponentProvider2 and the ActivityMembersInjector files read. It needs
// ComponentProvider2 and other classes of the start's closure, while ScopeComponent (and through
// ScopeComponentBuilder the application component) must build ActivityComponent in the normal build;
// it replaces ActivityComponent.java when the closure comes in (then delete this piece).

/**
 * Activity component that ScopeComponent builds for each Hilt activity; the activities' injectors
 * read the application component through it.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    public final ScopeComponent scopeComponent;
    public final android.app.Activity activity;
    // The activity bindings ComponentProvider2 builds in group 0, wrapped as ActivityComponentImpl
    // wraps them (indices 1 and 3 unscoped, 11 single-checked, the rest double-checked).
    public final dagger.internal.Provider windowInputModeProvider;
    public final ComponentProvider2 dialogHelper;
    public final dagger.internal.Provider navigatorProvider;
    public final ComponentProvider2 fragmentProvider;
    public final dagger.internal.Provider navigationHandlerProvider;
    public final dagger.internal.Provider globalNavigationHandlerProvider;
    public final dagger.internal.Provider mainScreenNavigationHandlerProvider;
    public final dagger.internal.Provider fileChooserProvider;
    public final dagger.internal.Provider usabillaLauncherProvider;
    public final dagger.internal.Provider homeNavigatorProvider;
    public final dagger.internal.Provider requestFactoryProvider;
    public final dagger.internal.Provider scanFlowLauncherProvider;
    public final dagger.internal.Provider claimFilePickerProvider;
    // The same bindings under the names other injectors and ComponentProvider2 read.
    public final dagger.internal.Provider dialogueManagerCallback;
    public final dagger.internal.Provider sessionManager;
    public final dagger.internal.Provider preferencesStore;
    public final dagger.internal.Provider resourceProvider;
    public final dagger.internal.Provider networkMonitor;
    public final dagger.internal.Provider claimsRepository;

    public ActivityComponent(AppComponent appComponent, ScopeComponent scopeComponent, android.app.Activity activity) {
        this.appComponent = appComponent;
        this.scopeComponent = scopeComponent;
        this.activity = activity;
        this.dialogHelper = new ComponentProvider2(appComponent, this, 1, 0);
        this.windowInputModeProvider = scoped(0);
        this.fragmentProvider = new ComponentProvider2(appComponent, this, 3, 0);
        this.navigatorProvider = scoped(2);
        this.navigationHandlerProvider = scoped(4);
        this.mainScreenNavigationHandlerProvider = scoped(6);
        this.globalNavigationHandlerProvider = scoped(5);
        this.fileChooserProvider = scoped(7);
        this.usabillaLauncherProvider = scoped(8);
        this.homeNavigatorProvider = scoped(9);
        this.requestFactoryProvider = dagger.internal.SingleCheck.provider(new ComponentProvider2(appComponent, this, 11, 0));
        this.scanFlowLauncherProvider = scoped(13);
        this.claimFilePickerProvider = scoped(14);
        this.dialogueManagerCallback = windowInputModeProvider;
        this.sessionManager = navigatorProvider;
        this.preferencesStore = navigationHandlerProvider;
        this.resourceProvider = globalNavigationHandlerProvider;
        this.networkMonitor = mainScreenNavigationHandlerProvider;
        this.claimsRepository = homeNavigatorProvider;
    }

    private dagger.internal.Provider scoped(int index) {
        return dagger.internal.DoubleCheck.provider(new ComponentProvider2(appComponent, this, index, 0));
    }

    /** Throws IllegalStateException for an activity that is not an AppCompatBaseActivity. */
    public final app.core.AppCompatBaseActivity requireAppCompatActivity() {
        if (!(activity instanceof app.core.AppCompatBaseActivity)) {
            throw new IllegalStateException("Every Activity is expected to extend AppCompatActivity");
        }
        return (app.core.AppCompatBaseActivity) activity;
    }

    // Each of these builds a new object on every call; the second name is the one app.inject reads.
    public final app.dialog.DialogManager activityTracker() {
        return new app.dialog.DialogManager(activity);
    }

    public final app.dialog.DialogManager createActivityHelper() {
        return activityTracker();
    }

    // ActivityComponentImpl hands the snackbar helper a build-info binding, which the application
    // component does not hold; the helper never reads it.
    public final io.sentry.m1_2 dialogPresenter() {
        return new io.sentry.m1_2(null);
    }

    public final io.sentry.m1_2 createCrashReporter() {
        return dialogPresenter();
    }

    public final app.navigation5.AlertLauncher errorPresenter() {
        return new app.navigation5.AlertLauncher(requireAppCompatActivity());
    }

    public final app.navigation5.AlertLauncher createNavigator() {
        return errorPresenter();
    }

    public final app.phone.PhoneCallHelper deepLinkRouter() {
        return new app.phone.PhoneCallHelper();
    }

    public final app.phone.PhoneCallHelper createPrefsManager() {
        return deepLinkRouter();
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
