/*
 * Holds the suspended state of ContactUsLoader.loadContactUs between resumptions. On resumption,
 * invokeSuspend stores the delivered result, sets the sign bit of state, and re-enters
 * loadContactUs with this object as its continuation.
 */
package app.contact;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
    public Object result;
    public int state;

    public ContactUsLoader source;

    public final ContactUsLoader host;

    public ResumableCoroutine(ContactUsLoader host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.host.loadContactUs(this);
    }
}
