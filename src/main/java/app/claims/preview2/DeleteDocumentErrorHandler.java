/*
 * Handles a failed document delete as a two-argument suspend lambda: it logs the exception with
 * Timber and posts PreviewEventHandler(1) to the view model. Each invoke builds a fresh copy bound
 * to the exception through create and runs it at once.
 */
package app.claims.preview2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class DeleteDocumentErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the exception being handled, set by create. invokeSuspend casts it to Exception, so a
     * value of any other type fails there.
     */
    public Object presenter;
    public final ClaimPreviewViewModel viewModel;

    @Override
    public final Object invoke(Object exc, Object continuation) {
        return ((DeleteDocumentErrorHandler) create(exc, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call gets a new instance, so the exception from one failure is never carried over
        // into another.
        DeleteDocumentErrorHandler deleteDocumentErrorHandler = new DeleteDocumentErrorHandler(this.viewModel, continuation);
        deleteDocumentErrorHandler.presenter = obj;
        return deleteDocumentErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke always passes Unit, so this line throws only when the lambda is resumed with a
        // failed result.
        ResultKt.throwOnFailure(obj);
        Exception exc = (Exception) this.presenter;
        Timber.Forest.e(exc, "Failed to delete document.");
        // The event is posted after the log line, so the error is already logged before posting
        // starts.
        this.viewModel.postEvent(new PreviewEventHandler(1));
        return Unit.INSTANCE;
    }

    public DeleteDocumentErrorHandler(ClaimPreviewViewModel claimPreviewViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = claimPreviewViewModel;
    }
}
