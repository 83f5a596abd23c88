/*
 * A coroutine block that starts loading tax statements only when the view model holds neither data
 * nor an error. Running it again after a successful load, or after a failure, therefore triggers
 * no fetch. Each run gets a fresh instance from create, and invokeSuspend completes without
 * suspending.
 */
package app.raltefen;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RalteFenLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final RalteFenViewModel $viewModel;

    public RalteFenLoader(RalteFenViewModel ralteFenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = ralteFenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RalteFenLoader(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast and never read.
        return ((RalteFenLoader) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RalteFenViewModel ralteFenViewModel = this.$viewModel;
        MutableStateFlow stateFlow = ralteFenViewModel.getState();
        // Both checks read the current StateFlow value; a recorded error blocks this automatic
        // load, so a retry must be started by other code.
        if (((TaxStatementState) stateFlow.getValue()).getData() == null && !((TaxStatementState) stateFlow.getValue()).getHasError()) {
            ralteFenViewModel.loadStatements();
        }
        return Unit.INSTANCE;
    }
}
