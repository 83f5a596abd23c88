/*
 * Starts a product-info load only when nothing is on screen yet. Each run reads the
 * ProductInfoState held in state. If there is no data and no error flag, it launches
 * ProductInfoLoader on the view model's scope, with FetchErrorHandler as the failure path. create
 * copies the view model and state into a new instance per run and does not keep the scope
 * argument.
 */
package app.productinfo;

import app.ui2.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchProductInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final androidx.compose.runtime.MutableState state;
    public final ProductInfoViewModel viewModel;

    public FetchProductInfoCoroutine(ProductInfoViewModel productInfoViewModel, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        this.viewModel = productInfoViewModel;
        this.state = mutableState;
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.state;
        return new FetchProductInfoCoroutine(this.viewModel, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FetchProductInfoCoroutine fetchProductInfoCoroutine = (FetchProductInfoCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return fetchProductInfoCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.State mutableState = this.state;
        // Both conditions are read from the current value on each run, so a screen that already
        // has data does not refetch. While hasError stays true, no new load starts either.
        if (((ProductInfoState) mutableState.getValue()).data == null && !((ProductInfoState) mutableState.getValue()).hasError) {
            ProductInfoViewModel productInfoViewModel = this.viewModel;
            // A fresh FetchErrorHandler and ProductInfoLoader are built for each launch, each
            // bound to the same view model with a null continuation.
            CoroutineLauncher.launch(productInfoViewModel.scope, null, new FetchErrorHandler(productInfoViewModel, null), new ProductInfoLoader(productInfoViewModel, null), 1);
        }
        return Unit.INSTANCE;
    }
}
