/*
 * A two-argument suspend block that receives an Exception from claim submission. It logs the
 * exception through Timber with the message "Submit claim error", then has the owning workflow's
 * broadcast helper send a failure broadcast. It never suspends and always returns Unit.
 */
package app.claims;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class SubmitClaimErrorHandler extends SuspendLambda implements Function2<Exception, Continuation<? super Unit>, Object> {
    public Object failure;
    public final ClaimWorkflow owner;

    public SubmitClaimErrorHandler(ClaimWorkflow claimWorkflow, Continuation continuation) {
        super(2, continuation);
        this.owner = claimWorkflow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SubmitClaimErrorHandler submitClaimErrorHandler = new SubmitClaimErrorHandler(this.owner, continuation);
        // The exception passed to create is kept on the new copy, which is the instance whose
        // invokeSuspend reads it.
        submitClaimErrorHandler.failure = obj;
        return submitClaimErrorHandler;
    }

    @Override
    public final Object invoke(Exception exc, Continuation<? super Unit> continuation) {
        return ((SubmitClaimErrorHandler) create(exc, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed value is rethrown here, skipping both the log and the broadcast.
        ResultKt.throwOnFailure(result);
        Exception exc = (Exception) this.failure;
        Timber.Forest.e(exc, "Submit claim error");
        this.owner.getBroadcastHelper().sendFailureBroadcast();
        return Unit.INSTANCE;
    }
}
