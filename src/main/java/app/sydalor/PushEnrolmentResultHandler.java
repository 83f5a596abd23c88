/*
 * Coroutine body that acts on the pending MarketingPromptEvent held in the screen state.
 * SubmitSuccess either asks for notification permission or loads the success state. SubmitFailed
 * shows an error dialog, EditCommunicationPreference opens a URL in the browser, FinishEvent
 * closes the activity, and TrackAnalytics records a screen view. After any handled event it
 * dispatches ClaimDetailPredicates(18) to the view model. invoke runs a fresh copy built by
 * create, and nothing here suspends.
 */
package app.sydalor;

import app.benefits.header.AnalyticsTracker;
import app.benefits.header.NavigationHandler;
import app.claims.detail.ClaimDetailPredicates;
import app.dialog.DialogManager;
import app.navigation2.BaseInsetsActivity;
import app.ui.ProviderFactory;
import app.ui2.CoroutineLauncher;
import app.ui2.ScreenContentKt;

import kotlin.ResultKt;

import androidx.lifecycle.m0_2;

import androidx.compose.runtime.MutableState;

import e.h_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushEnrolmentResultHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final MarketingPromptViewModel viewModel;
    public final BaseInsetsActivity host;
    public final NavigationHandler navigator;
    public final AnalyticsTracker analytics;
    public final h_2 launcher;

    public PushEnrolmentResultHandler(MutableState state, MarketingPromptViewModel viewModel, BaseInsetsActivity host, NavigationHandler navigator, AnalyticsTracker analytics, h_2 launcher, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = state;
        this.viewModel = viewModel;
        this.host = host;
        this.navigator = navigator;
        this.analytics = analytics;
        this.launcher = launcher;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        MutableState localState = this.state;
        BaseInsetsActivity localHost = this.host;
        NavigationHandler localNavigator = this.navigator;
        // The copy carries the same captured state, view model, host, navigator, analytics and
        // launcher.
        return new PushEnrolmentResultHandler(localState, this.viewModel, localHost, localNavigator, this.analytics, this.launcher, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PushEnrolmentResultHandler) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MarketingPromptEvent event;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the event is read.
        ResultKt.throwOnFailure(result);
        event = ((MarketingPromptState) this.state.getValue()).getEvent();
        // A null event means nothing to do, and the dispatch below is skipped as well.
        if (event != null) {
            if (event instanceof SubmitSuccess) {
                // true asks for permission with false as the last argument. false loads the
                // success state instead.
                if (((SubmitSuccess) event).isInitialPrompt) {
                    ScreenContentKt.requestNotificationPermission(this.host, this.viewModel, this.launcher, false);
                } else {
                    CoroutineLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), null, null, new SuccessStateLoader(this.viewModel, null), 3);
                }
            } else if (event instanceof SubmitFailed) {
                // Title and button text come from named string resources, and the message comes
                // from a numeric resource id.
                this.host.getActivityTracker().showDialog(this.host.getString(R.string.error_dialog_title), this.host.getString(2132017751), this.host.getString(R.string.dialog_ok), null, new ClaimDetailPredicates(17), null, null, null, null, null, new ProviderFactory(5));
            } else if (event instanceof EditCommunicationPreference) {
                this.navigator.openInBrowser(((EditCommunicationPreference) event).getUrl(), false);
            } else if (event instanceof FinishEvent) {
                this.host.finish();
            } else if (event instanceof TrackAnalytics) {
                Map map = m0_2.t("tealium_event_type", "view");
                AnalyticsTracker.trackScreen(this.analytics, this.host, ((TrackAnalytics) event).getScreen(), map, null, 8);
            } else {
                // Any other MarketingPromptEvent type throws here, so a new event type needs its
                // own branch before it reaches the dispatch.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            // Runs after every handled event type. It never runs when the event was null or when
            // the throw above happened.
            this.viewModel.dispatch(new ClaimDetailPredicates(18));
        }
        return Unit.INSTANCE;
    }
}
