/*
 * Handles a failed document edit: it logs the exception with Timber and posts
 * PreviewEventHandler(9) through the view model held in stateMachine. invoke binds the exception
 * to a fresh copy through create and runs it at once.
 */
package app.claims.preview2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class EditDocumentErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the exception handed to create; it is cast to Exception when logged.
     */
    public Object presenter;
    public final ClaimPreviewViewModel stateMachine;

    @Override
    public final Object invoke(Object exc, Object continuation) {
        return ((EditDocumentErrorHandler) create(exc, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The copy takes the view model reference from this instance and its presenter from the
        // argument.
        EditDocumentErrorHandler editDocumentErrorHandler = new EditDocumentErrorHandler(this.stateMachine, continuation);
        editDocumentErrorHandler.presenter = obj;
        return editDocumentErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed resume value throws here; invoke itself passes Unit.
        ResultKt.throwOnFailure(obj);
        Timber.Forest.e((Exception) this.presenter, "Failed to edit document.");
        // This handler always posts event code 9, while the delete and process-documents handlers
        // post 1 and 3.
        this.stateMachine.postEvent(new PreviewEventHandler(9));
        return Unit.INSTANCE;
    }

    public EditDocumentErrorHandler(ClaimPreviewViewModel claimPreviewViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stateMachine = claimPreviewViewModel;
    }
}
