/*
 * Builds the activity-level object graph for the many activity injector interfaces and Hilt's
 * activity entry points, using the application component and the wrapped Activity passed in.
 * Seventeen SwitchingProvider instances are created at construction: thirteen are wrapped in
 * DoubleCheck, two in SingleCheck, and two are left unwrapped. Factory methods such as
 * intentLauncher, screenNavigator, dialogPresenter and sentryReporter build a fresh object on
 * every call, reading shared dependencies from appComponent's providers at that moment.
 * viewModelKeys supplies the view-model class names Hilt may create for this activity.
 */
package app.di

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Provider
import dagger.internal.SingleCheck
import dialogs.DialogPresenter
import intents.IntentLauncher
import io.sentry.m1_2
import modules.ActivityScopeModule
import navigation.ScreenNavigator
import workflow.WorkflowCoordinator

// Activity-scoped component: holds the activity-bound providers and builds activity-bound objects.
class ActivityComponentImpl(
    val appComponent: AppComponent,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityScopeModule: ActivityScopeModule,
    val activity: Activity
) : launch.LaunchActivityInjector,
    launch.SplashActivityInjector,
    onboarding.OnboardingActivityInjector,
    login.LoginActivityInjector,
    session.SessionActivityInjector,
    register.RegisterActivityInjector,
    password.PasswordActivityInjector,
    verification.VerificationActivityInjector,
    biometrics.BiometricsActivityInjector,
    profile.ProfileActivityInjector,
    profile.EditProfileActivityInjector,
    settings.SettingsActivityInjector,
    notifications.NotificationsActivityInjector,
    claims.ClaimsActivityInjector,
    claims.ClaimDetailActivityInjector,
    benefits.BenefitsActivityInjector,
    providers.ProviderSearchActivityInjector,
    providers.ProviderDetailActivityInjector,
    documents.DocumentsActivityInjector,
    messages.MessagesActivityInjector,
    chat.ChatActivityInjector,
    feedback.FeedbackActivityInjector,
    rewards.RewardsActivityInjector,
    home.HomeActivityInjector,
    home.MainActivityInjector,
    home.DashboardActivityInjector,
    wellbeing.WellbeingActivityInjector,
    members.MembersActivityInjector,
    policy.PolicyActivityInjector,
    cover.CoverActivityInjector,
    extras.ExtrasActivityInjector,
    upgrade.UpgradeActivityInjector,
    au.com.valdevan.features.mycover.studentextension.StudentExtensionInjector,
    billing.BillingActivityInjector,
    receipts.ReceiptsActivityInjector,
    invoices.InvoicesActivityInjector,
    refunds.RefundsActivityInjector,
    priterix.PriteRixActivityInjector,
    travel.TravelActivityInjector,
    support.SupportActivityInjector,
    webview.WebViewActivityInjector,
    dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
    dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    dagger.hilt.internal.GeneratedComponent {

    // Self-reference exposed as a property, so code holding this component can pass it on under
    // this name; it equals this for the component's whole life.
    val activityComponentImpl: ActivityComponentImpl = this
    // Not wrapped in DoubleCheck or SingleCheck, so any reuse of what get() returns depends on
    // SwitchingProvider alone, unlike the cached providers below.
    val provider1: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 1, 0)
    // DoubleCheck caches the first value under a lock, so every get() on this component returns
    // the same instance, even across threads. Each SwitchingProvider receives this component while
    // later properties are still unassigned, so none should be resolved before construction
    // finishes.
    val scopedProvider0: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 0, 0))
    val provider3: SwitchingProvider<Any> = SwitchingProvider(appComponent, this, 3, 0)
    val scopedProvider2: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 2, 0))
    val scopedProvider4: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 4, 0))
    val scopedProvider6: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 6, 0))
    val scopedProvider5: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 5, 0))
    val scopedProvider7: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 7, 0))
    val scopedProvider8: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 8, 0))
    val scopedProvider9: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 9, 0))
    val scopedProvider10: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 10, 0))
    // SingleCheck caches without locking: concurrent first calls may run the underlying provider
    // more than once, after which one cached value is reused.
    val singleCheckProvider11: Provider<Any> = SingleCheck.provider(SwitchingProvider(appComponent, this, 11, 0))
    val scopedProvider12: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 12, 0))
    val scopedProvider13: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 13, 0))
    val scopedProvider14: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 14, 0))
    val scopedProvider15: Provider<Any> = DoubleCheck.provider(SwitchingProvider(appComponent, this, 15, 0))
    val singleCheckProvider16: Provider<Any> = SingleCheck.provider(SwitchingProvider(appComponent, this, 16, 0))

    // Narrows the activity for callers that need AppCompat APIs; a plain Activity fails here with
    // IllegalStateException rather than with a ClassCastException later.
    fun appCompatActivity(): AppCompatActivity {
        if (activity !is AppCompatActivity) {
            throw IllegalStateException("Every Activity is expected to extend AppCompatActivity")
        }
        dagger.internal.Preconditions.checkNotNull(activity)
        // The is-check above smart-casts the activity, so it is returned as AppCompatActivity
        // without an explicit cast.
        return activity
    }

    // Creates a new IntentLauncher bound to this component's activity on each call; nothing is
    // cached.
    fun intentLauncher(): IntentLauncher {
        return IntentLauncher(activity)
    }

    // Goes through appCompatActivity(), so it throws IllegalStateException for a non-AppCompat
    // activity, and it returns a new navigator on each call.
    fun screenNavigator(): ScreenNavigator {
        return ScreenNavigator(appCompatActivity())
    }

    // Builds a fresh map on each call; every value is true, so only whether a key is present
    // carries meaning.
    fun viewModelKeys(): Map<Class<*>, Boolean> {
        // Class names of the Hilt view models available to this activity.
        val keys = MapBuilder.newMapBuilder<String, Boolean>(67)
        // The builder above is sized for the 67 entries added below, all sharing this one value;
        // keep that capacity in step if keys are added or removed.
        val value = true
        keys.put("U3.X", value)
        keys.put("B4.i", value)
        keys.put("M4.k", value)
        keys.put("a4.j", value)
        keys.put("b4.C", value)
        keys.put("h5.h", value)
        keys.put("c4.Y", value)
        keys.put("f4.l", value)
        keys.put("r4.n", value)
        keys.put("q4.t", value)
        keys.put("h5.l", value)
        keys.put("B4.s", value)
        keys.put("C4.n", value)
        keys.put("F4.p", value)
        keys.put("G4.d", value)
        keys.put("S4.r", value)
        keys.put("L4.b", value)
        keys.put("E4.m", value)
        keys.put("U4.f", value)
        keys.put("V4.p", value)
        keys.put("I4.k", value)
        keys.put("B4.Q", value)
        keys.put("au.com.valdevan.features.claims.a", value)
        keys.put("g4.l", value)
        keys.put("Z4.h", value)
        keys.put("au.com.valdevan.features.mycover.CoverAndExtrasViewModel", value)
        keys.put("C5.m", value)
        keys.put("k4.g", value)
        keys.put("au.com.valdevan.features.payments.ui.selriNiaPayment.SelriNiaPaymentViewModel", value)
        keys.put("U5.H", value)
        keys.put("V5.j", value)
        keys.put("au.com.valdevan.features.payments.ui.v1.DirectDebitPaymentViewModel", value)
        keys.put("X5.H", value)
        keys.put("au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel", value)
        keys.put("z4.c", value)
        keys.put("au.com.valdevan.features.mycover.studentextension.ExtendCoverViewModel", value)
        keys.put("l4.f", value)
        keys.put("au.com.valdevan.features.authentication.ui.dradaria.b", value)
        keys.put("q5.l", value)
        keys.put("r5.g", value)
        keys.put("v5.s", value)
        keys.put("v5.P", value)
        keys.put("m4.k", value)
        keys.put("m4.o", value)
        keys.put("au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel", value)
        keys.put("J5.F", value)
        keys.put("z5.C", value)
        keys.put("z4.m", value)
        keys.put("e5.k", value)
        keys.put("C5.Z", value)
        keys.put("h4.k", value)
        keys.put("g5.o", value)
        keys.put("I5.x", value)
        keys.put("au.com.valdevan.features.card.ui.orderCardV1.a", value)
        keys.put("Z5.r", value)
        keys.put("b6.u", value)
        keys.put("R4.j", value)
        keys.put("A4.D", value)
        keys.put("B4.p0", value)
        keys.put("m6.q", value)
        keys.put("m6.u", value)
        keys.put("p5.k", value)
        keys.put("o6.k", value)
        keys.put("T4.w", value)
        keys.put("h5.Y0", value)
        keys.put("t6.u", value)
        keys.put("c5.d", value)
        // LazyClassKeyMap keys entries by class-name strings, so a Class lookup matches by name
        // and the listed classes need not be loaded while the map is built.
        return LazyClassKeyMap.of(keys.build())
    }

    // Reads remote config and the session manager from the application component on each call and
    // binds them to this activity, producing a new presenter every time.
    fun dialogPresenter(): DialogPresenter {
        return DialogPresenter(
            appComponent.remoteConfigProvider.get(),
            appComponent.sessionManagerProvider.get(),
            activity
        )
    }

    // Builds a new m1_2 on each call from the application component's current build-info value.
    fun sentryReporter(): m1_2 {
        return m1_2(appComponent.buildInfoProvider.get())
    }

    companion object {
        /**
         * JvmStatic exposes this as a static method on the class for Java callers; it reads only
         * the given component's application component and never touches the activity.
         */
        @JvmStatic
        fun workflowCoordinator(component: ActivityComponentImpl): WorkflowCoordinator {
            val appComponent = component.appComponent
            // All three providers are resolved at call time, so each call makes a new coordinator
            // from whatever those providers return.
            return WorkflowCoordinator(
                appComponent.appDispatchersProvider.get(),
                appComponent.workflowStoreProvider.get(),
                appComponent.analyticsTrackerProvider.get()
            )
        }
    }
}
