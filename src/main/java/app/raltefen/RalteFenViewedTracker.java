/*
 * A coroutine block that records a TAX_STATEMENTS_VIEWED screen event through the view model's
 * analytics tracker. create builds a new instance for each run, invoke starts it at once, and
 * invokeSuspend finishes without suspending and rethrows any failure it was resumed with.
 */
package app.raltefen;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import app.benefits.header.AnalyticsTracker;

import au.com.valdevan.common.AnalyticsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RalteFenViewedTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final RalteFenViewModel $viewModel;

    public RalteFenViewedTracker(RalteFenViewModel ralteFenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = ralteFenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RalteFenViewedTracker(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; nothing reads it.
        return ((RalteFenViewedTracker) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the event is recorded.
        ResultKt.throwOnFailure(obj);
        // Records the viewed screen every time this block runs. The three optional arguments are
        // null, their defaults.
        this.$viewModel.getAnalytics().trackScreen(null, AnalyticsScreen.TAX_STATEMENTS_VIEWED, null, null);
        return Unit.INSTANCE;
    }
}
