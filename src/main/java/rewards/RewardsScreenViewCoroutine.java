/*
 * Coroutine body that logs one analytics screen view for the rewards screen when run. invoke casts
 * the scope argument, but create ignores it and builds a fresh instance bound to the same view
 * model, which is resumed with Unit. There is no suspension point, so it finishes in one step.
 */
package rewards;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import au.com.valdevan.common.AnalyticsScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import core.Analytics;

public final class RewardsScreenViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardsAnalyticsViewModel viewModel;

    public RewardsScreenViewCoroutine(RewardsAnalyticsViewModel rewardsAnalyticsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rewardsAnalyticsViewModel;
    }

    @Override // lambdas.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new RewardsScreenViewCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((RewardsScreenViewCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // lambdas.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed resume result before anything is tracked.
        ResultKt.throwOnFailure(result);
        // Only the screen argument is given; the other optional arguments are passed as null.
        Analytics.trackScreenView(this.viewModel.analytics, null, AnalyticsScreen.REWARDS, null, null, 13);
        return Unit.INSTANCE;
    }
}
