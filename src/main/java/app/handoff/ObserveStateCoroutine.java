/*
 * Coroutine body that reacts once to the hand-off loading state. It reads the current state from
 * the MutableState, runs onReady when the event is HandOffNonceReady, and then asks the view model
 * for a state with no event. invoke copies the captured model, state holder and callback into a
 * fresh instance and runs it at once; the body returns Unit without ever suspending.
 */
package app.handoff;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class ObserveStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HandOffNonceViewModel model;
    public final MutableState stateHolder;
    public final Function0 onReady;

    public ObserveStateCoroutine(HandOffNonceViewModel handOffNonceViewModel, MutableState mutableState, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.model = handOffNonceViewModel;
        this.stateHolder = mutableState;
        this.onReady = function0;
    }

    private final Object consumeState(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before any state is read; a normal start
        // passes Unit.
        ResultKt.throwOnFailure(obj);
        // The value is read when the body runs, not when the coroutine was created, and the cast
        // assumes the holder stores a HandOffNonceLoadingState.
        HandOffNonceLoadingState handOffNonceLoadingState = (HandOffNonceLoadingState) this.stateHolder.getValue();
        HandOffNonceReady event = handOffNonceLoadingState.getEvent();
        if (event != null) {
            // Only the ready event is handled. Any other non-null event throws, and a null event
            // goes straight to the update.
            if (event.equals(HandOffNonceReady.INSTANCE)) {
                this.onReady.invoke();
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        // Reached after onReady, or directly when there is no event.
        // The update consumes the event (a guess: its reducer stood in a lambda class no file holds).
        this.model.update(state -> new HandOffNonceLoadingState(null));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HandOffNonceViewModel handOffNonceViewModel = this.model;
        MutableState mutableState = this.stateHolder;
        Function0 function0 = this.onReady;
        return new ObserveStateCoroutine(handOffNonceViewModel, mutableState, function0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, because create ignores it, so each invoke starts a
        // separate run with the same three captured values.
        return ((ObserveStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        return consumeState(obj);
    }
}
