/*
 * Coroutine error handler for InboxViewModel: it logs the exception it receives with Timber and
 * posts ERROR to the view model's state LiveData.
 */
package app.inbox;

import app.benefits.header.LoadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ReportErrorSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled by create from its first argument and read once in invokeSuspend.
     */
    public Object exception;
    public final InboxViewModel viewModel;

    public ReportErrorSuspend(InboxViewModel inboxViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call gets a fresh instance, so the exception captured for one failure is never
        // shared with another.
        ReportErrorSuspend reportErrorSuspend = new ReportErrorSuspend(this.viewModel, continuation);
        reportErrorSuspend.exception = obj;
        return reportErrorSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be an Exception or the cast throws; the body runs at once with
        // Unit as its resume value.
        return ((ReportErrorSuspend) create((Exception) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; the Unit passed from invoke goes through.
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.exception;
        Timber.Forest.e(exception);
        // postValue lets this run off the main thread; observers see ERROR once the main thread
        // handles it.
        this.viewModel.getStateLive().postValue(LoadState.ERROR);
        return Unit.INSTANCE;
    }
}
