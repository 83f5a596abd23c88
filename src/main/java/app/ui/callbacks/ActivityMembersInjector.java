/*
 * Runs one activity's field injection when its context becomes available, using the integer id
 * fixed at construction to pick the branch. For ids 0 to 28, the branch casts the activity to one
 * concrete class and checks and sets that activity's injected flag. It then casts the activity's
 * generatedComponent() to a screen interface and to ActivityComponent, and fills fields from that
 * component's providers and from the app-wide providers behind its appComponent field. Most
 * branches assign the same common set in the same order and then a few screen-specific extras;
 * some stop part way, and three assign little or nothing. Any other id treats the activity as an
 * AppCompatActivity and starts its delegate with any restored state. Every branch casts without
 * checking, so the id must match the activity's real class.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.hardware.SensorManager;

import agr.update.result.AgrUpdateComponent;
import app.account.menu.AccountComponent;
import app.account.menu.HomeNavigator;
import com.google.android.play.core.appupdate.AppUpdateManager;
import app.auth.flow.AppErrorComponent;
import app.auth.flow.AppUpdateDataSource;
import app.auth.flow.FeatureFlagStore;
import app.base3.NibCardPaymentComponent;
import app.claim.ClaimComponent;
import app.claim.RecentClaimComponent;
import app.claims.setup.LazyClaimWorkflowHolder;
import app.claims.ui.ClaimSubmissionComponent;
import app.claims.ui.ScanFlowLauncher;
import app.config.CapabilityProvider;
import app.container.AuthComponent;
import app.debug.DebugMenuComponent;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.BaseAppInterface;
import app.di.EditMemberDetailFactory;
import app.di.RequestFactory;
import app.dialog.NibbyComponent;
import app.benefits.header.ActionHandler;
import app.benefits.header.AnalyticsTracker;
import app.benefits.header.NavigationHandler;
import app.selrinia.SelriNiaPaymentComponent;
import app.directdebit.DirectDebitComponent;
import app.directdebit4.DirectDebitPaymentComponent;
import app.editmember.EditMemberComponent;
import app.feed.ui.AllAlertsComponent;
import app.feed.ui.FeedModalCardComponent;
import app.feed.ui.MainScreenNavigationHandler;
import app.feed.ui.SwitchboardComponent;
import app.hops2.AppHopsComponent;
import app.fenravel.compose.FenraVelV2Component;
import app.labels.LabelsComponent;
import app.makepayment.MakePaymentComponent;
import app.priterix.AppDataManager;
import app.priterix.MemberRepository;
import app.navigation2.FenraVelComponent;
import app.navigation2.WebViewComponent;
import app.navigation4.GlobalNavigationHandler;
import app.navigation5.Navigator;
import app.alvonix.AlvoNixComponent;
import app.productinfo.ProductInfoComponent;
import app.sydalor.MarketingPromptComponent;
import app.refresh.ClaimFilePicker;
import app.resource.AndroidResources;
import app.ui.BraintreePaymentHandler;
import app.ui.WindowInputMode;
import app.webview.filechooser.FileChooser;
import app.whatsnew.WhatsNewComponent;

import au.com.valdevan.domain.model.Authentication;
import au.com.valdevan.features.account.ui.AccountActivity;
import au.com.valdevan.features.agr.ui.agrUpdate.AgrUpdateActivity;
import au.com.valdevan.features.app.AppErrorActivity;
import au.com.valdevan.features.apphops.ui.AppHopsActivity;
import au.com.valdevan.features.authentication.ui.AuthActivity;
import au.com.valdevan.features.authentication.ui.classiclogin.alvoNix.AlvoNixActivity;
import au.com.valdevan.features.claims.ClaimActivity;
import au.com.valdevan.features.claims.RecentClaimActivity;
import au.com.valdevan.features.claims.submitV3.ui.ClaimSubmissionActivity;
import au.com.valdevan.features.common.FenraVelActivity;
import au.com.valdevan.features.common.WebViewActivity;
import au.com.valdevan.features.common.fenraVelV2.FenraVelV2Activity;
import au.com.valdevan.features.contactus.ui.nibby.NibbyActivity;
import au.com.valdevan.features.debug.DebugMenuActivity;
import au.com.valdevan.features.debug.analytics.TealiumTraceActivity;
import au.com.valdevan.features.priterix.payment.ui.NibCardPaymentActivity;
import au.com.valdevan.features.feed.AllAlertsActivity;
import au.com.valdevan.features.feed.FeedModalCardActivity;
import au.com.valdevan.features.feed.SwitchboardActivity;
import au.com.valdevan.features.memberdetail.ui.editaddress.EditAddressActivity;
import au.com.valdevan.features.memberdetail.ui.editdetail.EditMemberDetailActivity;
import au.com.valdevan.features.mycover.productinfo.ProductInfoDetailActivity;
import au.com.valdevan.features.mycover.studentextension.ExtendCoverActivity;
import au.com.valdevan.features.mycover.studentextension.ExtendCoverNavigation;
import au.com.valdevan.features.onboarding.notificationPreference.MarketingPromptActivity;
import au.com.valdevan.features.onboarding.whatsnew.WhatsNewActivity;
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentActivity;
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitActivity;
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentActivity;
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentActivity;

import kotlin.text.StringsKt;

/**
 * Injects the dependencies of an activity once its context becomes available;
 * the default case sets up the AppCompat delegate instead.
 */
