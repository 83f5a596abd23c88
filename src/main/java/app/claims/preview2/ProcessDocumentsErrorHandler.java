package app.claims.preview2;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Error callback for the process-documents event. It logs the exception and posts
 * PreviewEventHandler(3). The exception is consumed here and never rethrown.
 */
public final class ProcessDocumentsErrorHandler extends cd.j_2 implements Function2 {

    public Object presenter;
    public final ClaimPreviewViewModel viewModel;

    @Override
    public final Object invoke(Object exc, Object continuation) {
        return ((ProcessDocumentsErrorHandler) create(exc, (ad.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        ProcessDocumentsErrorHandler processDocumentsErrorHandler = new ProcessDocumentsErrorHandler(this.viewModel, continuation);
        processDocumentsErrorHandler.presenter = obj;
        return processDocumentsErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // presenter is the first invoke argument, set on the copy by create. A non-Exception
        // argument fails this cast.
        Exception exc = (Exception) this.presenter;
        Timber.Forest.e(exc, "Failed to handle the process documents event.");
        this.viewModel.postEvent(new PreviewEventHandler(3));
        return Unit.INSTANCE;
    }

    public ProcessDocumentsErrorHandler(ClaimPreviewViewModel claimPreviewViewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = claimPreviewViewModel;
    }
}
