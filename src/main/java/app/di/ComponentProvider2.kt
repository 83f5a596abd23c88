/*
 * Acts as one Dagger provider that builds one of many bindings, chosen first by group and then by
 * index, both fixed when the provider is created. Group 0 treats the holder as an
 * ActivityComponent and builds activity-bound helpers such as navigators, file pickers and a
 * feedback launcher. Every other group treats the holder as a ScreenComponentImpl and builds view
 * models. Each dependency is pulled from a provider on the app component, on the holder, or on a
 * component the holder exposes, and is cast to the parameter type before the constructor runs.
 * Most branches run a constructor on every get call, and nothing is kept between calls; indices 1
 * and 3 of group 0 return the activity's existing window and fragment manager instead.
 */
package app.di

import android.app.NotificationManager
import android.content.SharedPreferences
import app.account.menu.AccountViewModel
import app.account.menu.HomeNavigator
import accountswitcher.AccountSwitcherViewModel
import accountswitcher.AddressChangeViewModel
import app.agr.AgrRepository
import app.features.agrdetails.AgrDetailsViewModel
import agr.update.result.AgrUpdateViewModel
import app.api.ClaimsApi
import dradaria.setup.DradaRiaStartViewModel
import app.auth.flow.AppUpdateCoordinator
import app.auth.flow.DashboardViewModel
import app.auth.flow.FeatureFlagStore
import app.auth.pin.CreatePinViewModel
import app.auth0.IncludedLayouts
import items.ContactParcel as IncludedLayoutsConfig
import app.authlogin.ClassicLoginViewModel
import app.base3.PriteRixPaymentViewModel
import app.benefits.RemainingBenefitsRepository
import app.benefits.header.ActivityHolder
import app.benefits.header.AnalyticsTracker
import app.benefits.header.AppsFlyerInitializer
import app.benefits.header.BrowserStorageHolder
import app.benefits.header.InstallationIdFetcher
import app.benefits.header.ActionHandler as NavigationCoordinator
import app.benefits.header.NavigationHandler
import app.benefits.header.ResolverHolder
import app.benefits.ui.BenefitsViewModel
import app.benefits.viewholder.CoverViewModel
import app.feed.HealthCache
import app.config.AccountIdResolver
import app.config.AppHopsReader
import app.config.AuthConfigReader
import app.config.RalteFenCapabilityProvider
import app.config.NotificationCapabilityProvider
import app.config.CommsInboxCapabilityProvider
import app.config.PaymentCapabilityProvider
import app.config.MemberDetailsCapabilityProvider
import app.config.CapabilityProvider
import app.config.PriteRixCapabilityProvider
import app.config.LegacyContentCapabilityProvider
import app.config.EndpointConfigProvider
import app.config.OutageAlertReader
import app.config.ProductSwitchReader
import app.config.RetryConfigReader
import app.card.PriteRixLandingViewModel
import app.ordercard.OrderCardRepository
import app.card.policy.OrderCardMemberViewModel
import app.claim.AndroidResourceViewModel
import app.claim.ClaimingViewModel
import app.claim.CreditCheckViewModel
import app.claim.ScanViewModel
import app.claims.ClaimSubmissionViewModel
import app.claims.ClaimWorkflow
import app.claims.additionaldoc.AdditionalDocumentStateHolder
import app.claims.categories.ClaimCategoriesViewModel
import app.claims.detail.ClaimViewModel
import app.claims.home.ClaimsHomeViewModel
import app.claims.receipts.ReceiptsViewModel
import app.claims.ui.ScanFlowLauncher
import app.claims.ui.ScanViewModelState
import app.claims.upload.ClaimUploadViewModel
import app.container.AuthViewModel
import app.contactus.ContactUsViewModel
import app.contact.ContactUsLoader
import coroutines.core.DispatcherProvider
import app.coverlist.CoverListViewModel
import app.coverlist.StateHolderViewModel
import app.priterix.AbnGstRepository
import app.priterix.AppDataManager
import app.priterix.ClaimsRepository
import app.priterix.PriteRixStore
import app.priterix.PolicyRepository
import app.priterix.DigitalFeedRepository as StudentExtensionRepository
import app.priterix.MemberRepository as UserContactDataRepository
import app.directdebit2.DirectDebitLandingViewModel
import app.feed.ui.ActionHandler
import app.feed.ui.AlertsListViewModel
import app.feed.ui.SwitchboardViewModel
import app.feed.ui.MainScreenNavigationHandler
import app.feed.ui.PhoneNumbersViewModel
import feedback.UsabillaConfigHolder
import feedback.UsabillaEventQueue
import feedback.UsabillaLauncher
import app.features.FeatureConfig
import app.gst.GstViewModel
import app.handoff.HandOffNonceViewModel
import app.importantinfo.ImportantInfoLoader
import app.inbox.InboxViewModel
import app.inbox.InboxMessageViewModel
import app.comms.CommsListFetcher
import app.input.ValidationPatterns
import app.labels.AnalyticsViewModel
import app.logout.LogoutConfirmationViewModel
import app.logout.LogoutViewModel
import app.memberdetail.MemberDetailViewModel
import app.navigation2.BaseInsetsActivity
import app.navigation4.BaseNavigationActivity
import app.navigation4.GlobalNavigationHandler
import app.navigation5.Navigator
import app.alvonix.AlvoNixViewModel
import app.notifications.settings.NotificationSettingsViewModel
import app.remote.content.PaymentRepository
import app.payments.history.PaymentHistoryViewModel
import app.payments2.PaymentViewModel
import app.permission.PermissionViewModel
import app.member.AddressChangeStore
import app.pririmex.PririmexFeatureGate
import app.refresh.AlertRefresher
import app.refresh.ClaimFilePicker
import app.refresh.RefreshManager
import app.resource.AndroidResources
import rewards.RewardsAnalyticsViewModel
import rewards.RewardsViewModel
import app.rewards.RewardsSessionProvider
import imaging.ImageProcessor as ScanProvider
import app.sectioncontent.SectionContentViewModel
import security.settings.SecurityViewModel
import app.remote.feed.FeedApi as StudentExtensionService
import androidx.biometric.BiometricManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.storage.PreferenceStorage
import feed.content.FeedRepository as StudentExtensionDataSource
import app.remote.PreferencesRepository
import app.remote.SyncStore
import app.raltefen.RalteFenViewModel
import taxdata.TaxStatementsRepository as RalteFenRepository
import app.ui.ApplicationHolder
import app.ui.NfcAvailability
import app.ui.PdfPageRenderer
import app.ui.WindowInputMode
import app.ui4.ClaimReviewViewModel
import app.webview.filechooser.FileChooser
import au.com.valdevan.domain.model.Auth0Authentication
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardViewModel
import au.com.valdevan.features.claims.ClaimAttachmentViewModel
import au.com.valdevan.features.mycover.CoverAndExtrasViewModel
import au.com.valdevan.features.mycover.studentextension.ExtendCoverPreferences
import au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel
import au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel
import au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel

