/*
 * Coroutine body, run as a Compose effect, that reacts to the one-off event held in the products
 * screen state. It reads the current ProductsState from the shared MutableState. It then turns the
 * event into an error dialog, a logout, a move to login, or an app launch with analytics, and
 * finally sends an action back to the view model. The view model, activity, dialog manager,
 * navigator, router, optional auth host and analytics tracker are captured at construction and
 * copied into each new instance that create makes. The body never suspends, so one call to invoke
 * runs to completion.
 */
package app.auth;

import app.adapter.text.AuthFlowKt;
import au.com.valdevan.R;
import kotlin.ResultKt;
import app.benefits.header.AnalyticsTracker;
import au.com.valdevan.features.authentication.ui.AuthNavigation;
import app.core.AppCompatBaseActivity;
import app.hops2.CardTransformFunction;
import app.navigation5.Navigator;
import app.products.sync.AnalyticsData;
import app.products.sync.CapabilityErrorEvent;
import app.products.sync.LaunchAppAfterInitProductSelection;
import app.products.sync.LaunchAppAfterProductSwitching;
import app.products.sync.LogoutEvent;
import app.products.sync.ProductsEventHandler;
import app.products.sync.ProductsState;
import app.products.sync.ProductsViewModel;
import app.products.sync.ReloadEvent;
import app.products.sync.ProductsEvent;
import app.products.sync.SwitchErrorEvent;
import app.profile.AppServices;
import routing.AuthRouter;

import androidx.fragment.app.FragmentActivity;

import au.com.valdevan.BaseApplication;
import au.com.valdevan.features.authentication.ui.AuthActivity;
import au.com.valdevan.features.splash.SplashScreen;

