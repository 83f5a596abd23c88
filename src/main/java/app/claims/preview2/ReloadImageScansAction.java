/*
 * Refreshes the scanned images for one index as a one-argument suspend lambda. It posts a
 * loading-dialog event, then posts a ScanStateUpdater holding the index, the code 2 and the list
 * from refreshScannedImages. Each invoke runs a fresh copy made by create with the same view model
 * and index.
 */
package app.claims.preview2;

import kotlin.ResultKt;

import app.claim.ScanStateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReloadImageScansAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {

    public final ClaimPreviewViewModel viewModel;
    /**
     * The position is passed unchanged into the ScanStateUpdater; nothing here checks it against
     * any list.
     */
    public final int index;

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new ReloadImageScansAction(this.viewModel, this.index, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((ReloadImageScansAction) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Posted first, so the loading event always comes before the update event.
        this.viewModel.postEvent(PreviewEventHandlerKt.showLoadingDialog());
        ClaimPreviewViewModel claimPreviewViewModel = this.viewModel;
        // refreshScannedImages is called while the updater is being built, after the loading event
        // has already been posted.
        claimPreviewViewModel.postEvent(new ScanStateUpdater(this.index, 2, claimPreviewViewModel.refreshScannedImages()));
        return Unit.INSTANCE;
    }

    public ReloadImageScansAction(ClaimPreviewViewModel claimPreviewViewModel, int i7, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = claimPreviewViewModel;
        this.index = i7;
    }
}
