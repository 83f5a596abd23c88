/*
 * A coroutine block that handles a failed fetch of tax statements. create stores the incoming
 * exception on a new instance, invoke runs that instance at once, and invokeSuspend logs the
 * exception through Timber and then updates RalteFenViewModel state, all without suspending.
 */
package app.raltefen;

import kotlin.ResultKt;

import app.ui.cards2.StateMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class FetchFailureLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final RalteFenViewModel $viewModel;
    public Object exception;

    public FetchFailureLogger(RalteFenViewModel ralteFenViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = ralteFenViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        FetchFailureLogger fetchFailureLogger = new FetchFailureLogger(this.$viewModel, continuation);
        fetchFailureLogger.exception = obj;
        return fetchFailureLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Exception, so a value of any other type fails here with
        // ClassCastException.
        return ((FetchFailureLogger) create((Exception) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure, before anything is logged.
        ResultKt.throwOnFailure(obj);
        Timber.Forest.e((Exception) this.exception, "Failed to get Tax statements");
        // Runs only after logging, and passes update a StateMapper built with selector 8 as the
        // state transform.
        this.$viewModel.update((kotlin.jvm.functions.Function1) new StateMapper(8));
        return Unit.INSTANCE;
    }
}