import kotlin.coroutines.Continuation;
import app.dialog.DialogManager;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthStateEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductsViewModel viewModel;
    public final MutableState stateHolder;
    public final DialogManager dialogs;
    public final FragmentActivity activity;
    public final Navigator app;
    public final AuthRouter authRouter;
    /**
     * Optional; when it is null, the fast-login update after an initial product selection is
     * skipped.
     */
    public final AuthNavigation host;
    public final AnalyticsTracker launcher;
    public AuthStateEffect(ProductsViewModel viewModel, MutableState stateHolder, DialogManager dialogs, FragmentActivity activity, Navigator app, AuthRouter authRouter, AuthNavigation host, AnalyticsTracker launcher, Continuation completion) {
        // The arity 2 passed to SuspendLambda matches the scope and continuation pair that invoke
        // receives.
        super(2, completion);
        this.viewModel = viewModel;
        this.stateHolder = stateHolder;
        this.dialogs = dialogs;
        this.activity = activity;
        this.app = app;
        this.authRouter = authRouter;
        this.host = host;
        this.launcher = launcher;
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        ProductsViewModel viewModel = this.viewModel;
        MutableState stateHolder = this.stateHolder;
        FragmentActivity activity = this.activity;
        AuthRouter authRouter = this.authRouter;

        // Every captured field is carried over, so a restarted effect acts on the same view model,
        // state holder and UI objects.
        return new AuthStateEffect(viewModel, stateHolder, dialogs,
                activity, app, authRouter, host, launcher, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Each invocation builds a fresh instance bound to the given continuation and runs its
        // body with Unit as the resumed value.
        return ((AuthStateEffect) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result, before any event handling starts.
        ResultKt.throwOnFailure(obj);
        // The event is read when the coroutine runs, not when it was launched, so it reflects the
        // latest state value. A null event goes straight to the final sendAction.
        ProductsEvent event = ((ProductsState) this.stateHolder.getValue()).getEvent();
        ProductsViewModel productsViewModel = this.viewModel;
        if (event != null) {
            boolean isCapabilityError = event instanceof CapabilityErrorEvent;
            final FragmentActivity fragmentActivity = this.activity;
            final DialogManager dialogManager = this.dialogs;
            if (isCapabilityError) {
                CapabilityErrorEvent capabilityErrorEvent = (CapabilityErrorEvent) event;

                // For a capability error, the message depends on whether the event says login is
                // required; the title and both button labels are fixed.
                String message = capabilityErrorEvent.isLoginRequired
                        ? fragmentActivity.getString(R.string.products_capability_error_login_message)
                        : fragmentActivity.getString(R.string.products_error_message);
                String title = fragmentActivity.getString(R.string.error_dialog_title);
                String firstButton = fragmentActivity.getString(R.string.retry_error_button);
                String secondButton = fragmentActivity.getString(R.string.products_error_logout_button);
                // Both button handlers are ProductsEventHandler instances on the same view model,
                // told apart only by their integer argument.
                dialogManager.showDialog(
                        title,
                        message,
                        firstButton,
                        null,
                        new ProductsEventHandler(productsViewModel, 4),
                        secondButton,
                        null,
                        new ProductsEventHandler(productsViewModel, 5),
                        null, null, null);
            } else if (event instanceof SwitchErrorEvent) {
                SwitchErrorEvent switchErrorEvent = (SwitchErrorEvent) event;
                String switchMessage = fragmentActivity.getString(R.string.products_error_message);
                String switchTitle = fragmentActivity.getString(R.string.error_dialog_title);
                String switchFirstButton = fragmentActivity.getString(R.string.retry_error_button);
                // A retryable switch error labels the second button as cancel, otherwise as
                // logout. The handler behind that button is the same in both cases.
                String switchSecondButton = switchErrorEvent.isRetryable
                        ? fragmentActivity.getString(R.string.products_error_cancel_button)
                        : fragmentActivity.getString(R.string.products_error_logout_button);
                dialogManager.showDialog(
                        switchTitle,
                        switchMessage,
                        switchFirstButton,
                        null,
                        new ProductsEventHandler(productsViewModel, 6),
                        switchSecondButton,
                        null,
                        new ProductsEventHandler(productsViewModel, 7),
                        null, null, null);
            } else {
                // The remaining event types are tested in a fixed order: logout, reload, launch
                // after initial selection, launch after switching.
                boolean isLogout = event instanceof LogoutEvent;
                Navigator navigator = this.app;
                // Logout goes through the application object, so getAppInterface must return a
                // BaseApplication or the cast fails.
                if (isLogout) {
                    ((BaseApplication) navigator.getAppInterface()).logoutOnError(null, true);
                } else if (event instanceof ReloadEvent) {
                    // A reload event is handled by sending the user to the login screen rather
                    // than reloading in place.
                    this.authRouter.navigateToLogin();
                } else {
                    boolean isInitSelection = event instanceof LaunchAppAfterInitProductSelection;
                    AnalyticsTracker analyticsTracker = this.launcher;
                    if (isInitSelection) {
                        AnalyticsData analyticsData = ((LaunchAppAfterInitProductSelection) event).analyticsData;
                        // Analytics are tracked before any navigation, using the keys, identity
                        // count and token version carried by the event.
                        AuthFlowKt.trackMultiIdentity(analyticsTracker, fragmentActivity, analyticsData.analyticsKeys,
                                analyticsData.identityCount, analyticsData.tokenVersion);

                        AuthNavigation host = this.host;
                        // The host is cast to AuthActivity, so any non-null host must be that
                        // activity.
                        if (host != null) {
                            ((AuthActivity) host).updateAskFastLogin(true, true);
                        }
                    } else {
                        if (!(event instanceof LaunchAppAfterProductSwitching)) {
                            // Any event type outside the listed ones throws here, which also means
                            // the closing sendAction is never reached.
                            throw new NoWhenBranchMatchedException();
                        }
                        AnalyticsData analyticsData2 = ((LaunchAppAfterProductSwitching) event).analyticsData;
                        AuthFlowKt.trackMultiIdentity(analyticsTracker, fragmentActivity, analyticsData2.analyticsKeys,
                                analyticsData2.identityCount, analyticsData2.tokenVersion);
                        // Reading the static field makes sure SplashScreen is initialised.
                        int i = SplashScreen.launchFlags;
                        AppCompatBaseActivity appCompatBaseActivity = navigator.getActivity();
                        // The splash screen is started from the navigator's current activity, not
                        // from the captured fragment activity.
                        appCompatBaseActivity.startActivity(AppServices.createSplashIntent(appCompatBaseActivity, true, 28));
                    }
                }
            }
        }
        // Runs after every handled event and also when there was no event, so the view model gets
        // this action on each completed run of the effect.
        productsViewModel.sendAction(new CardTransformFunction(10));
        return Unit.INSTANCE;
    }
}
