/*
 * Coroutine body for a Compose effect that asks the products view model to load its products,
 * passing true to loadProductsIfNeeded. Each invoke creates a new instance holding the same view
 * model and runs the body at once. The body never suspends, so the effect finishes as soon as the
 * call returns.
 */
package app.auth;

import kotlin.ResultKt;
import app.products.sync.ProductsViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductsViewModel viewModel;

    public RefreshEffect(ProductsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object object, Continuation continuation) {
        return new RefreshEffect(viewModel, continuation);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return ((RefreshEffect) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before any loading starts.
        ResultKt.throwOnFailure(obj);
        viewModel.loadProductsIfNeeded(true);
        return Unit.INSTANCE;
    }
}
