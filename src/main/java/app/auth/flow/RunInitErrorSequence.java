/*
 * Error handler for the run-init step. It posts Unit on the view model's pendingEvents, then
 * writes a debug line tagged debug_auth that includes the exception's text.
 */
package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class RunInitErrorSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object failure;
    public final DashboardViewModel viewModel;

    public RunInitErrorSequence(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        RunInitErrorSequence res = new RunInitErrorSequence(viewModel, continuation);
        // Keeps the exception so that invokeSuspend can put it in the log line.
        res.failure = value;
        return res;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((RunInitErrorSequence) create((Exception) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result first, so in that case neither the event nor the log line is
        // produced.
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.failure;
        androidx.lifecycle.MutableLiveData mutableLiveData = this.viewModel.pendingEvents;
        // Posted before logging; postValue may be called from any thread and delivers the value on
        // the main thread.
        mutableLiveData.postValue(Unit.INSTANCE);
        Timber.Forest errorLogger = Timber.Forest;
        // Timber's tag covers only the next log call, which is the d line below.
        errorLogger.tag("debug_auth");
        // The exception is added through toString, so only its class and message appear, not its
        // stack trace.
        errorLogger.d("Error in run init sequence. " + exception);
        return Unit.INSTANCE;
    }
}
