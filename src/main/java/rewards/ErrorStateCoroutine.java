/*
 * Coroutine body that marks the rewards view model's loading state as LoadState.ERROR when run.
 * invoke casts its first argument to Exception, but create ignores that value and builds a fresh
 * instance bound to the same view model. That instance is resumed with Unit and finishes in one
 * step.
 */
package rewards;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.benefits.header.LoadState;

public final class ErrorStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardsViewModel viewModel;

    public ErrorStateCoroutine(RewardsViewModel rewardsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = rewardsViewModel;
    }

    @Override // lambdas.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        return new ErrorStateCoroutine(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object error, Object completion) {
        return ((ErrorStateCoroutine) create((Exception) error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // lambdas.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed resume result, so the error state is set only after a
        // successful resume.
        ResultKt.throwOnFailure(result);
        this.viewModel.get_isLoading().setValue(LoadState.ERROR);
        return Unit.INSTANCE;
    }
}
