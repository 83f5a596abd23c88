/*
 * Recovers from an OCR failure by logging it and then passing the captured image list, unchanged,
 * to the view model's onImagesScanned callback. The images held before the failure therefore still
 * reach that callback. It runs as a two-argument suspend lambda whose invoke builds a copy bound
 * to the exception.
 */
package app.claims.preview2;

import kotlin.ResultKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class OcrErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public Object presenter;
    public final ClaimPreviewViewModel viewModel;
    /**
     * The images captured at construction; every copy made by create shares this same list.
     */
    public final List images;

    @Override
    public final Object invoke(Object exc, Object continuation) {
        return ((OcrErrorHandler) create(exc, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        OcrErrorHandler ocrErrorHandler = new OcrErrorHandler(this.viewModel, this.images, continuation);
        ocrErrorHandler.presenter = obj;
        return ocrErrorHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Logging comes first, and only after it does the callback below receive the list.
        Timber.Forest.e((Exception) this.presenter, "OCR processing error");
        // onImagesScanned is fetched from the view model on each run, so the callback in place at
        // that moment is the one that receives the images.
        this.viewModel.getOnImagesScanned().invoke(this.images);
        return Unit.INSTANCE;
    }

    public OcrErrorHandler(ClaimPreviewViewModel claimPreviewViewModel, List list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = claimPreviewViewModel;
        this.images = list;
    }
}
