/*
 * Handles a failed search or load. invoke takes the exception and a continuation, makes a fresh
 * copy through create holding that exception, and runs its body at once with Unit as the resume
 * value. The body never suspends and returns Unit.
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

/**
 * Error handler for InboxMessageViewModel. It logs the exception and sets loadState to ERROR.
 */
public final class ReportSearchError extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create from its first argument; invokeSuspend casts it to Exception.
     */
    public Object exception;
    public final InboxMessageViewModel viewModel;

    public ReportSearchError(InboxMessageViewModel inboxMessageViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = inboxMessageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each failure's exception separate.
        ReportSearchError reportSearchError = new ReportSearchError(this.viewModel, continuation);
        reportSearchError.exception = obj;
        return reportSearchError;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not an Exception throws ClassCastException before anything is
        // logged.
        return ((ReportSearchError) create((Exception) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value is a failure; the Unit from invoke passes.
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.exception;
        Timber.Forest.e(exception);
        // Posting instead of setting lets this run on a background thread; the main thread
        // delivers ERROR later.
        this.viewModel.getLoadState().postValue(LoadState.ERROR);
        return Unit.INSTANCE;
    }
}
