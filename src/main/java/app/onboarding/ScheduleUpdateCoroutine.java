/*
 * Suspend lambda that builds an InboxCallback around the owning PriteRixViewModel2 and passes it
 * to update as a one-argument function. It receives a CoroutineScope but ignores it, and finishes
 * within a single call without suspending.
 */
package app.onboarding;

import kotlin.ResultKt;
import app.inbox.InboxCallback;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScheduleUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PriteRixViewModel2 owner;

    public ScheduleUpdateCoroutine(PriteRixViewModel2 owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScheduleUpdateCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((ScheduleUpdateCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before touching the view model.
        ResultKt.throwOnFailure(data);
        PriteRixViewModel2 owner = this.owner;
        InboxCallback statusMutator = new InboxCallback(6, owner);
        // The cast fails at runtime if InboxCallback does not implement Function1.
        owner.update((kotlin.jvm.functions.Function1) statusMutator);
        return Unit.INSTANCE;
    }
}
