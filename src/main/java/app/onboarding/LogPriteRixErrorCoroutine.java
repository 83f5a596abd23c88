package app.onboarding;

import app.adapter.text.ResultChecks;
import app.ui.cards2.StateMapper;

import coroutines.api.CoroutineContinuation;
import coroutines.internal.SuspendLambda2;
import coroutines.intrinsics.SuspendMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Coroutine that logs a digital card load failure and then updates the owner's state.
 */
public final class LogPriteRixErrorCoroutine extends SuspendLambda2 implements Function2 {
    public final PriteRixViewModel2 owner;

    public Object error;

    public LogPriteRixErrorCoroutine(PriteRixViewModel2 owner, CoroutineContinuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final CoroutineContinuation create(Object error, CoroutineContinuation completion) {
        // The error passed to create is stored on the new instance, so each run logs its own
        // exception.
        LogPriteRixErrorCoroutine coroutine = new LogPriteRixErrorCoroutine(owner, completion);
        coroutine.error = error;
        return coroutine;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A Throwable that is not an Exception fails this cast.
        return ((LogPriteRixErrorCoroutine) create((Exception) o, (CoroutineContinuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailure(data);
        Exception throwable = (Exception) error;
        // The error is logged before the state changes, so the log entry comes first.
        Timber.Forest.e(throwable, "Error loading digital card info");
        StateMapper mapper = new StateMapper(25);
        PriteRixViewModel2 owner = this.owner;
        owner.update(mapper);
        return Unit.INSTANCE;
    }
}
