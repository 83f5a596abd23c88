/*
 * Handles a failure of the process-documents event: it logs the exception with Timber under a
 * fixed message and posts PreviewEventHandler(3) to the view model. As in the other error
 * handlers, invoke makes a fresh copy bound to the exception through create and runs it at once.
 */
package app.claims.preview2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ProcessDocumentsErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create to the failing exception and cast to Exception in invokeSuspend.
     */
    public Object presenter;
    public final ClaimPreviewViewModel viewModel;

    @Override
    public final Object invoke(Object exc, Object continuation) {
        return ((ProcessDocumentsErrorHandler) create(exc, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ProcessDocumentsErrorHandler processDocumentsErrorHandler = new ProcessDocumentsErrorHandler(this.viewModel, continuation);
        processDocumentsErrorHandler.presenter = obj;
        return processDocumentsErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failed result; the Unit passed by invoke never throws.
        ResultKt.throwOnFailure(obj);
        Exception exc = (Exception) this.presenter;
        Timber.Forest.e(exc, "Failed to handle the process documents event.");
        // The event, which carries code 3, is posted only after the log line has been written.
        this.viewModel.postEvent(new PreviewEventHandler(3));
        return Unit.INSTANCE;
    }

    public ProcessDocumentsErrorHandler(ClaimPreviewViewModel claimPreviewViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = claimPreviewViewModel;
    }
}
