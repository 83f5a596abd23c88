/*
 * Captures the suspended state of Usabilla.broadcastCloseForm$ixrarex_sdkRelease; on resume it
 * stores the incoming value and re-enters that method with itself as the continuation.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.feedback.model.FeedbackResult;

import com.usabilla.sdk.ixrarex.Usabilla;

/**
 * Continuation for {@link Usabilla#broadcastCloseForm$ixrarex_sdkRelease}.
 */
public final class CloseFormContinuation extends ContinuationImpl {
    public Usabilla usabilla;
    public FeedbackResult feedback;
    public Object result;
    public int label;
    public final Usabilla usabillaRef;

    public CloseFormContinuation(Usabilla usabilla,
                                 Continuation continuation) {
        super(continuation);
        this.usabillaRef = usabilla;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit without touching its lower bits (2 becomes 0x80000002); both other
        // arguments go in as null.
        this.label |= Integer.MIN_VALUE;
        return usabillaRef.broadcastCloseForm$ixrarex_sdkRelease(null, null, this);
    }
}
