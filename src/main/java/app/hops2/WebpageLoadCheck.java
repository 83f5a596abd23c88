/*
 * A suspend lambda whose only argument is its continuation. It fails with an IOException only when
 * both isFatal and isOffline are true, and the exception message is built from url and reason.
 * Otherwise it completes with Unit. create copies the four captured values into a fresh instance,
 * and invoke runs that instance at once without suspending.
 */
package app.hops2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WebpageLoadCheck extends SuspendLambda implements Function1<Object, Object> {
    public final boolean isFatal;
    public final boolean isOffline;
    public final String url;
    public final String reason;

    public WebpageLoadCheck(boolean isFatal, boolean isOffline, String url, String reason, Continuation completion) {
        super(1, completion);
        this.isFatal = isFatal;
        this.isOffline = isOffline;
        this.url = url;
        this.reason = reason;
    }

    @Override
    public final Continuation create(Continuation completion) {
        String url = this.url;
        String reason = this.reason;
        return new WebpageLoadCheck(this.isFatal, this.isOffline, url, reason, completion);
    }

    @Override
    public final Object invoke(Object o) {
        return ((WebpageLoadCheck) create((Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both flags must be true; for example, isFatal true with isOffline false returns Unit.
        if (this.isFatal && this.isOffline) {
            StringBuilder message = new StringBuilder();
            // For a url of a and a reason of b, the message is "Fail to load webpage: a b".
            message.append("Fail to load webpage: ").append(this.url).append(' ').append(this.reason);
            // sneakyThrow never returns. The throw keyword only lets Java's flow rules accept this
            // branch as ending.
            throw sneakyThrow(new IOException(message.toString()));
        } else {
            return Unit.INSTANCE;
        }
    }

    // Throws a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original IOException reaches the caller
        // unwrapped.
        throw (T) thrown;
    }
}