// Group 0 builds the activity-scoped bindings, any other group the view-model bindings.
class ComponentProvider2(
    @JvmField val component: AppComponent,
    @JvmField val holder: dagger.hilt.internal.GeneratedComponent,
    val index: Int,
    val group: Int,
) : dagger.internal.Provider<Any> {
    /**
     * Returns Any, so the caller must cast the result to the type this group and index build.
     * Kotlin evaluates arguments left to right, so a failed activity-type check in an early
     * argument ends the branch before later providers are queried. Each as cast is checked at run
     * time, so a provider that yields another type throws ClassCastException here, before the
     * constructor is entered.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any =
        when (group) {
            // Activity group. The holder cast below throws ClassCastException if this provider was
            // created with group 0 around a holder that is not an ActivityComponent.
            0 -> {
                val s = holder as ActivityComponent
                // Valid indices run from 0 to 16, and any other value throws AssertionError
                // carrying the index. Several branches demand an activity base type: 3, 5 and 6
                // need BaseInsetsActivity, 12 needs ComponentActivity and 13 needs
                // BaseNavigationActivity, and each throws IllegalStateException otherwise.
                when (index) {
                    // Built from the holder's dialog helper alone, with nothing taken from the app
                    // component.
                    0 -> WindowInputMode(s.dialogHelper)
                    // Hands out the activity's own window rather than a new object. The !! makes a
                    // null window fail here with NullPointerException instead of reaching the
                    // consumer.
                    1 -> s.activity.window!!
                    // The activity comes through requireAppCompatActivity, as it does in indices
                    // 4, 7, 9, 10, 14 and 15. The base app interface is the only app-component
                    // dependency.
                    2 -> Navigator(s.requireAppCompatActivity(), component.baseAppInterface.get() as BaseAppInterface, s.fragmentProvider)
                    // Returns the current activity's fragment manager. The safe cast plus elvis
                    // turns a wrong activity type into IllegalStateException with the stated
                    // message, and !! fails on a null manager.
                    3 -> (s.activity as? BaseInsetsActivity ?: throw IllegalStateException("Every Activity is expected to extend BaseActivity")).supportFragmentManager!!
                    // Pairs the activity with five app-component dependencies.
                    // UserContactDataRepository is the import alias of
                    // app.priterix.MemberRepository. Indices 10, 13 and 15 take a
                    // NavigationHandler from s.preferencesStore instead of constructing one here.
                    4 -> NavigationHandler(
                        s.requireAppCompatActivity(),
                        component.appDataManager.get() as AppDataManager,
                        component.userContactDataRepository.get() as UserContactDataRepository,
                        component.accountIdResolver.get() as AccountIdResolver,
                        component.appHopsReader.get() as AppHopsReader,
                        component.featureFlagStore.get() as FeatureFlagStore,
                    )
                    // The activity check is the first argument, so a non-BaseInsetsActivity throws
                    // before the analytics tracker or the flag store is requested. The
                    // MainScreenNavigationHandler argument is read from the holder's
                    // networkMonitor provider, not from the constructor call in index 6.
                    5 ->
                        GlobalNavigationHandler(
                            (s.activity as? BaseInsetsActivity ?: throw IllegalStateException("Every Activity is expected to extend BaseActivity"))!!,
                            component.analyticsTracker.get() as AnalyticsTracker,
                            s.networkMonitor.get() as MainScreenNavigationHandler,
                            component.featureFlagStore.get() as FeatureFlagStore,
                        )
                    // Needs only the BaseInsetsActivity, and any other activity type throws
                    // IllegalStateException.
                    6 -> MainScreenNavigationHandler((s.activity as? BaseInsetsActivity ?: throw IllegalStateException("Every Activity is expected to extend BaseActivity"))!!)
                    // The file chooser is tied only to the AppCompat activity, with no app-wide
                    // inputs.
                    7 -> FileChooser(s.requireAppCompatActivity())
                    // Receives the application context, resolved through Hilt's
                    // ApplicationContextModule factory, and s.activity uncast, so this branch
                    // makes no activity-type check. The event queue and the config holder come
                    // from the app component.
                    8 ->
                        UsabillaLauncher(
                            s.fragmentProvider,
                            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                            s.activity,
                            component.usabillaEventQueue.get() as UsabillaEventQueue,
                            component.usabillaConfigHolder.get() as UsabillaConfigHolder,
                        )
                    // The GlobalNavigationHandler is taken from s.resourceProvider. The activity
                    // and the fragment provider come straight from the holder, and the tracker
                    // comes from the app component.
                    9 -> HomeNavigator(s.requireAppCompatActivity(), component.analyticsTracker.get() as AnalyticsTracker, s.resourceProvider.get() as GlobalNavigationHandler, s.fragmentProvider)
                    // NavigationCoordinator is the import alias of
                    // app.benefits.header.ActionHandler, which is a different class from the
                    // app.feed.ui ActionHandler built in index 15. Its NavigationHandler,
                    // HomeNavigator and GlobalNavigationHandler come from holder providers in that
                    // order, and the activity is passed last.
                    10 ->
                        NavigationCoordinator(
                            s.preferencesStore.get() as NavigationHandler,
                            s.claimsRepository.get() as HomeNavigator,
                            s.resourceProvider.get() as GlobalNavigationHandler,
                            component.analyticsTracker.get() as AnalyticsTracker,
                            s.requireAppCompatActivity(),
                        )
                    // Passes this provider itself, which gives RequestFactory its public
                    // component, holder, index and group fields.
                    11 -> RequestFactory(this)
                    // Throws IllegalStateException when the activity is not a ComponentActivity. The check
                    // happens before ActivityHolder is constructed.
                    12 -> ActivityHolder((s.activity as? androidx.activity.ComponentActivity ?: throw IllegalStateException("Every Activity is expected to extend ComponentActivity"))!!)
                    // The BaseNavigationActivity check comes first, so a wrong activity type
                    // throws IllegalStateException before the tracker or the NavigationHandler is
                    // fetched.
                    13 ->
                        ScanFlowLauncher(
                            (s.activity as? BaseNavigationActivity ?: throw IllegalStateException("Every Activity is expected to extend AuthenticatedActivity"))!!,
                            component.analyticsTracker.get() as AnalyticsTracker,
                            s.preferencesStore.get() as NavigationHandler,
                            s.fragmentProvider,
                        )
                    // The claim file picker needs only the AppCompat activity.
                    14 -> ClaimFilePicker(s.requireAppCompatActivity())
                    // Builds the feed ActionHandler with an IncludedLayouts created inside the run
                    // block, so each call makes its own IncludedLayouts instead of receiving a
                    // bound one.
                    15 ->
                        ActionHandler(
                            s.requireAppCompatActivity(),
                            s.preferencesStore.get() as NavigationHandler,
                            run {
                                // This block reads from s.appComponent, not from this provider's
                                // component field. It uses the auth0Provider result cast to
                                // IncludedLayoutsConfig, the alias of items.ContactParcel, the IO
                                // scope from the static AppComponent.getIoScope, and the IO
                                // dispatcher from DispatcherProvider.
                                val c0 = s.appComponent
                                IncludedLayouts(
                                    c0.auth0Provider.get() as IncludedLayoutsConfig,
                                    AppComponent.getIoScope(c0),
                                    DispatcherProvider.ioDispatcher(),
                                )
                            },
                        )
                    // Like index 11, ComponentProviderHolder receives this provider itself.
                    16 -> ComponentProviderHolder(this)
                    else -> throw AssertionError(index)
                }
            }
            else -> {
                // Any group other than 0, negative values included, lands here, and the holder
                // must then be a ScreenComponentImpl or the cast throws ClassCastException. Most
                // view models read only from component, and s is used for lifecycleOwner and for
                // values built from s.component.
                val s = holder as ScreenComponentImpl
                // Valid indices run from 0 to 70, and any other value throws AssertionError
                // carrying the index. Arguments in each branch are positional, so their order must
                // match the constructor's parameter list exactly.
                when (index) {
                    // RalteFenCapabilityProvider and MemberDetailsCapabilityProvider are constructed here from
                    // s.component's capability provider instead of being fetched. Each
                    // AccountViewModel therefore gets fresh instances of both, while the other
                    // capability holders come from this provider's component.
                    0 ->
                        AccountViewModel(
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.importantInfoLoader.get() as ImportantInfoLoader,
                            component.sharedPreferences.get() as SharedPreferences,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.authentication.get() as Authentication,
                            component.androidResources.get() as AndroidResources,
                            component.refreshManager.get() as RefreshManager,
                            component.usabillaConfigHolder.get() as UsabillaConfigHolder,
                            component.productSwitchReader.get() as ProductSwitchReader,
                            component.notificationCapabilityProvider.get() as NotificationCapabilityProvider,
                            component.commsInboxCapabilityProvider.get() as CommsInboxCapabilityProvider,
                            RalteFenCapabilityProvider(s.component.capabilityProvider.get() as CapabilityProvider),
                            component.paymentCapabilityProvider.get() as PaymentCapabilityProvider,
                            component.priteRixCapabilityProvider.get() as PriteRixCapabilityProvider,
                            MemberDetailsCapabilityProvider(s.component.capabilityProvider.get() as CapabilityProvider),
                            component.endpointConfigProvider.get() as EndpointConfigProvider,
                            component.legacyContentCapabilityProvider.get() as LegacyContentCapabilityProvider,
                            component.pririmexFeatureGate.get() as PririmexFeatureGate,
                        )
                    // Needs only the resource wrapper, the same single input index 15 takes.
                    1 -> AndroidResourceViewModel(component.androidResources.get() as AndroidResources)
                    // Takes no arguments, so separate calls share nothing injected.
                    2 -> AdditionalDocumentStateHolder()
                    // Reads agrRepository, which index 4 also reads. Whether both get one
                    // repository depends on how that provider is scoped.
                    3 -> AgrDetailsViewModel(component.agrRepository.get() as AgrRepository)
                    // Combines AgrRepository with PaymentRepository, in that order.
                    4 -> AgrUpdateViewModel(component.agrRepository.get() as AgrRepository, component.paymentRepository.get() as PaymentRepository)
                    // A no-argument branch, like indices 2, 10, 17, 25, 30, 52, 57 and 59.
                    5 -> AlertsListViewModel()
                    // The largest branch, with 21 arguments. The IO dispatcher comes from
                    // DispatcherProvider, and the language settings come from the static
                    // AppComponent.provideLanguageSettings, which runs on every get rather than
                    // being read from a provider. The other 19 values come from app-component
                    // providers.
                    6 ->
                        DashboardViewModel(
                            DispatcherProvider.ioDispatcher(),
                            AppComponent.provideLanguageSettings(component),
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.sharedPreferences.get() as SharedPreferences,
                            component.applicationHolder.get() as ApplicationHolder,
                            component.authentication.get() as Authentication,
                            component.appUpdateCoordinator.get() as AppUpdateCoordinator,
                            component.alertRefresher.get() as AlertRefresher,
                            component.refreshManager.get() as RefreshManager,
                            component.contactUsLoader.get() as ContactUsLoader,
                            component.policyRepository.get() as PolicyRepository,
                            component.priteRixStore.get() as PriteRixStore,
                            component.syncStore.get() as SyncStore,
                            component.preferencesRepository.get() as PreferencesRepository,
                            component.capabilityProvider.get() as CapabilityProvider,
                            component.authConfigReader.get() as AuthConfigReader,
                            component.outageAlertReader.get() as OutageAlertReader,
                            component.accountIdResolver.get() as AccountIdResolver,
                            component.featureConfig.get() as FeatureConfig,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.appsFlyerInitializer.get() as AppsFlyerInitializer,
                        )
                    // Takes five of the inputs index 6 also takes, but passes the refresh manager
                    // before the alert refresher, the reverse of index 6.
                    7 ->
                        AuthViewModel(
                            component.sharedPreferences.get() as SharedPreferences,
                            component.authentication.get() as Authentication,
                            component.refreshManager.get() as RefreshManager,
                            component.alertRefresher.get() as AlertRefresher,
                            component.outageAlertReader.get() as OutageAlertReader,
                        )
                    // Two inputs: the app data manager and the capability provider.
                    8 -> BenefitsViewModel(component.appDataManager.get() as AppDataManager, component.capabilityProvider.get() as CapabilityProvider)
                    // Eight app-component inputs. One of them is RetryConfigReader, which indices
                    // 13, 19, 24, 37, 38, 45 and 56 also receive.
                    9 ->
                        CoverViewModel(
                            component.policyRepository.get() as PolicyRepository,
                            component.remainingBenefitsRepository.get() as RemainingBenefitsRepository,
                            component.appDataManager.get() as AppDataManager,
                            component.sharedPreferences.get() as SharedPreferences,
                            component.capabilityProvider.get() as CapabilityProvider,
                            component.accountIdResolver.get() as AccountIdResolver,
                            component.androidResources.get() as AndroidResources,
                            component.retryConfigReader.get() as RetryConfigReader,
                        )
                    10 -> PhoneNumbersViewModel()
                    // Combines payment and member data with feature flags and resources.
                    11 ->
                        CreditCheckViewModel(
                            component.paymentRepository.get() as PaymentRepository,
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.androidResources.get() as AndroidResources,
                        )
                    // Takes only ClaimsRepository, as index 70 does.
                    12 -> ClaimCategoriesViewModel(component.claimsRepository.get() as ClaimsRepository)
                    // One of two branches, with index 24, that pass the screen holder's
                    // lifecycleOwner, so this view model receives a screen-level object as well as
                    // app-wide ones.
                    13 ->
                        ClaimViewModel(
                            component.claimsRepository.get() as ClaimsRepository,
                            component.androidResources.get() as AndroidResources,
                            s.lifecycleOwner,
                            component.retryConfigReader.get() as RetryConfigReader,
                        )
                    // Takes only AppDataManager, as index 69 does.
                    14 -> ReceiptsViewModel(component.appDataManager.get() as AppDataManager)
                    // Takes only AndroidResources.
                    15 -> ClaimUploadViewModel(component.androidResources.get() as AndroidResources)
                    // The only branch that requests ClaimWorkflow.
                    16 ->
                        ClaimSubmissionViewModel(
                            component.androidResources.get() as AndroidResources,
                            component.claimWorkflow.get() as ClaimWorkflow,
                        )
                    17 -> ScanViewModelState()
                    // Three inputs: app data, resources and feature flags.
                    18 ->
                        ClaimReviewViewModel(
                            component.appDataManager.get() as AppDataManager,
                            component.androidResources.get() as AndroidResources,
                            component.featureFlagStore.get() as FeatureFlagStore,
                        )
                    // Takes the same inputs as index 13, except that FeatureFlagStore stands where
                    // lifecycleOwner does there.
                    19 ->
                        ClaimsHomeViewModel(
                            component.claimsRepository.get() as ClaimsRepository,
                            component.androidResources.get() as AndroidResources,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.retryConfigReader.get() as RetryConfigReader,
                        )
                    // Index 19's inputs without the flag store and the retry configuration.
                    20 ->
                        ClaimingViewModel(
                            component.claimsRepository.get() as ClaimsRepository,
                            component.androidResources.get() as AndroidResources,
                        )
                    // Gets the Application object from Hilt's ApplicationContextModule
                    // provideApplication factory and the IO dispatcher from DispatcherProvider. It
                    // is the only branch that needs PdfPageRenderer.
                    21 ->
                        ClaimAttachmentViewModel(
                            component.claimsRepository.get() as ClaimsRepository,
                            component.pdfPageRenderer.get() as PdfPageRenderer,
                            dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule),
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.capabilityProvider.get() as CapabilityProvider,
                            DispatcherProvider.ioDispatcher(),
                        )
                    // Nine inputs. InstallationIdFetcher appears only here, while ResolverHolder
                    // is also given to index 46 and BrowserStorageHolder to index 40.
                    22 ->
                        ClassicLoginViewModel(
                            component.sharedPreferences.get() as SharedPreferences,
                            component.appDataManager.get() as AppDataManager,
                            component.authentication.get() as Authentication,
                            component.androidResources.get() as AndroidResources,
                            component.installationIdFetcher.get() as InstallationIdFetcher,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.authConfigReader.get() as AuthConfigReader,
                            component.resolverHolder.get() as ResolverHolder,
                            component.browserStorageHolder.get() as BrowserStorageHolder,
                        )
                    // ContactUsLoader alone, the same loader index 6 receives.
                    23 -> ContactUsViewModel(component.contactUsLoader.get() as ContactUsLoader)
                    // Passes the screen lifecycleOwner first, then four app-wide repositories and
                    // readers, with the IO dispatcher second to last and the retry configuration
                    // last.
                    24 ->
                        CoverAndExtrasViewModel(
                            s.lifecycleOwner,
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.policyRepository.get() as PolicyRepository,
                            component.remainingBenefitsRepository.get() as RemainingBenefitsRepository,
                            component.androidResources.get() as AndroidResources,
                            DispatcherProvider.ioDispatcher(),
                            component.retryConfigReader.get() as RetryConfigReader,
                        )
                    25 -> StateHolderViewModel()
                    // Preferences, resources and the analytics tracker.
                    26 ->
                        CreatePinViewModel(
                            component.sharedPreferences.get() as SharedPreferences,
                            component.androidResources.get() as AndroidResources,
                            component.analyticsTracker.get() as AnalyticsTracker,
                        )
                    // Indices 27, 29, 32, 50 and 51 get the default dispatcher.
                    27 ->
                        SelriNiaPaymentViewModel(
                            component.paymentRepository.get() as PaymentRepository,
                            component.androidResources.get() as AndroidResources,
                            ValidationPatterns(s.component.capabilityProvider.get() as CapabilityProvider),
                            component.appDataManager.get() as AppDataManager,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            kotlinx.coroutines.Dispatchers.Default,
                            component.json.get() as kotlinx.serialization.json.Json,
                        )
                    // Payment repository plus the account-id resolver, with no dispatcher passed.
                    28 ->
                        DirectDebitLandingViewModel(
                            component.paymentRepository.get() as PaymentRepository,
                            component.accountIdResolver.get() as AccountIdResolver,
                        )
                    // As in index 27, ValidationPatterns is built anew from s.component's
                    // capability provider, while the payment capability and the data sources come
                    // from component.
                    29 ->
                        DirectDebitPaymentViewModel(
                            component.appDataManager.get() as AppDataManager,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.paymentCapabilityProvider.get() as PaymentCapabilityProvider,
                            ValidationPatterns(s.component.capabilityProvider.get() as CapabilityProvider),
                            component.paymentRepository.get() as PaymentRepository,
                            component.androidResources.get() as AndroidResources,
                            kotlinx.coroutines.Dispatchers.Default,
                            component.json.get() as kotlinx.serialization.json.Json,
                        )
                    30 -> DirectDebitViewModel()
                    // AddressChangeStore is also given to index 42.
                    31 ->
                        AddressChangeViewModel(
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.androidResources.get() as AndroidResources,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.addressChangeStore.get() as AddressChangeStore,
                        )
                    // The StudentExtensionRepository argument is assembled in the run block, so
                    // every call creates a new repository and a new data source rather than
                    // reusing a bound one.
                    32 ->
                        ExtendCoverViewModel(
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.policyRepository.get() as PolicyRepository,
                            run {
                                // Every provider in this block is read from s.component, not from
                                // component. FeatureFlagStore and CapabilityProvider are each
                                // requested twice, once for the data source and once for the
                                // repository.
                                val c0 = s.component
                                StudentExtensionRepository(
                                    c0.claimsApi.get() as ClaimsApi,
                                    StudentExtensionDataSource(
                                        c0.studentExtensionService.get() as StudentExtensionService,
                                        c0.featureFlagStore.get() as FeatureFlagStore,
                                        c0.capabilityProvider.get() as CapabilityProvider,
                                    ),
                                    c0.homeCache.get() as HealthCache,
                                    c0.featureFlagStore.get() as FeatureFlagStore,
                                    c0.healthCache.get() as HealthCache,
                                    c0.capabilityProvider.get() as CapabilityProvider,
                                )
                            },
                            component.appDataManager.get() as AppDataManager,
                            component.extendCoverPreferences.get() as ExtendCoverPreferences,
                            component.json.get() as kotlinx.serialization.json.Json,
                            kotlinx.coroutines.Dispatchers.Default,
                        )
                    // BiometricManager is read from component.sessionProvider, as it is in indices
                    // 39 and 58.
                    33 ->
                        DradaRiaStartViewModel(
                            component.sharedPreferences.get() as SharedPreferences,
                            component.sessionProvider.get() as BiometricManager,
                            component.refreshManager.get() as RefreshManager,
                            component.androidResources.get() as AndroidResources,
                            component.analyticsTracker.get() as AnalyticsTracker,
                        )
                    // Referenced by its fully qualified name rather than by an import. It needs
                    // preferences, resources and the auth config.
                    34 ->
                        au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel(
                            component.sharedPreferences.get() as SharedPreferences,
                            component.androidResources.get() as AndroidResources,
                            component.authConfigReader.get() as AuthConfigReader,
                        )
                    // Receives the app component's CoroutineScope instead of a dispatcher,
                    // together with AbnGstRepository, Json and resources.
                    35 ->
                        GstViewModel(
                            component.coroutineScope.get() as kotlinx.coroutines.CoroutineScope,
                            component.abnGstRepository.get() as AbnGstRepository,
                            component.json.get() as kotlinx.serialization.json.Json,
                            component.androidResources.get() as AndroidResources,
                        )
                    // Only the refresh manager.
                    36 -> HandOffNonceViewModel(component.refreshManager.get() as RefreshManager)
                    // Takes the same three inputs as index 38, in the same order.
                    37 ->
                        InboxMessageViewModel(
                            component.commsListFetcher.get() as CommsListFetcher,
                            component.androidResources.get() as AndroidResources,
                            component.retryConfigReader.get() as RetryConfigReader,
                        )
                    38 ->
                        InboxViewModel(
                            component.commsListFetcher.get() as CommsListFetcher,
                            component.androidResources.get() as AndroidResources,
                            component.retryConfigReader.get() as RetryConfigReader,
                        )
                    // Authentication, resources, BiometricManager and SharedPreferences.
                    39 ->
                        LogoutConfirmationViewModel(
                            component.authentication.get() as Authentication,
                            component.androidResources.get() as AndroidResources,
                            component.sessionProvider.get() as BiometricManager,
                            component.sharedPreferences.get() as SharedPreferences,
                        )
                    // The only branch that takes Auth0Authentication. BaseAppInterface comes from
                    // the same provider that index 2 of group 0 uses.
                    40 ->
                        LogoutViewModel(
                            component.appDataManager.get() as AppDataManager,
                            component.baseAppInterface.get() as BaseAppInterface,
                            component.refreshManager.get() as RefreshManager,
                            component.auth0Authentication.get() as Auth0Authentication,
                            component.browserStorageHolder.get() as BrowserStorageHolder,
                        )
                    // Payment repository, app data and Json plus the capability provider, with no
                    // dispatcher passed.
                    41 ->
                        MakePaymentViewModel(
                            component.androidResources.get() as AndroidResources,
                            component.paymentRepository.get() as PaymentRepository,
                            component.appDataManager.get() as AppDataManager,
                            component.json.get() as kotlinx.serialization.json.Json,
                            component.capabilityProvider.get() as CapabilityProvider,
                        )
                    // Seven inputs covering member, policy, address and account data, flags and
                    // preferences.
                    42 ->
                        MemberDetailViewModel(
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.policyRepository.get() as PolicyRepository,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.addressChangeStore.get() as AddressChangeStore,
                            component.androidResources.get() as AndroidResources,
                            component.accountIdResolver.get() as AccountIdResolver,
                            component.sharedPreferences.get() as SharedPreferences,
                        )
                    // Takes index 42's inputs without the address store and resources, and with
                    // preferences placed before the account resolver.
                    43 ->
                        AccountSwitcherViewModel(
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.policyRepository.get() as PolicyRepository,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.sharedPreferences.get() as SharedPreferences,
                            component.accountIdResolver.get() as AccountIdResolver,
                        )
                    // NfcAvailability, which is shared with indices 47 and 53, comes first in the
                    // argument list.
                    44 ->
                        PriteRixLandingViewModel(
                            component.nfcAvailability.get() as NfcAvailability,
                            component.policyRepository.get() as PolicyRepository,
                            component.androidResources.get() as AndroidResources,
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.featureFlagStore.get() as FeatureFlagStore,
                            component.priteRixStore.get() as PriteRixStore,
                            component.capabilityProvider.get() as CapabilityProvider,
                        )
                    // PolicyRepository with Json, resources and the retry configuration.
                    45 ->
                        CoverListViewModel(
                            component.policyRepository.get() as PolicyRepository,
                            component.json.get() as kotlinx.serialization.json.Json,
                            component.androidResources.get() as AndroidResources,
                            component.retryConfigReader.get() as RetryConfigReader,
                        )
                    // Resources, ResolverHolder and the analytics tracker.
                    46 ->
                        AlvoNixViewModel(
                            component.androidResources.get() as AndroidResources,
                            component.resolverHolder.get() as ResolverHolder,
                            component.analyticsTracker.get() as AnalyticsTracker,
                        )
                    // PriteRixStore is the same provider that indices 6 and 44 read.
                    47 ->
                        PriteRixPaymentViewModel(
                            component.priteRixStore.get() as PriteRixStore,
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.androidResources.get() as AndroidResources,
                            component.nfcAvailability.get() as NfcAvailability,
                            component.androidResources.get() as AndroidResources,
                        )
                    // The only branch that requests NotificationManager. It also gets
                    // PreferencesRepository and SyncStore, which index 6 takes too.
                    48 ->
                        NotificationSettingsViewModel(
                            component.preferencesRepository.get() as PreferencesRepository,
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.syncStore.get() as SyncStore,
                            component.accountIdResolver.get() as AccountIdResolver,
                            component.notificationManager.get() as NotificationManager,
                            component.analyticsTracker.get() as AnalyticsTracker,
                        )
                    // OrderCardRepository is also given to index 53.
                    49 ->
                        OrderNewCardViewModel(
                            component.orderCardRepository.get() as OrderCardRepository,
                            component.androidResources.get() as AndroidResources,
                            component.featureFlagStore.get() as FeatureFlagStore,
                        )
                    // Apart from the payment repository, the only input is the default dispatcher.
                    50 -> PaymentHistoryViewModel(component.paymentRepository.get() as PaymentRepository, kotlinx.coroutines.Dispatchers.Default)
                    // Takes Dispatchers.Default as its first argument, whereas index 50 passes it
                    // last.
                    51 ->
                        PaymentViewModel(
                            kotlinx.coroutines.Dispatchers.Default,
                            component.paymentRepository.get() as PaymentRepository,
                            component.androidResources.get() as AndroidResources,
                        )
                    52 -> PermissionViewModel()
                    // Uses NFC availability, policy data, analytics, OrderCardRepository and
                    // resources.
                    53 ->
                        OrderCardMemberViewModel(
                            component.nfcAvailability.get() as NfcAvailability,
                            component.policyRepository.get() as PolicyRepository,
                            component.analyticsTracker.get() as AnalyticsTracker,
                            component.orderCardRepository.get() as OrderCardRepository,
                            component.androidResources.get() as AndroidResources,
                        )
                    // ScanProvider is the import alias of imaging.ImageProcessor, read from
                    // component.scanProvider.
                    54 ->
                        ScanViewModel(
                            component.scanProvider.get() as ScanProvider,
                            component.capabilityProvider.get() as CapabilityProvider,
                        )
                    // Only the analytics tracker.
                    55 -> RewardsAnalyticsViewModel(component.analyticsTracker.get() as AnalyticsTracker)
                    // The only branch that uses RewardsSessionProvider. FeatureConfig is also
                    // given to index 6.
                    56 ->
                        RewardsViewModel(
                            component.rewardsSessionProvider.get() as RewardsSessionProvider,
                            component.capabilityProvider.get() as CapabilityProvider,
                            component.featureConfig.get() as FeatureConfig,
                            component.androidResources.get() as AndroidResources,
                            component.retryConfigReader.get() as RetryConfigReader,
                        )
                    57 -> SectionContentViewModel()
                    // The second argument is a PreferenceStorage built fresh in the run block, not
                    // one obtained from a provider.
                    58 ->
                        SecurityViewModel(
                            component.sessionProvider.get() as BiometricManager,
                            run {
                                // The preferences property is set inside apply, so the storage
                                // already holds s.component's SharedPreferences when
                                // SecurityViewModel receives it.
                                val c0 = s.component
                                PreferenceStorage().apply { preferences = c0.sharedPreferences.get() as SharedPreferences }
                            },
                        )
                    59 -> SwitchboardViewModel()
                    // RalteFenRepository is the import alias of taxdata.TaxStatementsRepository,
                    // read from component.ralteFenRepository.
                    60 ->
                        RalteFenViewModel(
                            component.analyticsTracker.get() as AnalyticsTracker,
                            component.androidResources.get() as AndroidResources,
                            component.accountIdResolver.get() as AccountIdResolver,
                            component.ralteFenRepository.get() as RalteFenRepository,
                        )
                    // The analytics tracker and resources only.
                    61 ->
                        AnalyticsViewModel(
                            component.analyticsTracker.get() as AnalyticsTracker,
                            component.androidResources.get() as AndroidResources,
                        )
                    // Indices 62 to 66 return BindingHolderL through BindingHolderP. Each receives
                    // this provider itself, as indices 11 and 16 of group 0 do.
                    62 -> BindingHolderL(this)
                    63 -> BindingHolderM(this)
                    64 -> BindingHolderN(this)
                    65 -> BindingHolderO(this)
                    66 -> BindingHolderP(this)
                    // Indices 67 to 70 use fully qualified class names. This one takes payment,
                    // member, resource, app data and flag inputs.
                    67 ->
                        au.com.valdevan.features.payments.add.AddPaymentViewModel(
                            component.paymentRepository.get() as PaymentRepository,
                            component.userContactDataRepository.get() as UserContactDataRepository,
                            component.androidResources.get() as AndroidResources,
                            component.appDataManager.get() as AppDataManager,
                            component.featureFlagStore.get() as FeatureFlagStore,
                        )
                    // The payment repository and resources.
                    68 ->
                        au.com.valdevan.features.payments.PaymentSettingsViewModel(
                            component.paymentRepository.get() as PaymentRepository,
                            component.androidResources.get() as AndroidResources,
                        )
                    // Takes only the app data manager.
                    69 ->
                        au.com.valdevan.features.claims.disclaimer.ClaimDisclaimerViewModel(
                            component.appDataManager.get() as AppDataManager,
                        )
                    // Takes only the claims repository, the same single input index 12 takes.
                    70 ->
                        au.com.valdevan.features.claims.history.ClaimsHistoryViewModel(
                            component.claimsRepository.get() as ClaimsRepository,
                        )
                    else -> throw AssertionError(index)
                }
            }
        }
}
