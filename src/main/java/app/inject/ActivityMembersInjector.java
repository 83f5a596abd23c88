/*
 * Fills the dependency fields of a set of activities from a dependency graph, choosing the
 * activity type by an integer kind. Each instance pairs one activity with its kind and acts as an
 * androidx context-available listener. When the callback fires, the switch casts the activity to
 * the chosen type and returns at once if its injected flag is already set. Otherwise it sets the
 * flag, reads an ActivityComponent from the activity's generatedComponent(), and copies values
 * from that component and the AppComponent it holds into the activity's fields. Most branches
 * share one leading block of fields and then add the fields their own activity declares.
 */
package app.inject;

import app.ui.NfcAvailability;
import app.ui.WindowInputMode;

import app.priterix.MemberRepository;
import app.priterix.AppDataManager;
import app.priterix.PriteRixStore;

import app.mobile.core.features.whatsnew.WhatsNewPersistence;

import app.resource.AndroidResources;

import app.auth.flow.AppUpdateDataSource;
import app.auth.flow.FeatureFlagStore;

import app.claims.setup.LazyClaimWorkflowHolder;

import app.benefits.header.AnalyticsTracker;
import app.benefits.header.LogoutRedirectOAuthActivity_GeneratedInjector;
import app.benefits.header.AuthRequest;
import app.benefits.header.NavigationHandler;
import app.benefits.header.Redirect0AuthComponent;

import app.benefits.detail.BenefitDetailEntryPoint;

import app.card.NewOrderCardEntryPoint;

import app.handoff.HandOffNonceEntryPoint;

import app.inbox.InboxMessageEntryPoint;

import app.logout.LogoutConfirmationActivity_GeneratedInjector;
import app.logout.LogoutActivityEntryPoint;

import app.security.SecurityActivityEntryPoint;

import app.splash.SplashScreen_GeneratedInjector;

import app.di.AppComponent;
import app.di.ActivityComponent;
import app.di.BaseAppInterface;

import app.navigation5.Navigator;

import app.navigation4.MainActivityEntryPoint;
import app.navigation4.GlobalNavigationHandler;

import app.config.AuthConfigReader;
import app.config.CapabilityProvider;
import app.config.NotificationCapabilityProvider;

import app.account.menu.HomeNavigator;

import app.webview.filechooser.FileChooser;

import app.feed.ui.MainScreenNavigationHandler;

import app.auth0.IncludedLayouts;

import items.ContactParcel;

import feedback.UsabillaLauncher;

import androidx.activity.ComponentActivity;

import android.content.SharedPreferences;
import android.hardware.SensorManager;

import au.com.valdevan.common.LogoutRedirectOAuthActivity;
import au.com.valdevan.common.Redirect0AuthActivity;
import au.com.valdevan.domain.model.Authentication;
import au.com.valdevan.features.authentication.ui.fastauthsetup.DradaRiaActivity;
import au.com.valdevan.features.authentication.ui.logout.LogoutActivity;
import au.com.valdevan.features.authentication.ui.logout.LogoutConfirmationActivity;
import au.com.valdevan.features.benefits.ui.benefitDetail.BenefitDetailActivity;
import au.com.valdevan.features.card.ui.NewOrderCardActivity;
import au.com.valdevan.features.handoffnonce.ui.HandOffNonceLoadingActivity;
import au.com.valdevan.features.inbox.ui.InboxMessageActivity;
import au.com.valdevan.features.main.MainActivity;
import au.com.valdevan.features.mycover.studentextension.ExtendCoverPreferences;
import au.com.valdevan.features.security.ui.SecurityActivity;
import au.com.valdevan.features.splash.SplashScreen;

import kotlin.text.StringsKt;

