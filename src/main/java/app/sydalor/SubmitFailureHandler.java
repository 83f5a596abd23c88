/*
 * Error path for submitting the marketing push preference. Given an exception, it logs it through
 * Timber and dispatches ClaimDetailPredicates(19) to the view model. create makes a copy that
 * stores the exception in error, and invoke runs that copy, so the receiver's own error field is
 * left as it was.
 */
package app.sydalor;

import app.claims.detail.ClaimDetailPredicates;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class SubmitFailureHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;
    public final MarketingPromptViewModel owner;

    public SubmitFailureHandler(MarketingPromptViewModel owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        SubmitFailureHandler copy = new SubmitFailureHandler(this.owner, completion);
        // value is the Exception passed to invoke. invokeSuspend reads it back from error.
        copy.error = value;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SubmitFailureHandler) create((Exception) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The cast holds because invoke already cast p1 to Exception before calling create.
        Exception e = (Exception) this.error;
        Timber.Forest.e(e, "Submitting marketing push preference failed");
        ClaimDetailPredicates predicate = new ClaimDetailPredicates(19);
        this.owner.dispatch(predicate);
        return Unit.INSTANCE;
    }
}
