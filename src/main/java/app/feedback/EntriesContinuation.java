/*
 * Captures the suspended state of Usabilla.broadcastEntries$ixrarex_sdkRelease; resuming it stores
 * the incoming value and re-enters that method with itself.
 */
package app.feedback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.usabilla.sdk.ixrarex.Usabilla;

/**
 * Continuation for {@link Usabilla#broadcastEntries$ixrarex_sdkRelease}.
 */
public final class EntriesContinuation extends ContinuationImpl {
    public Usabilla usabilla;
    public String entryKey;
    public Object result;
    public int label;
    public final Usabilla usabillaRef;

    public EntriesContinuation(Usabilla usabilla,
                               Continuation continuation) {
        super(continuation);
        this.usabillaRef = usabilla;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, so label 3 becomes 0x80000003; the other argument goes in as
        // null.
        this.label |= Integer.MIN_VALUE;
        return usabillaRef.broadcastEntries$ixrarex_sdkRelease(null, this);
    }
}