public final class ActivityMembersInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Chooses the branch in onContextAvailable. 0 to 28 each name one activity class, and any other value
     * takes the AppCompat setup path. It never changes after construction.
     */
    public final int id;
    /**
     * The activity whose fields are filled. Only onContextAvailable and its private helpers read
     * it. Each branch casts it to the class tied to id: for example, id 15 casts to
     * MakePaymentActivity and the default branch casts to AppCompatActivity. A wrong pairing of
     * activity and id is not caught here; it shows up as a ClassCastException once the context
     * becomes available.
     */
    public final androidx.activity.ComponentActivity activity;

    /**
     * Takes the activity first and the branch selector second and stores both unchecked. Nothing
     * confirms that the id fits the activity, and any int is accepted. Values 0 to 28 pick a typed
     * injection branch, while 29, 100 or -1 all go to the default AppCompat setup.
     */
    public ActivityMembersInjector(androidx.activity.ComponentActivity activity, int i10) {
        this.id = i10;
        this.activity = activity;
    }

    /**
     * Branch for id 17. Casts the activity to AgrUpdateActivity and, on its first pass only, fills
     * the full common set of nineteen fields from isDebugBuild to capabilityProvider. The fields
     * are filled from app-level providers (through appComponent) and from activity-level providers
     * on the component.
     */
    private final void injectAgrUpdateActivity(android.content.Context context) {
        AgrUpdateActivity agrUpdateActivity = (AgrUpdateActivity) activity;
        // The injected flag on the activity is the once-only guard. If the context-available
        // callback fires again for the same instance, or a second listener of this kind is
        // registered on it, the branch finds the flag true and leaves every field as it is.
        if (!agrUpdateActivity.injected) {
            // The flag flips before any component or provider is touched. If a cast, the null
            // check or a provider below throws, the activity stays marked as injected and no later
            // callback retries. Fields assigned before the failure keep their values; the later
            // ones stay at their defaults.
            agrUpdateActivity.injected = true;
            // generatedComponent() must return one object that implements both AgrUpdateComponent
            // and ActivityComponent. The inner cast tests the first interface and the outer cast
            // tests the second; failing either throws ClassCastException. A null result passes
            // both casts, because casting null does not fail in Java.
            ActivityComponent activityComponent = (ActivityComponent) ((AgrUpdateComponent) agrUpdateActivity.generatedComponent());
            // Calling getClass() on the component works as a null check. A null from
            // generatedComponent() throws NullPointerException here, before any field of the
            // activity is assigned but after the injected flag is already true.
            activityComponent.getClass();
            // Compares two string constants, ignoring case. "release" has seven characters and
            // "debug" has five, so they cannot match. isDebugBuild is therefore set to false every
            // time this line runs, whatever build produced the app.
            agrUpdateActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            // App-wide providers hang off the activity component's appComponent field. The lines
            // below read some values from this appComponent and others straight from
            // activityComponent. That split decides which graph supplies each dependency, so
            // moving a line from one to the other changes where the instance comes from.
            AppComponent appComponent = activityComponent.appComponent;
            // Each get() runs at the moment the context becomes available, not when the field is
            // first used. Any work or exception inside a provider therefore surfaces during this
            // callback, and an exception stops every assignment after it.
            agrUpdateActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            agrUpdateActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            agrUpdateActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            agrUpdateActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            agrUpdateActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            // windowInputMode is the first value in the common set taken from an activity-level
            // provider instead of from appComponent. From here on the two sources alternate,
            // following the order of these lines.
            agrUpdateActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            // activityTracker, dialogPresenter and errorPresenter come from method calls on
            // activityComponent, not from provider fields. The same three calls appear in the same
            // order in every branch that assigns a full or partial common set.
            agrUpdateActivity.activityTracker = activityComponent.activityTracker();
            agrUpdateActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            agrUpdateActivity.dialogPresenter = activityComponent.dialogPresenter();
            agrUpdateActivity.errorPresenter = activityComponent.errorPresenter();
            // sensorManager is the point where the common set splits. The four shortest variants
            // (cases 6, 12, 24 and 26) stop just before it, and cases 19 and 23 stop right after
            // it. The remaining fields below are assigned only by branches that take the full
            // common set.
            agrUpdateActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
            agrUpdateActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
            agrUpdateActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
            agrUpdateActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
            // prefsManager receives the result of deepLinkRouter(), a method on activityComponent.
            // The field name and the method name differ, so search for both when tracing where
            // this value is used.
            agrUpdateActivity.prefsManager = activityComponent.deepLinkRouter();
            agrUpdateActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
            // navigationHandler and globalNavigationHandler both come from activity-level
            // providers, so they are resolved in the same graph as navigator and windowInputMode,
            // not from appComponent.
            agrUpdateActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
            FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
            // capabilityProvider is the last common field. In all twenty branches that assign the
            // full common set it comes last, and any branch-specific extras follow it.
            agrUpdateActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
        }
    }

    /**
     * Branch for id 18. DebugMenuActivity receives none of the common fields. The body only marks
     * the activity as injected and then asks the app-level debug preferences provider for its
     * value through the component's appComponent.
     */
    private final void injectDebugMenuActivity(android.content.Context context) {
        DebugMenuActivity debugMenuActivity = (DebugMenuActivity) activity;
        if (!debugMenuActivity.injected) {
            debugMenuActivity.injected = true;
            // There is no separate getClass() check here. The component is cast to
            // DebugMenuComponent and ActivityComponent and then read for appComponent. A null
            // component therefore throws NullPointerException at that field access, and a
            // component missing either interface throws ClassCastException first.
            SharedPreferences sharedPreferences = (SharedPreferences) ((ActivityComponent) ((DebugMenuComponent) debugMenuActivity.generatedComponent())).appComponent.debugPreferencesProvider.get();
        }
    }

    /**
     * Branch for id 19. AppErrorActivity gets the first twelve common fields, isDebugBuild through
     * sensorManager. It gets none of the authentication, navigation, repository or capability
     * fields that the full set adds. After sensorManager the branch reads the app-level
     * baseAppInterface provider.
     */
    private final void injectAppErrorActivity(android.content.Context context) {
        AppErrorActivity appErrorActivity = (AppErrorActivity) activity;
        if (!appErrorActivity.injected) {
            appErrorActivity.injected = true;
            // The component must implement AppErrorComponent as well as ActivityComponent;
            // otherwise one of the two casts throws ClassCastException with the injected flag
            // already set.
            ActivityComponent activityComponent = (ActivityComponent) ((AppErrorComponent) appErrorActivity.generatedComponent());
            activityComponent.getClass();
            appErrorActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            AppComponent appComponent = activityComponent.appComponent;
            appErrorActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            appErrorActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            appErrorActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            appErrorActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            appErrorActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            appErrorActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            appErrorActivity.activityTracker = activityComponent.activityTracker();
            appErrorActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            appErrorActivity.dialogPresenter = activityComponent.dialogPresenter();
            appErrorActivity.errorPresenter = activityComponent.errorPresenter();
            appErrorActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
            BaseAppInterface baseAppInterface = (BaseAppInterface) appComponent.baseAppInterfaceProvider.get();
        }
    }

    /**
     * Branch for id 21. DirectDebitPaymentActivity gets the full common set, the same nineteen
     * fields in the same order as cases 0 and 17, followed by one app-level extra after
     * capabilityProvider.
     */
    private final void injectDirectDebitPaymentActivity(android.content.Context context) {
        DirectDebitPaymentActivity directDebitPaymentActivity = (DirectDebitPaymentActivity) activity;
        if (!directDebitPaymentActivity.injected) {
            directDebitPaymentActivity.injected = true;
            // Requires a component that implements DirectDebitPaymentComponent and
            // ActivityComponent. This screen interface is a different type from the
            // DirectDebitComponent that case 8 expects for DirectDebitActivity, so the two
            // activities cannot share a component type unless it implements both.
            ActivityComponent activityComponent = (ActivityComponent) ((DirectDebitPaymentComponent) directDebitPaymentActivity.generatedComponent());
            activityComponent.getClass();
            directDebitPaymentActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            AppComponent appComponent = activityComponent.appComponent;
            directDebitPaymentActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            directDebitPaymentActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            directDebitPaymentActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            directDebitPaymentActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            directDebitPaymentActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            directDebitPaymentActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            directDebitPaymentActivity.activityTracker = activityComponent.activityTracker();
            directDebitPaymentActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            directDebitPaymentActivity.dialogPresenter = activityComponent.dialogPresenter();
            directDebitPaymentActivity.errorPresenter = activityComponent.errorPresenter();
            directDebitPaymentActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
            directDebitPaymentActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
            directDebitPaymentActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
            directDebitPaymentActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
            directDebitPaymentActivity.prefsManager = activityComponent.deepLinkRouter();
            directDebitPaymentActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
            directDebitPaymentActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
            FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
            directDebitPaymentActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
            // braintreePaymentHandler is assigned only in this case, MakePaymentActivity (15) and
            // ExtendCoverActivity (16). SelriNiaPaymentActivity (7) and DirectDebitActivity
            // (8) do not receive it.
            directDebitPaymentActivity.braintreeHelper = (BraintreePaymentHandler) appComponent.braintreePaymentHandlerProvider.get();
        }
    }

    /**
     * Branch for id 22. AppHopsActivity gets the full common set, then two activity-level extras,
     * requestFactory and fileChooser. Both are read from activityComponent after
     * capabilityProvider.
     */
    private final void injectAppHopsActivity(android.content.Context context) {
        AppHopsActivity appHopsActivity = (AppHopsActivity) activity;
        if (!appHopsActivity.injected) {
            appHopsActivity.injected = true;
            // The component must implement AppHopsComponent and ActivityComponent; a null passes
            // these casts and is caught by the getClass() call that follows.
            ActivityComponent activityComponent = (ActivityComponent) ((AppHopsComponent) appHopsActivity.generatedComponent());
            activityComponent.getClass();
            appHopsActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            AppComponent appComponent = activityComponent.appComponent;
            appHopsActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            appHopsActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            appHopsActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            appHopsActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            appHopsActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            appHopsActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            appHopsActivity.activityTracker = activityComponent.activityTracker();
            appHopsActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            appHopsActivity.dialogPresenter = activityComponent.dialogPresenter();
            appHopsActivity.errorPresenter = activityComponent.errorPresenter();
            appHopsActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
            appHopsActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
            appHopsActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
            appHopsActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
            appHopsActivity.prefsManager = activityComponent.deepLinkRouter();
            appHopsActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
            appHopsActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
            FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
            appHopsActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
            // requestFactory comes from an activity-level provider, so it resolves in the same
            // graph as navigator and navigationHandler rather than from appComponent.
            appHopsActivity.requestFactory = (RequestFactory) activityComponent.requestFactoryProvider.get();
            // fileChooserProvider.get() runs a second time here, this time to fill the field.
            // Whether it returns the same object as the earlier call depends on how that provider
            // is scoped, which is set up outside this class.
            appHopsActivity.fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
        }
    }

    /**
     * Branch for id 23. AuthActivity gets the first twelve common fields, through sensorManager,
     * then two extras. One is the value of navigatorProvider, stored under a different field name;
     * the other is baseAppInterface from appComponent.
     */
    private final void injectAuthActivity(android.content.Context context) {
        AuthActivity authActivity = (AuthActivity) activity;
        if (!authActivity.injected) {
            authActivity.injected = true;
            // The component must implement AuthComponent and ActivityComponent; either cast
            // failing throws ClassCastException after the injected flag has been set.
            ActivityComponent activityComponent = (ActivityComponent) ((AuthComponent) authActivity.generatedComponent());
            activityComponent.getClass();
            authActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            AppComponent appComponent = activityComponent.appComponent;
            authActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            authActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            authActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            authActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            authActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            authActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            authActivity.activityTracker = activityComponent.activityTracker();
            authActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            authActivity.dialogPresenter = activityComponent.dialogPresenter();
            authActivity.errorPresenter = activityComponent.errorPresenter();
            authActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
            // The navigator provider's value goes into authFlowScreenNavigator. This branch
            // assigns no field named navigator, so code on this activity that reads navigator gets
            // nothing set by this listener.
            authActivity.authFlowScreenNavigator = (Navigator) activityComponent.navigatorProvider.get();
            // baseAppInterface comes from appComponent. Case 19 asks the same provider but does
            // not assign its result to a field of that activity.
            authActivity.baseAppInterface = (BaseAppInterface) appComponent.baseAppInterfaceProvider.get();
        }
    }

    /**
     * Branch for id 24. NibCardPaymentActivity gets only the first eleven common fields,
     * isDebugBuild through errorPresenter. This listener leaves sensorManager, authentication,
     * navigator and the rest of the full set unassigned.
     */
    private final void injectNibCardPaymentActivity(android.content.Context context) {
        NibCardPaymentActivity nibCardPaymentActivity = (NibCardPaymentActivity) activity;
        if (!nibCardPaymentActivity.injected) {
            nibCardPaymentActivity.injected = true;
            // The component must implement NibCardPaymentComponent and ActivityComponent; the
            // getClass() call below turns a null component into a NullPointerException before any
            // field is written.
            ActivityComponent activityComponent = (ActivityComponent) ((NibCardPaymentComponent) nibCardPaymentActivity.generatedComponent());
            activityComponent.getClass();
            nibCardPaymentActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            AppComponent appComponent = activityComponent.appComponent;
            nibCardPaymentActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            nibCardPaymentActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            nibCardPaymentActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            nibCardPaymentActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            nibCardPaymentActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            nibCardPaymentActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            nibCardPaymentActivity.activityTracker = activityComponent.activityTracker();
            nibCardPaymentActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            nibCardPaymentActivity.dialogPresenter = activityComponent.dialogPresenter();
            nibCardPaymentActivity.errorPresenter = activityComponent.errorPresenter();
        }
    }

    /**
     * Injects AlvoNixActivity once, with webLinkHandler only.
     */
    private final void injectAlvoNixActivity(android.content.Context context) {
        AlvoNixActivity alvoNixActivity = (AlvoNixActivity) activity;
        // Same once-only guard as the other branches: a second callback for this activity returns
        // without reading its component again.
        if (!alvoNixActivity.injected) {
            alvoNixActivity.injected = true;
            // The only dependency set for this activity. There is no separate getClass() check, so
            // a null component throws at the activityHolderProvider read, with the flag
            // already true. The provider is read through ActivityComponent, not through
            // appComponent.
            alvoNixActivity.webLinkHandler = (app.benefits.header.ActivityHolder) ((ActivityComponent) ((AlvoNixComponent) alvoNixActivity.generatedComponent())).activityHolderProvider.get();
        }
    }

    /**
     * Branch for id 26. AllAlertsActivity gets the short eleven-field set that ends at
     * errorPresenter, like cases 6, 12 and 24. It receives no sensorManager, navigator or
     * repository fields from here.
     */
    private final void injectAllAlertsActivity(android.content.Context context) {
        AllAlertsActivity allAlertsActivity = (AllAlertsActivity) activity;
        if (!allAlertsActivity.injected) {
            allAlertsActivity.injected = true;
            // The component must implement AllAlertsComponent and ActivityComponent; a mismatch on
            // either throws ClassCastException with the flag already true.
            ActivityComponent activityComponent = (ActivityComponent) ((AllAlertsComponent) allAlertsActivity.generatedComponent());
            activityComponent.getClass();
            allAlertsActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            AppComponent appComponent = activityComponent.appComponent;
            allAlertsActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            allAlertsActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            allAlertsActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            allAlertsActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            allAlertsActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            allAlertsActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            allAlertsActivity.activityTracker = activityComponent.activityTracker();
            allAlertsActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            allAlertsActivity.dialogPresenter = activityComponent.dialogPresenter();
            allAlertsActivity.errorPresenter = activityComponent.errorPresenter();
        }
    }

    /**
     * Branch for id 27. FeedModalCardActivity gets exactly the full nineteen-field common set with
     * no extras, the same set that cases 0, 2 and 4 assign inline.
     */
    private final void injectFeedModalCardActivity(android.content.Context context) {
        FeedModalCardActivity feedModalCardActivity = (FeedModalCardActivity) activity;
        if (!feedModalCardActivity.injected) {
            feedModalCardActivity.injected = true;
            // The component must implement FeedModalCardComponent and ActivityComponent; both
            // interfaces are read from one object.
            ActivityComponent activityComponent = (ActivityComponent) ((FeedModalCardComponent) feedModalCardActivity.generatedComponent());
            activityComponent.getClass();
            feedModalCardActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            AppComponent appComponent = activityComponent.appComponent;
            feedModalCardActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            feedModalCardActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            feedModalCardActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            feedModalCardActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            feedModalCardActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            feedModalCardActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            feedModalCardActivity.activityTracker = activityComponent.activityTracker();
            feedModalCardActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            feedModalCardActivity.dialogPresenter = activityComponent.dialogPresenter();
            feedModalCardActivity.errorPresenter = activityComponent.errorPresenter();
            feedModalCardActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
            feedModalCardActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
            feedModalCardActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
            feedModalCardActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
            feedModalCardActivity.prefsManager = activityComponent.deepLinkRouter();
            feedModalCardActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
            feedModalCardActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
            FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
            feedModalCardActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
        }
    }

    /**
     * Branch for id 28. SwitchboardActivity gets the full common set and then
     * switchboardNavigator, which comes from an activity-level provider after capabilityProvider.
     */
    private final void injectSwitchboardActivity(android.content.Context context) {
        SwitchboardActivity switchboardActivity = (SwitchboardActivity) activity;
        if (!switchboardActivity.injected) {
            switchboardActivity.injected = true;
            ActivityComponent activityComponent = (ActivityComponent) ((SwitchboardComponent) switchboardActivity.generatedComponent());
            activityComponent.getClass();
            switchboardActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
            AppComponent appComponent = activityComponent.appComponent;
            switchboardActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
            switchboardActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
            AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
            switchboardActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
            switchboardActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
            switchboardActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
            switchboardActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
            switchboardActivity.activityTracker = activityComponent.activityTracker();
            switchboardActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
            switchboardActivity.dialogPresenter = activityComponent.dialogPresenter();
            switchboardActivity.errorPresenter = activityComponent.errorPresenter();
            switchboardActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
            switchboardActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
            switchboardActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
            switchboardActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
            switchboardActivity.prefsManager = activityComponent.deepLinkRouter();
            switchboardActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
            switchboardActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
            FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
            switchboardActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
            // The cast target is app.feed.ui.ActionHandler, a different type from the
            // ActionHandler imported from app.benefits.header that case 9 uses. The import covers
            // only the latter, which is why this line spells out the full name.
            switchboardActivity.switchboardNavigator = (app.feed.ui.ActionHandler) activityComponent.switchboardNavigatorProvider.get();
        }
    }

    /**
     * Called once the activity's context is available; it dispatches on id. Cases 0 to 16 and 20
     * inject inline, cases 17 to 19 and 21 to 28 call private helpers, and default starts the
     * AppCompat delegate. Every case ends in a return, so no branch falls into the next.
     */
    @Override
    public final void onContextAvailable(android.content.Context context) {
        // The switch picks the concrete class from id alone and never inspects the activity. For
        // example, id 9 casts to AccountActivity, id 17 calls the AgrUpdateActivity helper, and id
        // 29 reaches the default AppCompat branch.
        switch (id) {
            // EditAddressActivity gets the full nineteen-field common set and nothing else.
            case 0:
                {
                    EditAddressActivity editAddressActivity = (EditAddressActivity) activity;
                    if (!editAddressActivity.injected) {
                        editAddressActivity.injected = true;
                        // EditAddressComponent is used without an import, so it resolves to a type
                        // in this listener's own package. The component object must implement it
                        // and ActivityComponent.
                        ActivityComponent activityComponent = (ActivityComponent) ((EditAddressComponent) editAddressActivity.generatedComponent());
                        activityComponent.getClass();
                        editAddressActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        editAddressActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        editAddressActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        editAddressActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        editAddressActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        editAddressActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        editAddressActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        editAddressActivity.activityTracker = activityComponent.activityTracker();
                        editAddressActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        editAddressActivity.dialogPresenter = activityComponent.dialogPresenter();
                        editAddressActivity.errorPresenter = activityComponent.errorPresenter();
                        editAddressActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        editAddressActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        editAddressActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        editAddressActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        editAddressActivity.prefsManager = activityComponent.deepLinkRouter();
                        editAddressActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        editAddressActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        editAddressActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    // The return ends the branch. Without it, execution would fall into case 1 and
                    // fail the ClaimActivity cast on an EditAddressActivity.
                    return;
                }
            // ClaimActivity gets the full common set. After capabilityProvider it also asks the
            // app-level sharedPreferences provider for its value.
            case 1:
                {
                    ClaimActivity claimActivity = (ClaimActivity) activity;
                    if (!claimActivity.injected) {
                        claimActivity.injected = true;
                        // The component must implement ClaimComponent and ActivityComponent.
                        // RecentClaimActivity in case 2 uses the separate RecentClaimComponent.
                        ActivityComponent activityComponent = (ActivityComponent) ((ClaimComponent) claimActivity.generatedComponent());
                        activityComponent.getClass();
                        claimActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        claimActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        claimActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        claimActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        claimActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        claimActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        claimActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        claimActivity.activityTracker = activityComponent.activityTracker();
                        claimActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        claimActivity.dialogPresenter = activityComponent.dialogPresenter();
                        claimActivity.errorPresenter = activityComponent.errorPresenter();
                        claimActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        claimActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        claimActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        claimActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        claimActivity.prefsManager = activityComponent.deepLinkRouter();
                        claimActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        claimActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        claimActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                        SharedPreferences sharedPreferences = (SharedPreferences) appComponent.sharedPreferencesProvider.get();
                    }
                    return;
                }
            // RecentClaimActivity gets exactly the full common set, with no extras and no extra
            // provider reads.
            case 2:
                {
                    RecentClaimActivity recentClaimActivity = (RecentClaimActivity) activity;
                    if (!recentClaimActivity.injected) {
                        recentClaimActivity.injected = true;
                        ActivityComponent activityComponent = (ActivityComponent) ((RecentClaimComponent) recentClaimActivity.generatedComponent());
                        activityComponent.getClass();
                        recentClaimActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        recentClaimActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        recentClaimActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        recentClaimActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        recentClaimActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        recentClaimActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        recentClaimActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        recentClaimActivity.activityTracker = activityComponent.activityTracker();
                        recentClaimActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        recentClaimActivity.dialogPresenter = activityComponent.dialogPresenter();
                        recentClaimActivity.errorPresenter = activityComponent.errorPresenter();
                        recentClaimActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        recentClaimActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        recentClaimActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        recentClaimActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        recentClaimActivity.prefsManager = activityComponent.deepLinkRouter();
                        recentClaimActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        recentClaimActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        recentClaimActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    return;
                }
            // EditMemberDetailActivity gets the full common set, then editMemberDetailFactory from
            // an activity-level provider.
            case 3:
                {
                    EditMemberDetailActivity editMemberDetailActivity = (EditMemberDetailActivity) activity;
                    if (!editMemberDetailActivity.injected) {
                        editMemberDetailActivity.injected = true;
                        // The screen interface here is EditMemberComponent, whose name does not
                        // match the activity's; the component must still also implement
                        // ActivityComponent.
                        ActivityComponent activityComponent = (ActivityComponent) ((EditMemberComponent) editMemberDetailActivity.generatedComponent());
                        activityComponent.getClass();
                        editMemberDetailActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        editMemberDetailActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        editMemberDetailActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        editMemberDetailActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        editMemberDetailActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        editMemberDetailActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        editMemberDetailActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        editMemberDetailActivity.activityTracker = activityComponent.activityTracker();
                        editMemberDetailActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        editMemberDetailActivity.dialogPresenter = activityComponent.dialogPresenter();
                        editMemberDetailActivity.errorPresenter = activityComponent.errorPresenter();
                        editMemberDetailActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        editMemberDetailActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        editMemberDetailActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        editMemberDetailActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        editMemberDetailActivity.prefsManager = activityComponent.deepLinkRouter();
                        editMemberDetailActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        editMemberDetailActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        editMemberDetailActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                        // editMemberDetailFactory is read from activityComponent, not
                        // appComponent, so it comes from the same graph as navigator and
                        // navigationHandler.
                        editMemberDetailActivity.editMemberDetailFactory = (EditMemberDetailFactory) activityComponent.editMemberDetailFactoryProvider.get();
                    }
                    return;
                }
            // ProductInfoDetailActivity gets exactly the full common set. Its component must
            // implement ProductInfoComponent and ActivityComponent.
            case 4:
                {
                    ProductInfoDetailActivity productInfoDetailActivity = (ProductInfoDetailActivity) activity;
                    if (!productInfoDetailActivity.injected) {
                        productInfoDetailActivity.injected = true;
                        ActivityComponent activityComponent = (ActivityComponent) ((ProductInfoComponent) productInfoDetailActivity.generatedComponent());
                        activityComponent.getClass();
                        productInfoDetailActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        productInfoDetailActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        productInfoDetailActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        productInfoDetailActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        productInfoDetailActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        productInfoDetailActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        productInfoDetailActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        productInfoDetailActivity.activityTracker = activityComponent.activityTracker();
                        productInfoDetailActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        productInfoDetailActivity.dialogPresenter = activityComponent.dialogPresenter();
                        productInfoDetailActivity.errorPresenter = activityComponent.errorPresenter();
                        productInfoDetailActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        productInfoDetailActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        productInfoDetailActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        productInfoDetailActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        productInfoDetailActivity.prefsManager = activityComponent.deepLinkRouter();
                        productInfoDetailActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        productInfoDetailActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        productInfoDetailActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    return;
                }
            // MarketingPromptActivity gets exactly the full common set. Its component must
            // implement MarketingPromptComponent and ActivityComponent.
            case 5:
                {
                    MarketingPromptActivity marketingPromptActivity = (MarketingPromptActivity) activity;
                    if (!marketingPromptActivity.injected) {
                        marketingPromptActivity.injected = true;
                        ActivityComponent activityComponent = (ActivityComponent) ((MarketingPromptComponent) marketingPromptActivity.generatedComponent());
                        activityComponent.getClass();
                        marketingPromptActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        marketingPromptActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        marketingPromptActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        marketingPromptActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        marketingPromptActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        marketingPromptActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        marketingPromptActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        marketingPromptActivity.activityTracker = activityComponent.activityTracker();
                        marketingPromptActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        marketingPromptActivity.dialogPresenter = activityComponent.dialogPresenter();
                        marketingPromptActivity.errorPresenter = activityComponent.errorPresenter();
                        marketingPromptActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        marketingPromptActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        marketingPromptActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        marketingPromptActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        marketingPromptActivity.prefsManager = activityComponent.deepLinkRouter();
                        marketingPromptActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        marketingPromptActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        marketingPromptActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    return;
                }
            // WhatsNewActivity gets only the eleven fields from isDebugBuild through
            // errorPresenter. It receives no sensorManager, authentication, navigator or later
            // common fields.
            case 6:
                {
                    WhatsNewActivity whatsNewActivity = (WhatsNewActivity) activity;
                    if (!whatsNewActivity.injected) {
                        whatsNewActivity.injected = true;
                        // The component must implement WhatsNewComponent and ActivityComponent;
                        // the getClass() call below catches a null before any field is written.
                        ActivityComponent activityComponent = (ActivityComponent) ((WhatsNewComponent) whatsNewActivity.generatedComponent());
                        activityComponent.getClass();
                        whatsNewActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        whatsNewActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        whatsNewActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        whatsNewActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        whatsNewActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        whatsNewActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        whatsNewActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        whatsNewActivity.activityTracker = activityComponent.activityTracker();
                        whatsNewActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        whatsNewActivity.dialogPresenter = activityComponent.dialogPresenter();
                        whatsNewActivity.errorPresenter = activityComponent.errorPresenter();
                    }
                    return;
                }
            case 7:
                {
                    // Case 7 expects SelriNiaPaymentActivity and injects the full common set
                    // without braintreePaymentHandler.
                    SelriNiaPaymentActivity selriNiaPaymentActivity = (SelriNiaPaymentActivity) activity;
                    if (!selriNiaPaymentActivity.injected) {
                        selriNiaPaymentActivity.injected = true;
                        // Requires SelriNiaPaymentComponent and ActivityComponent on the same
                        // component object.
                        ActivityComponent activityComponent = (ActivityComponent) ((SelriNiaPaymentComponent) selriNiaPaymentActivity.generatedComponent());
                        activityComponent.getClass();
                        selriNiaPaymentActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        selriNiaPaymentActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        selriNiaPaymentActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        selriNiaPaymentActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        selriNiaPaymentActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        selriNiaPaymentActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        selriNiaPaymentActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        selriNiaPaymentActivity.activityTracker = activityComponent.activityTracker();
                        selriNiaPaymentActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        selriNiaPaymentActivity.dialogPresenter = activityComponent.dialogPresenter();
                        selriNiaPaymentActivity.errorPresenter = activityComponent.errorPresenter();
                        selriNiaPaymentActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        selriNiaPaymentActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        selriNiaPaymentActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        selriNiaPaymentActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        selriNiaPaymentActivity.prefsManager = activityComponent.deepLinkRouter();
                        selriNiaPaymentActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        selriNiaPaymentActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        selriNiaPaymentActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    return;
                }
            // DirectDebitActivity gets the full common set and no extras. Its component must
            // implement DirectDebitComponent, a different interface from the
            // DirectDebitPaymentComponent used for id 21.
            case 8:
                {
                    DirectDebitActivity directDebitActivity = (DirectDebitActivity) activity;
                    if (!directDebitActivity.injected) {
                        directDebitActivity.injected = true;
                        ActivityComponent activityComponent = (ActivityComponent) ((DirectDebitComponent) directDebitActivity.generatedComponent());
                        activityComponent.getClass();
                        directDebitActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        directDebitActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        directDebitActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        directDebitActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        directDebitActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        directDebitActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        directDebitActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        directDebitActivity.activityTracker = activityComponent.activityTracker();
                        directDebitActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        directDebitActivity.dialogPresenter = activityComponent.dialogPresenter();
                        directDebitActivity.errorPresenter = activityComponent.errorPresenter();
                        directDebitActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        directDebitActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        directDebitActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        directDebitActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        directDebitActivity.prefsManager = activityComponent.deepLinkRouter();
                        directDebitActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        directDebitActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        directDebitActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    return;
                }
            // AccountActivity gets the full common set, then three more fields from activity-level
            // providers: analyticsHelper, accountNavigationHandler and accountScreenActionHandler.
            // Finally it asks the main-screen navigation handler provider for its value.
            case 9:
                {
                    AccountActivity accountActivity = (AccountActivity) activity;
                    if (!accountActivity.injected) {
                        accountActivity.injected = true;
                        // The component must implement AccountComponent and ActivityComponent. All
                        // four extras below are read from activityComponent, none from
                        // appComponent.
                        ActivityComponent activityComponent = (ActivityComponent) ((AccountComponent) accountActivity.generatedComponent());
                        activityComponent.getClass();
                        accountActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        accountActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        accountActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        accountActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        accountActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        accountActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        accountActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        accountActivity.activityTracker = activityComponent.activityTracker();
                        accountActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        accountActivity.dialogPresenter = activityComponent.dialogPresenter();
                        accountActivity.errorPresenter = activityComponent.errorPresenter();
                        accountActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        accountActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        accountActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        accountActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        accountActivity.prefsManager = activityComponent.deepLinkRouter();
                        accountActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        accountActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        accountActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                        // analyticsHelper is filled from a launcher provider whose name does not
                        // match the field. Search for the provider name as well as the field when
                        // tracing this value.
                        accountActivity.analyticsHelper = (feedback.UsabillaLauncher) activityComponent.usabillaLauncherProvider.get();
                        // accountNavigationHandler holds a HomeNavigator from
                        // homeNavigatorProvider. It is a separate value from navigationHandler and
                        // globalNavigationHandler, which the common set assigns above.
                        accountActivity.accountNavigationHandler = (HomeNavigator) activityComponent.homeNavigatorProvider.get();
                        // accountScreenActionHandler is typed with the imported
                        // app.benefits.header.ActionHandler. Case 28 casts to a different
                        // ActionHandler type and has to name it in full.
                        accountActivity.accountScreenActionHandler = (ActionHandler) activityComponent.actionHandlerProvider.get();
                        MainScreenNavigationHandler mainScreenNavigationHandler = (MainScreenNavigationHandler) activityComponent.mainScreenNavigationHandlerProvider.get();
                    }
                    return;
                }
            // ClaimSubmissionActivity gets the full common set. After capabilityProvider it also
            // asks the scanFlowLauncher and claimFilePicker activity-level providers for their
            // values.
            case 10:
                {
                    ClaimSubmissionActivity claimSubmissionActivity = (ClaimSubmissionActivity) activity;
                    if (!claimSubmissionActivity.injected) {
                        claimSubmissionActivity.injected = true;
                        // The component must implement ClaimSubmissionComponent and
                        // ActivityComponent; it is a different interface from the ClaimComponent
                        // that case 1 requires.
                        ActivityComponent activityComponent = (ActivityComponent) ((ClaimSubmissionComponent) claimSubmissionActivity.generatedComponent());
                        activityComponent.getClass();
                        claimSubmissionActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        claimSubmissionActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        claimSubmissionActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        claimSubmissionActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        claimSubmissionActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        claimSubmissionActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        claimSubmissionActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        claimSubmissionActivity.activityTracker = activityComponent.activityTracker();
                        claimSubmissionActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        claimSubmissionActivity.dialogPresenter = activityComponent.dialogPresenter();
                        claimSubmissionActivity.errorPresenter = activityComponent.errorPresenter();
                        claimSubmissionActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        claimSubmissionActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        claimSubmissionActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        claimSubmissionActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        claimSubmissionActivity.prefsManager = activityComponent.deepLinkRouter();
                        claimSubmissionActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        claimSubmissionActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        claimSubmissionActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                        ScanFlowLauncher scanFlowLauncher = (ScanFlowLauncher) activityComponent.scanFlowLauncherProvider.get();
                        ClaimFilePicker claimFilePicker = (ClaimFilePicker) activityComponent.claimFilePickerProvider.get();
                    }
                    return;
                }
            case 11:
                {
                    // Case 11 expects FenraVelActivity and injects the full common set.
                    FenraVelActivity fenraVelActivity = (FenraVelActivity) activity;
                    if (!fenraVelActivity.injected) {
                        fenraVelActivity.injected = true;
                        // Requires FenraVelComponent and ActivityComponent on the same component
                        // object.
                        ActivityComponent activityComponent = (ActivityComponent) ((FenraVelComponent) fenraVelActivity.generatedComponent());
                        activityComponent.getClass();
                        fenraVelActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        fenraVelActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        fenraVelActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        fenraVelActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        fenraVelActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        fenraVelActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        fenraVelActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        fenraVelActivity.activityTracker = activityComponent.activityTracker();
                        fenraVelActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        fenraVelActivity.dialogPresenter = activityComponent.dialogPresenter();
                        fenraVelActivity.errorPresenter = activityComponent.errorPresenter();
                        fenraVelActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        fenraVelActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        fenraVelActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        fenraVelActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        fenraVelActivity.prefsManager = activityComponent.deepLinkRouter();
                        fenraVelActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        fenraVelActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        fenraVelActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    return;
                }
            // WebViewActivity gets the eleven-field set only. Its component must implement
            // WebViewComponent and ActivityComponent, as the next casts require.
            case 12:
                {
                    WebViewActivity webViewActivity = (WebViewActivity) activity;
                    if (!webViewActivity.injected) {
                        webViewActivity.injected = true;
                        ActivityComponent activityComponent = (ActivityComponent) ((WebViewComponent) webViewActivity.generatedComponent());
                        activityComponent.getClass();
                        webViewActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        webViewActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        webViewActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        webViewActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        webViewActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        webViewActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        webViewActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        webViewActivity.activityTracker = activityComponent.activityTracker();
                        webViewActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        webViewActivity.dialogPresenter = activityComponent.dialogPresenter();
                        // WebViewActivity receives only the common fields up to errorPresenter,
                        // unlike FenraVelActivity (11) and FenraVelV2Activity (13), which get
                        // the full set.
                        webViewActivity.errorPresenter = activityComponent.errorPresenter();
                    }
                    return;
                }
            case 13:
                {
                    // Case 13 expects FenraVelV2Activity and injects the full common set. It is
                    // separate from FenraVelActivity under id 11.
                    FenraVelV2Activity fenraVelV2Activity = (FenraVelV2Activity) activity;
                    if (!fenraVelV2Activity.injected) {
                        fenraVelV2Activity.injected = true;
                        // Requires FenraVelV2Component and ActivityComponent on the same
                        // component object.
                        ActivityComponent activityComponent = (ActivityComponent) ((FenraVelV2Component) fenraVelV2Activity.generatedComponent());
                        activityComponent.getClass();
                        fenraVelV2Activity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        fenraVelV2Activity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        fenraVelV2Activity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        fenraVelV2Activity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        fenraVelV2Activity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        fenraVelV2Activity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        fenraVelV2Activity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        fenraVelV2Activity.activityTracker = activityComponent.activityTracker();
                        fenraVelV2Activity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        fenraVelV2Activity.dialogPresenter = activityComponent.dialogPresenter();
                        fenraVelV2Activity.errorPresenter = activityComponent.errorPresenter();
                        fenraVelV2Activity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        fenraVelV2Activity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        fenraVelV2Activity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        fenraVelV2Activity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        fenraVelV2Activity.prefsManager = activityComponent.deepLinkRouter();
                        fenraVelV2Activity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        fenraVelV2Activity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        fenraVelV2Activity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    return;
                }
            // NibbyActivity gets exactly the full common set. Its component must implement
            // NibbyComponent and ActivityComponent.
            case 14:
                {
                    NibbyActivity nibbyActivity = (NibbyActivity) activity;
                    if (!nibbyActivity.injected) {
                        nibbyActivity.injected = true;
                        ActivityComponent activityComponent = (ActivityComponent) ((NibbyComponent) nibbyActivity.generatedComponent());
                        activityComponent.getClass();
                        nibbyActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        nibbyActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        nibbyActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        nibbyActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        nibbyActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        nibbyActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        nibbyActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        nibbyActivity.activityTracker = activityComponent.activityTracker();
                        nibbyActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        nibbyActivity.dialogPresenter = activityComponent.dialogPresenter();
                        nibbyActivity.errorPresenter = activityComponent.errorPresenter();
                        nibbyActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        nibbyActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        nibbyActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        nibbyActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        nibbyActivity.prefsManager = activityComponent.deepLinkRouter();
                        nibbyActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        nibbyActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        nibbyActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                    }
                    return;
                }
            // MakePaymentActivity gets the full common set, then braintreeHelper from an app-level
            // provider after capabilityProvider.
            case 15:
                {
                    MakePaymentActivity makePaymentActivity = (MakePaymentActivity) activity;
                    if (!makePaymentActivity.injected) {
                        makePaymentActivity.injected = true;
                        // The component must implement MakePaymentComponent and ActivityComponent;
                        // a null passes both casts and fails at the getClass() call below.
                        ActivityComponent activityComponent = (ActivityComponent) ((MakePaymentComponent) makePaymentActivity.generatedComponent());
                        activityComponent.getClass();
                        makePaymentActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        makePaymentActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        makePaymentActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        makePaymentActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        makePaymentActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        makePaymentActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        makePaymentActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        makePaymentActivity.activityTracker = activityComponent.activityTracker();
                        makePaymentActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        makePaymentActivity.dialogPresenter = activityComponent.dialogPresenter();
                        makePaymentActivity.errorPresenter = activityComponent.errorPresenter();
                        makePaymentActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        makePaymentActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        makePaymentActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        makePaymentActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        makePaymentActivity.prefsManager = activityComponent.deepLinkRouter();
                        makePaymentActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        makePaymentActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        makePaymentActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                        // This extra comes from appComponent, so it is resolved in the app-wide
                        // graph like analyticsTracker and memberRepository, not from the
                        // activity-level providers.
                        makePaymentActivity.braintreeHelper = (BraintreePaymentHandler) appComponent.braintreePaymentHandlerProvider.get();
                    }
                    return;
                }
            // ExtendCoverActivity gets the full common set plus braintreeHelper, the same pattern
            // as case 15.
            case 16:
                {
                    ExtendCoverActivity extendCoverActivity = (ExtendCoverActivity) activity;
                    if (!extendCoverActivity.injected) {
                        extendCoverActivity.injected = true;
                        // Here the screen interface is ExtendCoverNavigation rather than a type
                        // ending in Component. The object from generatedComponent() must implement
                        // it as well as ActivityComponent, or a cast throws ClassCastException.
                        ActivityComponent activityComponent = (ActivityComponent) ((ExtendCoverNavigation) extendCoverActivity.generatedComponent());
                        activityComponent.getClass();
                        extendCoverActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                        AppComponent appComponent = activityComponent.appComponent;
                        extendCoverActivity.analyticsTracker = (AnalyticsTracker) appComponent.analyticsTrackerProvider.get();
                        extendCoverActivity.androidResources = (AndroidResources) appComponent.androidResourcesProvider.get();
                        AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent.appUpdateDataSourceProvider.get();
                        extendCoverActivity.appUpdateManager = (AppUpdateManager) appComponent.appUpdateManagerProvider.get();
                        extendCoverActivity.appDataManager = (AppDataManager) appComponent.appDataManagerProvider.get();
                        extendCoverActivity.featureFlagStore = (FeatureFlagStore) appComponent.featureFlagStoreProvider.get();
                        extendCoverActivity.windowInputMode = (WindowInputMode) activityComponent.windowInputModeProvider.get();
                        extendCoverActivity.activityTracker = activityComponent.activityTracker();
                        extendCoverActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent.lazyClaimWorkflowHolderProvider.get();
                        extendCoverActivity.dialogPresenter = activityComponent.dialogPresenter();
                        extendCoverActivity.errorPresenter = activityComponent.errorPresenter();
                        extendCoverActivity.sensorManager = (SensorManager) appComponent.sensorManagerProvider.get();
                        extendCoverActivity.authentication = (Authentication) appComponent.authenticationProvider.get();
                        extendCoverActivity.navigator = (Navigator) activityComponent.navigatorProvider.get();
                        extendCoverActivity.memberRepository = (MemberRepository) appComponent.memberRepositoryProvider.get();
                        extendCoverActivity.prefsManager = activityComponent.deepLinkRouter();
                        extendCoverActivity.navigationHandler = (NavigationHandler) activityComponent.navigationHandlerProvider.get();
                        extendCoverActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent.globalNavigationHandlerProvider.get();
                        FileChooser fileChooser = (FileChooser) activityComponent.fileChooserProvider.get();
                        extendCoverActivity.capabilityProvider = (CapabilityProvider) appComponent.capabilityProviderProvider.get();
                        extendCoverActivity.braintreeHelper = (BraintreePaymentHandler) appComponent.braintreePaymentHandlerProvider.get();
                    }
                    return;
                }
            // Cases 17 to 19 and 21 to 28 pass the context to a private helper, which runs the
            // same cast, guard and assignment pattern as the inline cases.
            case 17:
                injectAgrUpdateActivity(context);
                return;
            // Id 18 selects DebugMenuActivity, whose helper writes no fields on the activity and
            // only marks it injected.
            case 18:
                injectDebugMenuActivity(context);
                return;
            // Id 19 selects AppErrorActivity, which gets the common set only as far as
            // sensorManager.
            case 19:
                injectAppErrorActivity(context);
                return;
            // Id 20 assigns no fields. The branch marks the activity injected and checks that its
            // component is a non-null LabelsComponent.
            case 20:
                {
                    TealiumTraceActivity tealiumTraceActivity = (TealiumTraceActivity) activity;
                    if (!tealiumTraceActivity.injected) {
                        // After the flag is set, the component is cast to LabelsComponent and
                        // getClass() is called on it. A null component throws NullPointerException
                        // and a component of another type throws ClassCastException; otherwise
                        // nothing else happens.
                        tealiumTraceActivity.injected = true;
                        ((LabelsComponent) tealiumTraceActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            case 21:
                // Id 21 selects DirectDebitPaymentActivity, whose helper adds one payment-related
                // field from appComponent after the common set.
                injectDirectDebitPaymentActivity(context);
                return;
            case 22:
                // Id 22 selects AppHopsActivity, whose helper adds requestFactory and a second
                // fileChooser read.
                injectAppHopsActivity(context);
                return;
            case 23:
                // Id 23 selects AuthActivity, which stores the navigator under
                // authFlowScreenNavigator.
                injectAuthActivity(context);
                return;
            case 24:
                // Id 24 selects NibCardPaymentActivity, which gets only the eleven-field set.
                injectNibCardPaymentActivity(context);
                return;
            case 25:
                // Id 25 selects AlvoNixActivity, which gets the single webLinkHandler field.
                injectAlvoNixActivity(context);
                return;
            case 26:
                // Id 26 selects AllAlertsActivity, whose helper stops at errorPresenter, like case
                // 24.
                injectAllAlertsActivity(context);
                return;
            case 27:
                // Id 27 selects FeedModalCardActivity, which gets the full common set with no
                // extras.
                injectFeedModalCardActivity(context);
                return;
            case 28:
                // Id 28 selects SwitchboardActivity, which adds switchboardNavigator after the
                // common set.
                injectSwitchboardActivity(context);
                return;
            // Reached for any id outside 0 to 28. It casts the activity to AppCompatActivity, so
            // an activity of another class fails with ClassCastException here.
            default:
                {
                    // Sets up the AppCompat delegate and consumes its saved state.
                    androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) activity;
                    // getDelegate() returns the activity's AppCompatDelegate. The two calls below
                    // must run on it in this order before the activity inflates views.
                    androidx.appcompat.app.AppCompatDelegate delegate = appCompatActivity.getDelegate();
                    // Installs the delegate's view factory on the activity's layout inflater
                    // before onCreate. Layouts inflated later then go through the AppCompat
                    // factory.
                    delegate.installViewFactory();
                    // Takes the bundle saved under "androidx:appcompat" out of the registry.
                    // Consuming removes it, so a second call for the same key returns null. On a
                    // fresh start with no saved state the result is also null.
                    android.os.Bundle restored = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                    // Passes the restored bundle, or null, to the delegate's onCreate. The
                    // delegate can then rebuild its state, such as the night mode it had saved,
                    // before the activity's own creation continues.
                    delegate.onCreate(restored);
                    return;
                }
        }
    }
}