/** Injects the members of the activity selected by {@code kind}, once per activity. */
public final class ActivityMembersInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Picks the switch branch. Values 0 through 10 each name one activity type, and any other
     * value, negatives included, falls to the default MainActivity branch. The kind must match the
     * runtime class of target, because every branch casts target without checking and a mismatch
     * throws ClassCastException.
     */
    public final int kind;
    /**
     * The activity whose fields are filled. The callback works only on this object and never on
     * the Context it is handed.
     */
    public final ComponentActivity target;

    /**
     * Only stores both values. Nothing is checked or injected until onContextAvailable runs, so a
     * kind that does not match target fails only at that point.
     */
    public ActivityMembersInjector(ComponentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch for kind against target and ignores the Context argument. The injected flag
     * lives on the activity, so once it is set, any later callback for that activity returns
     * before touching a field, even one made through a new injector. The flag is set before any
     * field is filled. If a provider throws partway through, the flag stays true and later calls
     * do not retry the remaining fields.
     */
    @Override
    public final void onContextAvailable(android.content.Context instance) {
        // Kind 3 takes the SecurityActivity branch and fills only the eleven shared fields. Kind
        // 42, or -1, reaches default and fills thirty MainActivity fields.
        switch (kind) {
            case 0:
                // Case 0 fills the eleven fields that most branches share. It then stores the
                // sessionManager binding, cast to Navigator, in the field named preferenceStore.
                final DradaRiaActivity dradaRiaActivity = (DradaRiaActivity) target;
                if (dradaRiaActivity.injected) {
                    return;
                }
                // The flag is set before the component is read, so any repeat call for this
                // activity stops at the check above.
                dradaRiaActivity.injected = true;
                // The object from generatedComponent() is cast first to this activity's
                // entry-point type and then to ActivityComponent. It must implement both types, or
                // one of the casts throws ClassCastException.
                final DradaRiaActivityEntryPoint dradaRiaActivityGeneratedComponent =
                (DradaRiaActivityEntryPoint)
                dradaRiaActivity.generatedComponent();
                final ActivityComponent activityComponent0 =
                (ActivityComponent) dradaRiaActivityGeneratedComponent;
                // Compares two fixed literals ignoring case. They differ, so isDebugBuild is set
                // to false here and in every other branch that sets it.
                dradaRiaActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                // App-wide bindings such as analyticsTracker are read from the AppComponent that
                // the activity component holds. Per-activity ones, such as
                // dialogueManagerCallback, sessionManager and the create methods, come from the
                // activity component itself.
                final AppComponent appComponent0 = activityComponent0.appComponent;
                dradaRiaActivity.analyticsTracker = (AnalyticsTracker) appComponent0.analyticsTracker.get();
                dradaRiaActivity.androidResources = (AndroidResources) appComponent0.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource = (AppUpdateDataSource) appComponent0.appUpdateDataSource.get();
                dradaRiaActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent0.appUpdateManager.get();
                dradaRiaActivity.appDataManager = (AppDataManager) appComponent0.appDataManager.get();
                dradaRiaActivity.featureFlagStore = (FeatureFlagStore) appComponent0.featureFlagStore.get();
                // The dialogueManagerCallback binding, cast to WindowInputMode, fills
                // windowInputMode. Every branch that fills this field uses the same pairing.
                dradaRiaActivity.windowInputMode = (WindowInputMode) activityComponent0.dialogueManagerCallback.get();
                // The create methods are called directly, not through a provider's get(). Each
                // injection calls each of them at most once per branch.
                dradaRiaActivity.activityTracker = activityComponent0.createActivityHelper();
                dradaRiaActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent0.lazyClaimWorkflowHolder.get();
                // createCrashReporter's result fills dialogPresenter, and createNavigator's fills
                // errorPresenter. All eleven shared-block branches keep this pairing.
                dradaRiaActivity.dialogPresenter = activityComponent0.createCrashReporter();
                dradaRiaActivity.errorPresenter = activityComponent0.createNavigator();
                // Cases 1 and 2 store this same sessionManager binding as authFlowScreenNavigator,
                // and cases 4, 7, 9, 10 and the default store it as navigator.
                dradaRiaActivity.preferenceStore = (Navigator) activityComponent0.sessionManager.get();
                return;
            case 1:
                // Case 1 skips the shared block and does not set isDebugBuild. LogoutActivity
                // receives only authentication, a snack-bar helper, the sessionManager navigator
                // and the AuthConfigReader binding.
                final LogoutActivity logoutActivity = (LogoutActivity) target;
                if (logoutActivity.injected) {
                    return;
                }
                logoutActivity.injected = true;
                final LogoutActivityEntryPoint logoutActivityGeneratedComponent =
                (LogoutActivityEntryPoint)
                logoutActivity.generatedComponent();
                final ActivityComponent activityComponent1 =
                (ActivityComponent) logoutActivityGeneratedComponent;
                final AppComponent appComponent1 = activityComponent1.appComponent;
                logoutActivity.authentication = (Authentication) appComponent1.authentication.get();
                final SharedPreferences preferences = (SharedPreferences) appComponent1.preferences.get();
                // The result of createCrashReporter, which other branches store as
                // dialogPresenter, is stored here as snackBarHelper.
                logoutActivity.snackBarHelper = activityComponent1.createCrashReporter();
                logoutActivity.authFlowScreenNavigator = (Navigator) activityComponent1.sessionManager.get();
                logoutActivity.authConfigProvider = (AuthConfigReader) appComponent1.authConfigReader.get();
                return;
            case 2:
                // Case 2 fills the shared block and then, as case 1 does, stores the
                // sessionManager binding as authFlowScreenNavigator.
                final LogoutConfirmationActivity logoutConfirmationActivity = (LogoutConfirmationActivity) target;
                if (logoutConfirmationActivity.injected) {
                    return;
                }
                logoutConfirmationActivity.injected = true;
                final LogoutConfirmationActivity_GeneratedInjector logoutConfirmationActivityGeneratedComponent =
                (LogoutConfirmationActivity_GeneratedInjector)
                logoutConfirmationActivity.generatedComponent();
                final ActivityComponent activityComponent2 =
                (ActivityComponent) logoutConfirmationActivityGeneratedComponent;
                logoutConfirmationActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent2 = activityComponent2.appComponent;
                logoutConfirmationActivity.analyticsTracker = (AnalyticsTracker) appComponent2.analyticsTracker.get();
                logoutConfirmationActivity.androidResources = (AndroidResources) appComponent2.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource0 = (AppUpdateDataSource) appComponent2.appUpdateDataSource.get();
                logoutConfirmationActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent2.appUpdateManager.get();
                logoutConfirmationActivity.appDataManager = (AppDataManager) appComponent2.appDataManager.get();
                logoutConfirmationActivity.featureFlagStore = (FeatureFlagStore) appComponent2.featureFlagStore.get();
                logoutConfirmationActivity.windowInputMode = (WindowInputMode) activityComponent2.dialogueManagerCallback.get();
                logoutConfirmationActivity.activityTracker = activityComponent2.createActivityHelper();
                logoutConfirmationActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent2.lazyClaimWorkflowHolder.get();
                logoutConfirmationActivity.dialogPresenter = activityComponent2.createCrashReporter();
                logoutConfirmationActivity.errorPresenter = activityComponent2.createNavigator();
                logoutConfirmationActivity.authFlowScreenNavigator = (Navigator) activityComponent2.sessionManager.get();
                return;
            case 3:
                // Case 3 fills only the shared block, so SecurityActivity gets no navigator,
                // authentication or repository fields.
                final SecurityActivity securityActivity = (SecurityActivity) target;
                if (securityActivity.injected) {
                    return;
                }
                securityActivity.injected = true;
                final SecurityActivityEntryPoint securityActivityGeneratedComponent =
                (SecurityActivityEntryPoint)
                securityActivity.generatedComponent();
                final ActivityComponent activityComponent3 =
                (ActivityComponent) securityActivityGeneratedComponent;
                securityActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent3 = activityComponent3.appComponent;
                securityActivity.analyticsTracker = (AnalyticsTracker) appComponent3.analyticsTracker.get();
                securityActivity.androidResources = (AndroidResources) appComponent3.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource1 = (AppUpdateDataSource) appComponent3.appUpdateDataSource.get();
                securityActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent3.appUpdateManager.get();
                securityActivity.appDataManager = (AppDataManager) appComponent3.appDataManager.get();
                securityActivity.featureFlagStore = (FeatureFlagStore) appComponent3.featureFlagStore.get();
                securityActivity.windowInputMode = (WindowInputMode) activityComponent3.dialogueManagerCallback.get();
                securityActivity.activityTracker = activityComponent3.createActivityHelper();
                securityActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent3.lazyClaimWorkflowHolder.get();
                securityActivity.dialogPresenter = activityComponent3.createCrashReporter();
                securityActivity.errorPresenter = activityComponent3.createNavigator();
                return;
            case 4:
                // Case 4 fills the shared block plus navigator, which comes from the
                // sessionManager binding of the activity component.
                final SplashScreen splashScreen = (SplashScreen) target;
                if (splashScreen.injected) {
                    return;
                }
                splashScreen.injected = true;
                final SplashScreen_GeneratedInjector splashScreenGeneratedComponent =
                (SplashScreen_GeneratedInjector)
                splashScreen.generatedComponent();
                final ActivityComponent activityComponent4 =
                (ActivityComponent) splashScreenGeneratedComponent;
                splashScreen.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent4 = activityComponent4.appComponent;
                splashScreen.analyticsTracker = (AnalyticsTracker) appComponent4.analyticsTracker.get();
                splashScreen.androidResources = (AndroidResources) appComponent4.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource2 = (AppUpdateDataSource) appComponent4.appUpdateDataSource.get();
                splashScreen.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent4.appUpdateManager.get();
                splashScreen.appDataManager = (AppDataManager) appComponent4.appDataManager.get();
                splashScreen.featureFlagStore = (FeatureFlagStore) appComponent4.featureFlagStore.get();
                splashScreen.windowInputMode = (WindowInputMode) activityComponent4.dialogueManagerCallback.get();
                splashScreen.activityTracker = activityComponent4.createActivityHelper();
                splashScreen.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent4.lazyClaimWorkflowHolder.get();
                splashScreen.dialogPresenter = activityComponent4.createCrashReporter();
                splashScreen.errorPresenter = activityComponent4.createNavigator();
                splashScreen.navigator = (Navigator) activityComponent4.sessionManager.get();
                return;
            case 5:
                // Case 5 fills only the shared block for LogoutRedirectOAuthActivity. Its
                // component must implement LogoutRedirectOAuthActivity_GeneratedInjector as well
                // as ActivityComponent.
                final LogoutRedirectOAuthActivity logoutRedirectOAuthActivity = (LogoutRedirectOAuthActivity) target;
                if (logoutRedirectOAuthActivity.injected) {
                    return;
                }
                logoutRedirectOAuthActivity.injected = true;
                final LogoutRedirectOAuthActivity_GeneratedInjector logoutRedirectOAuthActivityGeneratedComponent =
                (LogoutRedirectOAuthActivity_GeneratedInjector)
                logoutRedirectOAuthActivity.generatedComponent();
                final ActivityComponent activityComponent5 =
                (ActivityComponent) logoutRedirectOAuthActivityGeneratedComponent;
                logoutRedirectOAuthActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent5 = activityComponent5.appComponent;
                logoutRedirectOAuthActivity.analyticsTracker = (AnalyticsTracker) appComponent5.analyticsTracker.get();
                logoutRedirectOAuthActivity.androidResources = (AndroidResources) appComponent5.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource3 = (AppUpdateDataSource) appComponent5.appUpdateDataSource.get();
                logoutRedirectOAuthActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent5.appUpdateManager.get();
                logoutRedirectOAuthActivity.appDataManager = (AppDataManager) appComponent5.appDataManager.get();
                logoutRedirectOAuthActivity.featureFlagStore = (FeatureFlagStore) appComponent5.featureFlagStore.get();
                logoutRedirectOAuthActivity.windowInputMode = (WindowInputMode) activityComponent5.dialogueManagerCallback.get();
                logoutRedirectOAuthActivity.activityTracker = activityComponent5.createActivityHelper();
                logoutRedirectOAuthActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent5.lazyClaimWorkflowHolder.get();
                logoutRedirectOAuthActivity.dialogPresenter = activityComponent5.createCrashReporter();
                logoutRedirectOAuthActivity.errorPresenter = activityComponent5.createNavigator();
                return;
            case 6:
                // Case 6 fills the same shared block for Redirect0AuthActivity, whose component
                // must implement Redirect0AuthComponent as well as ActivityComponent.
                final Redirect0AuthActivity redirect0AuthActivity = (Redirect0AuthActivity) target;
                if (redirect0AuthActivity.injected) {
                    return;
                }
                redirect0AuthActivity.injected = true;
                final Redirect0AuthComponent redirect0AuthActivityGeneratedComponent =
                (Redirect0AuthComponent)
                redirect0AuthActivity.generatedComponent();
                final ActivityComponent activityComponent6 =
                (ActivityComponent) redirect0AuthActivityGeneratedComponent;
                redirect0AuthActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent6 = activityComponent6.appComponent;
                redirect0AuthActivity.analyticsTracker = (AnalyticsTracker) appComponent6.analyticsTracker.get();
                redirect0AuthActivity.androidResources = (AndroidResources) appComponent6.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource4 = (AppUpdateDataSource) appComponent6.appUpdateDataSource.get();
                redirect0AuthActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent6.appUpdateManager.get();
                redirect0AuthActivity.appDataManager = (AppDataManager) appComponent6.appDataManager.get();
                redirect0AuthActivity.featureFlagStore = (FeatureFlagStore) appComponent6.featureFlagStore.get();
                redirect0AuthActivity.windowInputMode = (WindowInputMode) activityComponent6.dialogueManagerCallback.get();
                redirect0AuthActivity.activityTracker = activityComponent6.createActivityHelper();
                redirect0AuthActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent6.lazyClaimWorkflowHolder.get();
                redirect0AuthActivity.dialogPresenter = activityComponent6.createCrashReporter();
                redirect0AuthActivity.errorPresenter = activityComponent6.createNavigator();
                return;
            case 7:
                // Case 7 starts the extended pattern that cases 9, 10 and the default repeat.
                // After the shared block it fills eight more fields: sensorManager,
                // authentication, navigator, memberRepository, prefsManager, navigationHandler,
                // globalNavigationHandler and capabilityProvider, nineteen in all.
                final BenefitDetailActivity benefitDetailActivity = (BenefitDetailActivity) target;
                if (benefitDetailActivity.injected) {
                    return;
                }
                benefitDetailActivity.injected = true;
                final BenefitDetailEntryPoint benefitDetailActivityGeneratedComponent =
                (BenefitDetailEntryPoint)
                benefitDetailActivity.generatedComponent();
                final ActivityComponent activityComponent7 =
                (ActivityComponent) benefitDetailActivityGeneratedComponent;
                benefitDetailActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent7 = activityComponent7.appComponent;
                benefitDetailActivity.analyticsTracker = (AnalyticsTracker) appComponent7.analyticsTracker.get();
                benefitDetailActivity.androidResources = (AndroidResources) appComponent7.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource5 = (AppUpdateDataSource) appComponent7.appUpdateDataSource.get();
                benefitDetailActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent7.appUpdateManager.get();
                benefitDetailActivity.appDataManager = (AppDataManager) appComponent7.appDataManager.get();
                benefitDetailActivity.featureFlagStore = (FeatureFlagStore) appComponent7.featureFlagStore.get();
                benefitDetailActivity.windowInputMode = (WindowInputMode) activityComponent7.dialogueManagerCallback.get();
                benefitDetailActivity.activityTracker = activityComponent7.createActivityHelper();
                benefitDetailActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent7.lazyClaimWorkflowHolder.get();
                benefitDetailActivity.dialogPresenter = activityComponent7.createCrashReporter();
                benefitDetailActivity.errorPresenter = activityComponent7.createNavigator();
                // The fields from here to capabilityProvider are the eight that the extended
                // branches add. sensorManager, authentication, memberRepository and
                // capabilityProvider come from the app component, and the rest come from the
                // activity component.
                benefitDetailActivity.sensorManager = (SensorManager) appComponent7.sensorManager.get();
                benefitDetailActivity.authentication = (Authentication) appComponent7.authentication.get();
                benefitDetailActivity.navigator = (Navigator) activityComponent7.sessionManager.get();
                benefitDetailActivity.memberRepository = (MemberRepository) appComponent7.memberRepository.get();
                // prefsManager is built by createPrefsManager() on the activity component instead
                // of being fetched from a provider.
                benefitDetailActivity.prefsManager = activityComponent7.createPrefsManager();
                // navigationHandler is filled from the preferencesStore binding and
                // globalNavigationHandler from the resourceProvider binding, each cast to the
                // field's type. If a bound object is of another type, the cast throws and the
                // remaining fields stay unset.
                benefitDetailActivity.navigationHandler = (NavigationHandler) activityComponent7.preferencesStore.get();
                benefitDetailActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent7.resourceProvider.get();
                final FileChooser benefitDetailViewModel = (FileChooser) activityComponent7.featureFlags.get();
                benefitDetailActivity.capabilityProvider = (CapabilityProvider) appComponent7.capabilityProvider.get();
                final HomeNavigator mainScreenNavigator = (HomeNavigator) activityComponent7.claimsRepository.get();
                return;
            case 8:
                // Case 8 only marks HandOffNonceLoadingActivity as injected and casts its
                // component to HandOffNonceEntryPoint. No field is assigned, so that cast is the
                // only check made on the component.
                final HandOffNonceLoadingActivity handOffNonceLoadingActivity = (HandOffNonceLoadingActivity) target;
                if (handOffNonceLoadingActivity.injected) {
                    return;
                }
                handOffNonceLoadingActivity.injected = true;
                final HandOffNonceEntryPoint handOffNonceLoadingActivityGeneratedComponent =
                (HandOffNonceEntryPoint)
                handOffNonceLoadingActivity.generatedComponent();
                return;
            case 9:
                // Case 9 fills the same nineteen fields as case 7, in the same order and from the
                // same bindings, for InboxMessageActivity.
                final InboxMessageActivity inboxMessageActivity = (InboxMessageActivity) target;
                if (inboxMessageActivity.injected) {
                    return;
                }
                inboxMessageActivity.injected = true;
                final InboxMessageEntryPoint inboxMessageActivityGeneratedComponent =
                (InboxMessageEntryPoint)
                inboxMessageActivity.generatedComponent();
                final ActivityComponent activityComponent8 =
                (ActivityComponent) inboxMessageActivityGeneratedComponent;
                inboxMessageActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent8 = activityComponent8.appComponent;
                inboxMessageActivity.analyticsTracker = (AnalyticsTracker) appComponent8.analyticsTracker.get();
                inboxMessageActivity.androidResources = (AndroidResources) appComponent8.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource6 = (AppUpdateDataSource) appComponent8.appUpdateDataSource.get();
                inboxMessageActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent8.appUpdateManager.get();
                inboxMessageActivity.appDataManager = (AppDataManager) appComponent8.appDataManager.get();
                inboxMessageActivity.featureFlagStore = (FeatureFlagStore) appComponent8.featureFlagStore.get();
                inboxMessageActivity.windowInputMode = (WindowInputMode) activityComponent8.dialogueManagerCallback.get();
                inboxMessageActivity.activityTracker = activityComponent8.createActivityHelper();
                inboxMessageActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent8.lazyClaimWorkflowHolder.get();
                inboxMessageActivity.dialogPresenter = activityComponent8.createCrashReporter();
                inboxMessageActivity.errorPresenter = activityComponent8.createNavigator();
                inboxMessageActivity.sensorManager = (SensorManager) appComponent8.sensorManager.get();
                inboxMessageActivity.authentication = (Authentication) appComponent8.authentication.get();
                inboxMessageActivity.navigator = (Navigator) activityComponent8.sessionManager.get();
                inboxMessageActivity.memberRepository = (MemberRepository) appComponent8.memberRepository.get();
                inboxMessageActivity.prefsManager = activityComponent8.createPrefsManager();
                inboxMessageActivity.navigationHandler = (NavigationHandler) activityComponent8.preferencesStore.get();
                inboxMessageActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent8.resourceProvider.get();
                final FileChooser inboxMessageViewModel = (FileChooser) activityComponent8.featureFlags.get();
                inboxMessageActivity.capabilityProvider = (CapabilityProvider) appComponent8.capabilityProvider.get();
                return;
            case 10:
                // Case 10 fills the same nineteen fields as case 7 for NewOrderCardActivity, again
                // in the same order and from the same bindings.
                final NewOrderCardActivity newOrderCardActivity = (NewOrderCardActivity) target;
                if (newOrderCardActivity.injected) {
                    return;
                }
                newOrderCardActivity.injected = true;
                final NewOrderCardEntryPoint newOrderCardActivityGeneratedComponent =
                (NewOrderCardEntryPoint)
                newOrderCardActivity.generatedComponent();
                final ActivityComponent activityComponent9 =
                (ActivityComponent) newOrderCardActivityGeneratedComponent;
                newOrderCardActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent9 = activityComponent9.appComponent;
                newOrderCardActivity.analyticsTracker = (AnalyticsTracker) appComponent9.analyticsTracker.get();
                newOrderCardActivity.androidResources = (AndroidResources) appComponent9.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource7 = (AppUpdateDataSource) appComponent9.appUpdateDataSource.get();
                newOrderCardActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent9.appUpdateManager.get();
                newOrderCardActivity.appDataManager = (AppDataManager) appComponent9.appDataManager.get();
                newOrderCardActivity.featureFlagStore = (FeatureFlagStore) appComponent9.featureFlagStore.get();
                newOrderCardActivity.windowInputMode = (WindowInputMode) activityComponent9.dialogueManagerCallback.get();
                newOrderCardActivity.activityTracker = activityComponent9.createActivityHelper();
                newOrderCardActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent9.lazyClaimWorkflowHolder.get();
                newOrderCardActivity.dialogPresenter = activityComponent9.createCrashReporter();
                newOrderCardActivity.errorPresenter = activityComponent9.createNavigator();
                newOrderCardActivity.sensorManager = (SensorManager) appComponent9.sensorManager.get();
                newOrderCardActivity.authentication = (Authentication) appComponent9.authentication.get();
                newOrderCardActivity.navigator = (Navigator) activityComponent9.sessionManager.get();
                newOrderCardActivity.memberRepository = (MemberRepository) appComponent9.memberRepository.get();
                newOrderCardActivity.prefsManager = activityComponent9.createPrefsManager();
                newOrderCardActivity.navigationHandler = (NavigationHandler) activityComponent9.preferencesStore.get();
                newOrderCardActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent9.resourceProvider.get();
                final FileChooser newOrderCardViewModel = (FileChooser) activityComponent9.featureFlags.get();
                newOrderCardActivity.capabilityProvider = (CapabilityProvider) appComponent9.capabilityProvider.get();
                return;
            default:
                // Any kind outside 0 to 10 lands here, so target must then be a MainActivity. This
                // branch fills the nineteen fields of case 7 and then eleven more, thirty in all.
                final MainActivity mainActivity = (MainActivity) target;
                if (mainActivity.injected) {
                    return;
                }
                mainActivity.injected = true;
                final MainActivityEntryPoint mainActivityGeneratedComponent =
                (MainActivityEntryPoint)
                mainActivity.generatedComponent();
                final ActivityComponent activityComponent10 =
                (ActivityComponent) mainActivityGeneratedComponent;
                mainActivity.isDebugBuild = StringsKt.equals("release", "debug", true);
                final AppComponent appComponent10 = activityComponent10.appComponent;
                mainActivity.analyticsTracker = (AnalyticsTracker) appComponent10.analyticsTracker.get();
                mainActivity.androidResources = (AndroidResources) appComponent10.androidResources.get();
                final AppUpdateDataSource appUpdateDataSource8 = (AppUpdateDataSource) appComponent10.appUpdateDataSource.get();
                mainActivity.appUpdateManager = (com.google.android.play.core.appupdate.AppUpdateManager) appComponent10.appUpdateManager.get();
                mainActivity.appDataManager = (AppDataManager) appComponent10.appDataManager.get();
                mainActivity.featureFlagStore = (FeatureFlagStore) appComponent10.featureFlagStore.get();
                mainActivity.windowInputMode = (WindowInputMode) activityComponent10.dialogueManagerCallback.get();
                mainActivity.activityTracker = activityComponent10.createActivityHelper();
                mainActivity.lazyClaimWorkflowHolder = (LazyClaimWorkflowHolder) appComponent10.lazyClaimWorkflowHolder.get();
                mainActivity.dialogPresenter = activityComponent10.createCrashReporter();
                mainActivity.errorPresenter = activityComponent10.createNavigator();
                mainActivity.sensorManager = (SensorManager) appComponent10.sensorManager.get();
                mainActivity.authentication = (Authentication) appComponent10.authentication.get();
                mainActivity.navigator = (Navigator) activityComponent10.sessionManager.get();
                mainActivity.memberRepository = (MemberRepository) appComponent10.memberRepository.get();
                mainActivity.prefsManager = activityComponent10.createPrefsManager();
                mainActivity.navigationHandler = (NavigationHandler) activityComponent10.preferencesStore.get();
                mainActivity.globalNavigationHandler = (GlobalNavigationHandler) activityComponent10.resourceProvider.get();
                final FileChooser mainAppFeatureViewModel = (FileChooser) activityComponent10.featureFlags.get();
                mainActivity.capabilityProvider = (CapabilityProvider) appComponent10.capabilityProvider.get();
                // The fields from here on are filled only for MainActivity: NFC availability,
                // cover-extension preferences, what's-new persistence, and the services built
                // further down.
                mainActivity.nfcHelper = (NfcAvailability) appComponent10.nfcAvailability.get();
                mainActivity.extendCoverPersistence = (ExtendCoverPreferences) appComponent10.extendCoverPreferences.get();
                // A new WhatsNewPersistence is built on each injection around the preferences
                // binding. The same binding is read again further down.
                mainActivity.whatsNewPersistence = new WhatsNewPersistence((SharedPreferences) appComponent10.preferences.get());
                // These locals read the appInterface and paymentRepository bindings, casting each
                // to the declared type. A binding of another type throws here, before the later
                // fields are filled.
                final BaseAppInterface mainActivityFragmentProvider = (BaseAppInterface) appComponent10.appInterface.get();
                final UsabillaLauncher mainActivityViewModel = (UsabillaLauncher) activityComponent10.paymentRepository.get();
                // IncludedLayouts is constructed here rather than fetched. It takes the
                // contactParcel binding, the scope that AppComponent.provideIoScope returns for
                // this app component, and the kotlinx coroutines IO dispatcher. Each injection
                // that gets this far creates a new instance.
                final IncludedLayouts mainScreenCallbackService = new IncludedLayouts((ContactParcel) appComponent10.contactParcel.get(), AppComponent.provideIoScope(appComponent10), kotlinx.coroutines.Dispatchers.getIO());
                mainActivity.callbackService = mainScreenCallbackService;
                final SharedPreferences pushTokenPreference = (SharedPreferences) appComponent10.preferences.get();
                // json receives the kotlinx.serialization Json binding from the app component, and
                // priteRixPersistence receives the PriteRixStore binding.
                mainActivity.json = (kotlinx.serialization.json.Json) appComponent10.json.get();
                mainActivity.priteRixPersistence = (PriteRixStore) appComponent10.priteRixStore.get();
                // The AuthConfigReader binding, which LogoutActivity also stores as authConfigProvider.
                mainActivity.authConfigProvider = (AuthConfigReader) appComponent10.authConfigReader.get();
                // The claimsRepository binding of the activity component, cast to HomeNavigator,
                // is stored as accountNavigationHandler.
                mainActivity.accountNavigationHandler = (HomeNavigator) activityComponent10.claimsRepository.get();
                // A new AuthRequest is built from the activity component's
                // requireAppCompatActivity() result and the authentication binding, then stored as
                // oneLinkHelper.
                final AuthRequest claimFormOneLinkHelper = new AuthRequest(activityComponent10.requireAppCompatActivity(), (Authentication) appComponent10.authentication.get());
                mainActivity.oneLinkHelper = claimFormOneLinkHelper;
                // The mainScreenNavigator binding of the activity component becomes
                // mainScreenNavigationHandler.
                final MainScreenNavigationHandler mainScreenNavigatorService = (MainScreenNavigationHandler) activityComponent10.mainScreenNavigator.get();
                mainActivity.mainScreenNavigationHandler = mainScreenNavigatorService;
                // The capabilityCacheHelper binding, cast to NotificationCapabilityProvider, fills
                // the last field. The default branch has no return, so control runs off the end of
                // the switch and then the method.
                final NotificationCapabilityProvider shippingAddressQuoteRepository = (NotificationCapabilityProvider) appComponent10.capabilityCacheHelper.get();
                mainActivity.notificationCapabilityProvider = shippingAddressQuoteRepository;
        }
    }
}
