package app.onboarding;

import app.adapter.text.ResultChecks;
import app.inbox.InboxCallback;

import coroutines.api.CoroutineContinuation;
import coroutines.core.LaunchScope;
import coroutines.internal.SuspendLambda2;
import coroutines.intrinsics.SuspendMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that applies one state update to the owner and never suspends.
 */
public final class ScheduleUpdateCoroutine extends SuspendLambda2 implements Function2 {
    public final PriteRixViewModel2 owner;

    public ScheduleUpdateCoroutine(PriteRixViewModel2 owner, CoroutineContinuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        // The incoming value is ignored, and each launch gets its own instance.
        return new ScheduleUpdateCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ScheduleUpdateCoroutine) create((LaunchScope) o, (CoroutineContinuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, it is rethrown here before any update.
        ResultChecks.throwIfFailure(data);
        PriteRixViewModel2 owner = this.owner;
        // The mutator is handed to update, which applies it to the owner's state.
        InboxCallback statusMutator = new InboxCallback(6, owner);
        owner.update(statusMutator);
        return Unit.INSTANCE;
    }
}
