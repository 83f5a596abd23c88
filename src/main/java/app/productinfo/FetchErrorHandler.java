/*
 * Handles a failed product-info fetch as a suspend lambda. create binds the thrown value into
 * error on a fresh instance, and invoke runs create and then invokeSuspend once. invokeSuspend
 * logs the exception with Timber and pushes a StateMapper(18) update into the view model,
 * returning Unit.
 */
package app.productinfo;

import app.editmember.StateMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class FetchErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invoke has already cast the incoming value to Exception, so
     * invokeSuspend's cast holds.
     */
    public Object error;
    public final ProductInfoViewModel viewModel;

    public FetchErrorHandler(ProductInfoViewModel productInfoViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = productInfoViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        FetchErrorHandler fetchErrorHandler = new FetchErrorHandler(this.viewModel, continuation);
        fetchErrorHandler.error = obj;
        return fetchErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FetchErrorHandler fetchErrorHandler = (FetchErrorHandler) create((Exception) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return fetchErrorHandler.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before anything is logged or the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        Timber.Forest.e((Exception) this.error, "Error fetching Product Info Details");
        this.viewModel.updateState(new StateMapper(18));
        return Unit.INSTANCE;
    }
}
