package app.raltefen;

import kotlin.ResultKt;

import Fe.C_2;

import Ie.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RalteFenLoader extends cd.j_2 implements Function2 {
    public final RalteFenViewModel $viewModel;

    public RalteFenLoader(RalteFenViewModel ralteFenViewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.$viewModel = ralteFenViewModel;
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        return new RalteFenLoader(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RalteFenLoader) create((C_2) obj, (ad.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RalteFenViewModel ralteFenViewModel = this.$viewModel;
        p0_2 stateFlow = ralteFenViewModel.state;
        // Loads only when there is neither data nor an error. A failed load is not retried here,
        // and loaded data is not fetched again.
        if (((TaxStatementState) stateFlow.getValue()).data == null && !((TaxStatementState) stateFlow.getValue()).hasError) {
            ralteFenViewModel.loadStatements();
        }
        return Unit.INSTANCE;
    }
}
