package app.claims.preview2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Error callback for document deletion. It logs the exception and posts PreviewEventHandler(1).
 * Nothing is rethrown, so the failure stops here.
 */
public final class DeleteDocumentErrorHandler extends cd.j_2 implements Function2 {

    public Object presenter;
    public final ClaimPreviewViewModel viewModel;

    @Override
    public final Object invoke(Object exc, Object continuation) {
        return ((DeleteDocumentErrorHandler) create(exc, (ad.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        DeleteDocumentErrorHandler deleteDocumentErrorHandler = new DeleteDocumentErrorHandler(this.viewModel, continuation);
        deleteDocumentErrorHandler.presenter = obj;
        return deleteDocumentErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // presenter holds the first argument given to invoke. The cast assumes callers pass an
        // Exception.
        Exception exc = (Exception) this.presenter;
        Timber.Forest.e(exc, "Failed to delete document.");
        this.viewModel.postEvent(new PreviewEventHandler(1));
        return Unit.INSTANCE;
    }

    public DeleteDocumentErrorHandler(ClaimPreviewViewModel claimPreviewViewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = claimPreviewViewModel;
    }
}
