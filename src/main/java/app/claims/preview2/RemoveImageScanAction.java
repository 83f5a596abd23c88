/*
 * Removes the image scan at one position. After posting a loading-dialog event, it reads the
 * pre-scanned list, copies every element except the one at index, and hands the copy to
 * onUpdateImagesScanned. It then posts a ScanStateUpdater with the index, the code 1 and the
 * pre-scanned list read again. Each invoke runs a fresh copy from create.
 */
package app.claims.preview2;

import kotlin.ResultKt;

import app.claim.ScanStateUpdater;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class RemoveImageScanAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {

    public final ClaimPreviewViewModel viewModel;
    public final int index;

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new RemoveImageScanAction(this.viewModel, this.index, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((RemoveImageScanAction) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.postEvent(PreviewEventHandlerKt.showLoadingDialog());
        ClaimPreviewViewModel claimPreviewViewModel = this.viewModel;
        // If this list is null, an empty list is passed to the update callback below instead.
        List list = (List) claimPreviewViewModel.getPreScannedImages().invoke();
        List it = null;
        // An index outside 0 to size - 1 removes nothing. With [a, b, c], index 1 gives [a, c],
        // while index 5 leaves [a, b, c].
        final int i7 = this.index;
        if (list != null) {
            ArrayList filtered = new ArrayList();
            int position = 0;
            for (Object imageScan : (Iterable) list) {
                int nextPosition = position + 1;
                // position can only go negative if the counter wraps past Integer.MAX_VALUE; in
                // that case CollectionsKt.throwIndexOverflow throws and the loop ends.
                if (position < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Keep every scan except the one at the removed index.
                if (position != i7) {
                    filtered.add(imageScan);
                }
                position = nextPosition;
            }
            it = filtered;
        }
        if (it == null) {
            it = EmptyList.INSTANCE;
        }
        // The filtered copy, or the empty list, is passed to the view model's update callback.
        claimPreviewViewModel.getOnUpdateImagesScanned().invoke(it);
        ClaimPreviewViewModel claimPreviewViewModel2 = this.viewModel;
        // getPreScannedImages is invoked again rather than reusing the filtered copy, so the event
        // carries whatever that supplier returns after the update.
        claimPreviewViewModel2.postEvent(new ScanStateUpdater(this.index, 1, (List) claimPreviewViewModel2.getPreScannedImages().invoke()));
        return Unit.INSTANCE;
    }

    public RemoveImageScanAction(ClaimPreviewViewModel claimPreviewViewModel, int i7, kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
        this.viewModel = claimPreviewViewModel;
        this.index = i7;
    }
}
