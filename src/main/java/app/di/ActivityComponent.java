/*
 * Holds one activity's bindings. The constructor wraps a ComponentProvider2 for each index in
 * DoubleCheck, in SingleCheck or in nothing, then copies several of those Provider references into
 * fields with second names, so both names reach one cached object. The create and present methods
 * build a fresh helper from the stored activity on each call. Hilt's view-model path goes through
 * getViewModelKeys and a new ScreenComponentBuilder over the application and scope components.
 * Fragment injection goes through a new FragmentComponentBuilderImpl that receives this component.
 * Builder collects the activity and hands it, with the two parent components, to the constructor.
 */
package app.di;


/**
 * Activity component that ScopeComponent builds for each Hilt activity; the activities' injectors
 * read the application component through it.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        agr.update.result.AgrUpdateComponent,
        app.account.menu.AccountComponent,
        app.alvonix.AlvoNixComponent,
        app.auth.flow.AppErrorComponent,
        app.base3.NibCardPaymentComponent,
        app.benefits.detail.BenefitDetailEntryPoint,
        app.benefits.header.LogoutRedirectOAuthActivity_GeneratedInjector,
        app.benefits.header.Redirect0AuthComponent,
        app.card.NewOrderCardEntryPoint,
        app.claim.ClaimComponent,
        app.claim.RecentClaimComponent,
        app.claims.ui.ClaimSubmissionComponent,
        app.container.AuthComponent,
        app.debug.DebugMenuComponent,
        app.dialog.NibbyComponent,
        app.directdebit.DirectDebitComponent,
        app.directdebit4.DirectDebitPaymentComponent,
        app.editmember.EditMemberComponent,
        app.feed.ui.AllAlertsComponent,
        app.feed.ui.FeedModalCardComponent,
        app.feed.ui.SwitchboardComponent,
        app.fenravel.compose.FenraVelV2Component,
        app.handoff.HandOffNonceEntryPoint,
        app.hops2.AppHopsComponent,
        app.inbox.InboxMessageEntryPoint,
        app.inject.DradaRiaActivityEntryPoint,
        app.labels.LabelsComponent,
        app.logout.LogoutConfirmationActivity_GeneratedInjector,
        app.logout.LogoutActivityEntryPoint,
        app.makepayment.MakePaymentComponent,
        app.navigation2.FenraVelComponent,
        app.navigation2.WebViewComponent,
        app.navigation4.MainActivityEntryPoint,
        app.productinfo.ProductInfoComponent,
        app.security.SecurityActivityEntryPoint,
        app.selrinia.SelriNiaPaymentComponent,
        app.splash.SplashScreen_GeneratedInjector,
        app.sydalor.MarketingPromptComponent,
        app.ui.callbacks.EditAddressComponent,
        app.whatsnew.WhatsNewComponent,
        au.com.valdevan.features.mycover.studentextension.ExtendCoverNavigation {
    // The parent components, kept so the builders and providers made here can reach the
    // application-wide and activity-retained bindings.
    public final AppComponent appComponent;
    public final ScopeComponent scopeComponent;
    // This is the activity that the Builder was given. requireAppCompatActivity and the create
    // methods read it, and it is null when Builder.activity was never called before build().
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
    public final dagger.internal.Provider actionHandlerProvider;
    public final dagger.internal.Provider activityHolderProvider;
    public final dagger.internal.Provider requestFactoryProvider;
    public final dagger.internal.Provider scanFlowLauncherProvider;
    public final dagger.internal.Provider claimFilePickerProvider;
    public final dagger.internal.Provider editMemberDetailFactoryProvider;
    public final dagger.internal.Provider switchboardNavigatorProvider;
    // The same bindings under the names other injectors and ComponentProvider2 read.
    public final dagger.internal.Provider dialogueManagerCallback;
    public final dagger.internal.Provider sessionManager;
    public final dagger.internal.Provider preferencesStore;
    public final dagger.internal.Provider resourceProvider;
    public final dagger.internal.Provider networkMonitor;
    public final dagger.internal.Provider claimsRepository;
    public final dagger.internal.Provider featureFlags;
    public final dagger.internal.Provider paymentRepository;
    public final dagger.internal.Provider mainScreenNavigator;
    public final dagger.internal.Provider authFlowNavigator;
    public final dagger.internal.Provider accountNavigationHandler;
    public final dagger.internal.Provider navigationHandler;
    public final dagger.internal.Provider analyticsTracker;
    // The v3 review's Hilt base (app.callbacks.InjectableFragment) reads the scan flow launcher as its view model factory.
    public final dagger.internal.Provider viewModelFactoryProvider;

    // The constructor stores its three arguments as given and checks none of them for null.
    public ActivityComponent(AppComponent appComponent, ScopeComponent scopeComponent, android.app.Activity activity) {
        this.appComponent = appComponent;
        this.scopeComponent = scopeComponent;
        this.activity = activity;
        // dialogHelper and fragmentProvider hold the bare providers for indices 1 and 3, so
        // nothing is cached between their get() calls. Every provider built here receives this
        // component itself while it is still being constructed.
        this.dialogHelper = new ComponentProvider2(appComponent, this, 1, 0);
        // The scoped fields can be assigned in any order among themselves, because each wraps its
        // own new ComponentProvider2. Only the block of second names further down has to come
        // after them.
        this.windowInputModeProvider = scoped(0);
        this.fragmentProvider = new ComponentProvider2(appComponent, this, 3, 0);
        this.navigatorProvider = scoped(2);
        this.navigationHandlerProvider = scoped(4);
        this.mainScreenNavigationHandlerProvider = scoped(6);
        this.globalNavigationHandlerProvider = scoped(5);
        this.fileChooserProvider = scoped(7);
        this.usabillaLauncherProvider = scoped(8);
        this.homeNavigatorProvider = scoped(9);
        this.actionHandlerProvider = scoped(10);
        this.activityHolderProvider = scoped(12);
        // Index 11 goes through SingleCheck instead of DoubleCheck. SingleCheck keeps the first
        // value without locking, so two threads making the first call at the same time can each
        // build one.
        this.requestFactoryProvider = dagger.internal.SingleCheck.provider(new ComponentProvider2(appComponent, this, 11, 0));
        this.scanFlowLauncherProvider = scoped(13);
        this.claimFilePickerProvider = scoped(14);
        this.switchboardNavigatorProvider = scoped(15);
        // This provider is not cached: each get() makes a new EditMemberDetailFactory that only
        // keeps a reference to this component.
        this.editMemberDetailFactoryProvider = () -> new EditMemberDetailFactory(this);
        // From here on, each field copies an existing Provider reference. For example,
        // sessionManager.get() and authFlowNavigator.get() both return the single DoubleCheck
        // instance of navigatorProvider (index 2). Java rejects reading a final field by its
        // simple name before it is assigned, and that keeps these lines after the assignments they
        // copy.
        this.dialogueManagerCallback = windowInputModeProvider;
        this.sessionManager = navigatorProvider;
        this.preferencesStore = navigationHandlerProvider;
        this.resourceProvider = globalNavigationHandlerProvider;
        this.networkMonitor = mainScreenNavigationHandlerProvider;
        this.claimsRepository = homeNavigatorProvider;
        this.featureFlags = fileChooserProvider;
        this.paymentRepository = usabillaLauncherProvider;
        this.mainScreenNavigator = mainScreenNavigationHandlerProvider;
        this.authFlowNavigator = navigatorProvider;
        this.accountNavigationHandler = homeNavigatorProvider;
        this.navigationHandler = navigationHandlerProvider;
        this.analyticsTracker = windowInputModeProvider;
        // viewModelFactoryProvider resolves to index 13, so it hands out the same cached object as
        // scanFlowLauncherProvider.
        this.viewModelFactoryProvider = scanFlowLauncherProvider;
    }

    // DoubleCheck builds the binding at this index on the first get() and then returns that same
    // object for the life of this component. It locks, so concurrent first calls still build only
    // one. Until that first get(), the delegate is not asked for anything.
    private dagger.internal.Provider scoped(int index) {
        return dagger.internal.DoubleCheck.provider(new ComponentProvider2(appComponent, this, index, 0));
    }

    /** Throws IllegalStateException for an activity that is not an AppCompatBaseActivity. */
    public final app.core.AppCompatBaseActivity requireAppCompatActivity() {
        // The instanceof test is also false for a null activity, so a component built without
        // Builder.activity throws here as well.
        if (!(activity instanceof app.core.AppCompatBaseActivity)) {
            throw new IllegalStateException("Every Activity is expected to extend AppCompatActivity");
        }
        return (app.core.AppCompatBaseActivity) activity;
    }

    // Each of these builds a new object on every call; the second name is the one app.inject reads.
    public final app.dialog.DialogManager activityTracker() {
        // Each call hands the stored activity to a new DialogManager. Nothing caches it, so two
        // callers get two managers over the same activity.
        return new app.dialog.DialogManager(activity);
    }

    // This delegates to activityTracker, so every call of either name yields a separate
    // DialogManager.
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
        // It goes through requireAppCompatActivity, so for any other activity type it throws
        // IllegalStateException instead of building the launcher.
        return new app.navigation5.AlertLauncher(requireAppCompatActivity());
    }

    // It gives the same result as errorPresenter, including the exception for an activity that is
    // not an AppCompatBaseActivity.
    public final app.navigation5.AlertLauncher createNavigator() {
        return errorPresenter();
    }

    public final app.phone.PhoneCallHelper deepLinkRouter() {
        // PhoneCallHelper takes no bindings, so each call simply makes a new one.
        return new app.phone.PhoneCallHelper();
    }

    // It delegates to deepLinkRouter, so each call of either name yields a separate helper.
    public final app.phone.PhoneCallHelper createPrefsManager() {
        return deepLinkRouter();
    }

    // The Hilt view models of this app by class name, as ScreenComponentImpl keys their bindings;
    // only presence matters.
    @Override
    public final java.util.Map<Class<?>, Boolean> getViewModelKeys() {
        // The keys are fully qualified class names held as strings, not Class objects. The builder
        // starts from an expected size.
        dagger.internal.MapBuilder<String, Boolean> keys = dagger.internal.MapBuilder.newMapBuilder(64);
        keys.put("app.account.menu.AccountViewModel", Boolean.TRUE);
        keys.put("app.claim.AndroidResourceViewModel", Boolean.TRUE);
        keys.put("app.claims.additionaldoc.AdditionalDocumentStateHolder", Boolean.TRUE);
        keys.put("app.features.agrdetails.AgrDetailsViewModel", Boolean.TRUE);
        keys.put("agr.update.result.AgrUpdateViewModel", Boolean.TRUE);
        keys.put("app.feed.ui.AlertsListViewModel", Boolean.TRUE);
        keys.put("app.auth.flow.DashboardViewModel", Boolean.TRUE);
        keys.put("app.container.AuthViewModel", Boolean.TRUE);
        keys.put("app.benefits.ui.BenefitsViewModel", Boolean.TRUE);
        keys.put("app.benefits.viewholder.CoverViewModel", Boolean.TRUE);
        keys.put("app.feed.ui.PhoneNumbersViewModel", Boolean.TRUE);
        keys.put("app.claim.CreditCheckViewModel", Boolean.TRUE);
        keys.put("app.claims.categories.ClaimCategoriesViewModel", Boolean.TRUE);
        keys.put("app.claims.detail.ClaimViewModel", Boolean.TRUE);
        keys.put("app.claims.receipts.ReceiptsViewModel", Boolean.TRUE);
        keys.put("app.claims.upload.ClaimUploadViewModel", Boolean.TRUE);
        keys.put("app.claims.ClaimSubmissionViewModel", Boolean.TRUE);
        keys.put("app.claims.ui.ScanViewModelState", Boolean.TRUE);
        keys.put("app.ui4.ClaimReviewViewModel", Boolean.TRUE);
        keys.put("app.claims.home.ClaimsHomeViewModel", Boolean.TRUE);
        keys.put("app.claim.ClaimingViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.claims.ClaimAttachmentViewModel", Boolean.TRUE);
        keys.put("app.authlogin.ClassicLoginViewModel", Boolean.TRUE);
        keys.put("app.contactus.ContactUsViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.mycover.CoverAndExtrasViewModel", Boolean.TRUE);
        keys.put("app.coverlist.StateHolderViewModel", Boolean.TRUE);
        keys.put("app.auth.pin.CreatePinViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel", Boolean.TRUE);
        keys.put("app.directdebit2.DirectDebitLandingViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel", Boolean.TRUE);
        keys.put("accountswitcher.AddressChangeViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel", Boolean.TRUE);
        keys.put("dradaria.setup.DradaRiaStartViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel", Boolean.TRUE);
        keys.put("app.gst.GstViewModel", Boolean.TRUE);
        keys.put("app.handoff.HandOffNonceViewModel", Boolean.TRUE);
        keys.put("app.inbox.InboxMessageViewModel", Boolean.TRUE);
        keys.put("app.inbox.InboxViewModel", Boolean.TRUE);
        keys.put("app.logout.LogoutConfirmationViewModel", Boolean.TRUE);
        keys.put("app.logout.LogoutViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel", Boolean.TRUE);
        keys.put("app.memberdetail.MemberDetailViewModel", Boolean.TRUE);
        keys.put("accountswitcher.AccountSwitcherViewModel", Boolean.TRUE);
        keys.put("app.card.PriteRixLandingViewModel", Boolean.TRUE);
        keys.put("app.coverlist.CoverListViewModel", Boolean.TRUE);
        keys.put("app.alvonix.AlvoNixViewModel", Boolean.TRUE);
        keys.put("app.base3.PriteRixPaymentViewModel", Boolean.TRUE);
        keys.put("app.notifications.settings.NotificationSettingsViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel", Boolean.TRUE);
        keys.put("app.payments.history.PaymentHistoryViewModel", Boolean.TRUE);
        keys.put("app.payments2.PaymentViewModel", Boolean.TRUE);
        keys.put("app.permission.PermissionViewModel", Boolean.TRUE);
        keys.put("app.card.policy.OrderCardMemberViewModel", Boolean.TRUE);
        keys.put("app.claim.ScanViewModel", Boolean.TRUE);
        keys.put("rewards.RewardsAnalyticsViewModel", Boolean.TRUE);
        keys.put("rewards.RewardsViewModel", Boolean.TRUE);
        keys.put("app.sectioncontent.SectionContentViewModel", Boolean.TRUE);
        keys.put("security.settings.SecurityViewModel", Boolean.TRUE);
        keys.put("app.feed.ui.SwitchboardViewModel", Boolean.TRUE);
        keys.put("app.raltefen.RalteFenViewModel", Boolean.TRUE);
        keys.put("app.labels.AnalyticsViewModel", Boolean.TRUE);
        keys.put("app.directdebit.PaymentScheduleViewModel", Boolean.TRUE);
        keys.put("app.directdebit3.ReviewViewModel", Boolean.TRUE);
        keys.put("app.sydalor.MarketingPromptViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.payments.PaymentSettingsViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.claims.disclaimer.ClaimDisclaimerViewModel", Boolean.TRUE);
        keys.put("au.com.valdevan.features.claims.history.ClaimsHistoryViewModel", Boolean.TRUE);
        // LazyClassKeyMap answers a lookup made with a Class key by matching that class's name
        // against these strings, so none of the listed classes has to be loaded to build the map.
        // A new map is built on every call, including the call that getHiltInternalFactoryFactory
        // makes.
        return dagger.internal.LazyClassKeyMap.of(keys.build());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Each call returns a new builder. It has no saved state handle until savedStateHandle()
        // is called on it, and each build() makes its own ScreenComponentImpl.
        return new ScreenComponentBuilder(appComponent, scopeComponent);
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // This pairs a freshly built key map with yet another new ScreenComponentBuilder, separate
        // from any builder returned by getViewModelComponentBuilder.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ScreenComponentBuilder(appComponent, scopeComponent));
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
        // It passes this component along, so the fragment components built from it can reach these
        // activity bindings. Each call makes a new builder.
        return new FragmentComponentBuilderImpl(appComponent, scopeComponent, this);
    }

    /** Builds the component for the activity it is handed. */
    public static final class Builder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ScopeComponent scopeComponent;
        /**
         * This field is not final: activity() sets it. It stays null if build() runs first, and
         * the constructor accepts that.
         */
        public android.app.Activity activity;

        public Builder(AppComponent appComponent, ScopeComponent scopeComponent) {
            this.appComponent = appComponent;
            this.scopeComponent = scopeComponent;
        }

        @Override
        public final Builder activity(android.app.Activity activity) {
            // It returns this so that activity(...).build() can be chained. A second call replaces
            // the first activity.
            this.activity = activity;
            return this;
        }

        @Override
        public final dagger.hilt.android.components.ActivityComponent build() {
            // Each build makes a new ActivityComponent with new DoubleCheck and SingleCheck
            // wrappers, so nothing cached in one component carries over to another.
            return new ActivityComponent(this.appComponent, this.scopeComponent, this.activity);
        }
    }
}
