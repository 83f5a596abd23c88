/*
 * Suspend lambda that reads the DirectDebitLandingState held in stateHolder and, if the state has
 * a pending TrackAnalytics event, reports a view of that event's page through the tracker and
 * activity. It then dispatches a DirectDebitReducer built with 10 to the view model. When there is
 * no event it does nothing. create copies the four captured fields into a new instance and keeps
 * nothing from the scope argument, and the body never suspends.
 */
package app.directdebit2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.NoWhenBranchMatchedException;

import app.benefits.header.AnalyticsTracker;
import app.directdebit.DirectDebitReducer;

import androidx.lifecycle.m0_2;

import au.com.valdevan.features.payments.ui.directDebit.DirectDebitActivity;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackDirectDebitViewContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Must hold a DirectDebitLandingState, because the body casts its value to that type.
     */
    public final MutableState stateHolder;
    public final AnalyticsTracker tracker;
    public final DirectDebitActivity activity;
    public final DirectDebitLandingViewModel viewModel;

    public TrackDirectDebitViewContinuation(MutableState stateHolder, AnalyticsTracker tracker, DirectDebitActivity activity, DirectDebitLandingViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.stateHolder = stateHolder;
        this.tracker = tracker;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        TrackDirectDebitViewContinuation continuation = new TrackDirectDebitViewContinuation(
                this.stateHolder,
                this.tracker,
                this.activity,
                this.viewModel,
                completion);
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The first argument must be a CoroutineScope; the new instance's body runs immediately
        // with Unit as its result.
        return ((TrackDirectDebitViewContinuation) this.create((CoroutineScope) value, (kotlin.coroutines.Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any tracking happens.
        ResultKt.throwOnFailure(value);

        // Track the pending analytics event, then let the view model handle it
        TrackAnalytics event = ((DirectDebitLandingState) this.stateHolder.getValue()).event;
        // A null event means nothing is pending, so neither tracking nor dispatch happens.
        if (event != null) {
            if (!(event instanceof TrackAnalytics)) {
                throw new NoWhenBranchMatchedException();
            }

            // The options pair tealium_event_type with view; this is the only extra entry passed
            // with the page name.
            Map options = m0_2.t("tealium_event_type", "view");
            AnalyticsTracker.trackWithDefaults(this.tracker, this.activity, event.pageName, options, 8);

            // Dispatched only after the tracking call returns, and only when an event was present.
            this.viewModel.dispatch(new DirectDebitReducer(10));
        }

        return Unit.INSTANCE;
    }
}
