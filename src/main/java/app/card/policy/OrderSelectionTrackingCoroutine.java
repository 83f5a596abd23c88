/*
 * Coroutine body that records one screen view for the order-card member selection screen through
 * the view model's analytics, then completes with Unit without suspending.
 */
package app.card.policy;

import kotlin.ResultKt;
import app.benefits.header.AnalyticsTracker;

import au.com.valdevan.common.AnalyticsScreen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderSelectionTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OrderCardMemberViewModel viewModel;

    public OrderSelectionTrackingCoroutine(OrderCardMemberViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is dropped; only the view model and the continuation carry over to
        // the new instance.
        return new OrderSelectionTrackingCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance, so the same lambda can be started more than
        // once.
        return ((OrderSelectionTrackingCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure delivered on resume is rethrown, so no screen view is recorded for it.
        ResultKt.throwOnFailure(result);
        OrderCardMemberViewModel viewModel = this.viewModel;
        AnalyticsScreen screen = AnalyticsScreen.ORDER_CARD_MEMBER_SELECTION;
        // Only the screen is given; the other three trackScreen arguments are passed as null.
        viewModel.getAnalytics().trackScreen(null, screen, null, null);
        return Unit.INSTANCE;
    }
}
