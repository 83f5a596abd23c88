/*
 * Carries the suspended progress of ClaimPreviewViewModel.markBlurredImages. On resumption it
 * stores the incoming value in lastResult, sets the top bit of result, and calls markBlurredImages
 * again with null as its first argument and this object as the continuation. The other public
 * fields are slots that markBlurredImages can read and fill.
 */
package app.claims.preview2;

import au.com.valdevan.features.claims.submitV3.data.ImageScanV2;

import java.util.Collection;
import java.util.Iterator;

public final class ProcessDocumentsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.internal.Ref.IntRef collection2;
    public ClaimPreviewViewModel collection;
    public int imageScan;
    public Collection presenter;
    public int result;
    public final ClaimPreviewViewModel stateMachine;
    public Iterator iterator;
    public ImageScanV2 scan;
    public Collection destination;
    public Object lastResult;

    public ProcessDocumentsContinuation(ClaimPreviewViewModel claimPreviewViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.stateMachine = claimPreviewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of result as
        // they were.
        this.result |= Integer.MIN_VALUE;
        return this.stateMachine.markBlurredImages(null, this);
    }
}
