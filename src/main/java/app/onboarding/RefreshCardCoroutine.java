/*
 * Suspend lambda that inspects the current OnboardingState and, when no data is loaded and no
 * error is showing, launches a LoadPriteRixCoroutine in the view model scope if NFC is supported.
 * It never suspends itself; the load runs as a separate launched job, so this returns before
 * loading finishes.
 */
package app.onboarding;


import kotlin.ResultKt;
import app.compose.MutableValue;
import app.compose.ObservableValueView;
import app.ui2.CoroutineBuilders;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshCardCoroutine extends SuspendLambda implements Function2 {
    public final PriteRixViewModel2 owner;
    public final MutableValue stateFlow;

    public RefreshCardCoroutine(PriteRixViewModel2 owner, MutableValue stateFlow, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableValue stateFlow = this.stateFlow;
        // The scope argument is dropped; each copy keeps the same owner and state holder.
        return new RefreshCardCoroutine(owner, stateFlow, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((RefreshCardCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(data);
        ObservableValueView state = this.stateFlow;
        // A state that already has data or has showError true returns at once, for example after a
        // failed load, so no new load is started.
        if ((((OnboardingState) state.getValue()).data != null) || ((OnboardingState) state.getValue()).showError) {
            return Unit.INSTANCE;
        }
        PriteRixViewModel2 owner = this.owner;
        // Without NFC support nothing is launched and the state is left unchanged.
        if (owner.nfcHelper.isNfcSupported()) {
            CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(owner);
            LoadPriteRixCoroutine loadPriteRixCoroutine = new LoadPriteRixCoroutine(owner, null);
            // Launched in the view model scope, so the job outlives this lambda but is tied to the
            // owner's lifetime.
            CoroutineBuilders.launch(scope, null, null, loadPriteRixCoroutine, 3);
        }
        return Unit.INSTANCE;
    }
}
