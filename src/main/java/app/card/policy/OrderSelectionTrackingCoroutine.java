package app.card.policy;

import kotlin.ResultKt;
import app.benefits.header.AnalyticsTracker;

import au.com.valdevan.common.AnalyticsScreen;

import coroutine.continuation.Continuation2;
import coroutine.lambda.SuspendLambda2;
import coroutine.markers.SuspendMarker;
import coroutine.scope.CoroutineScope2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Records the screen view for the order-card member selection screen. The body finishes without
 * suspending.
 */
public final class OrderSelectionTrackingCoroutine extends SuspendLambda2 implements Function2 {
    public final OrderCardMemberViewModel viewModel;

    public OrderSelectionTrackingCoroutine(OrderCardMemberViewModel viewModel, Continuation2 continuation) {
        this.viewModel = viewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new OrderSelectionTrackingCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is created on every invoke, so each run tracks exactly one screen view.
        return ((OrderSelectionTrackingCoroutine) create((CoroutineScope2) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so no analytics event is sent for it.
        ResultKt.throwOnFailure(result);
        OrderCardMemberViewModel viewModel = this.viewModel;
        AnalyticsScreen screen = AnalyticsScreen.ORDER_CARD_MEMBER_SELECTION;
        AnalyticsTracker.trackScreenViewDefaults(viewModel.analytics, null, screen, null, null, 13);
        return Unit.INSTANCE;
    }
}
