/*
 * Suspend lambda that takes an Exception, logs it through Timber and sends a StateMapper action to
 * the owning PriteRixViewModel2. create copies the lambda with the error set, and invoke runs that
 * copy at once; it never suspends.
 */
package app.onboarding;

import kotlin.ResultKt;
import app.ui.cards2.StateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class LogPriteRixErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PriteRixViewModel2 owner;

    /**
     * Set only in create; the constructor leaves it null, so invokeSuspend must run on a copy made
     * by create.
     */
    public Object error;

    public LogPriteRixErrorCoroutine(PriteRixViewModel2 owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object error, Continuation completion) {
        LogPriteRixErrorCoroutine coroutine = new LogPriteRixErrorCoroutine(owner, completion);
        coroutine.error = error;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be an Exception, or the cast throws ClassCastException.
        return ((LogPriteRixErrorCoroutine) create((Exception) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any logging happens.
        ResultKt.throwOnFailure(data);
        Exception throwable = (Exception) error;
        Timber.Forest.e(throwable, "Error loading digital card info");
        StateMapper mapper = new StateMapper(25);
        PriteRixViewModel2 owner = this.owner;
        // Sending the action is the last step, so the work is complete when this call returns.
        owner.sendAction(mapper);
        return Unit.INSTANCE;
    }
}
