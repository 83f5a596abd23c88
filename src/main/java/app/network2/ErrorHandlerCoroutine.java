/*
 * Coroutine body for a flow's error branch: it passes one type of failure to a callback and
 * rethrows every other throwable. Variant 0 accepts ErrorResult and any other variant accepts
 * FailureResult; in both cases the callback receives the failure's value field. invoke ignores the
 * collector, builds a fresh instance with the same variant and callback, stores the throwable in
 * failure and runs it at once.
 */
package app.network2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import results.ErrorResult;
import results.FailureResult;

public final class ErrorHandlerCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int variant;

    public ErrorHandlerCoroutine(Continuation continuation, Function1 function1, int i) {
        super(3, continuation);
        this.variant = i;
        // Both branches store the same callback, so the variant only changes which failure type
        // invokeSuspend accepts.
        switch (i) {
            case 1:
                this.handler = (Lambda) function1;
                return;
            default:
                this.handler = (Lambda) function1;
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        switch (i) {
            case 0:
                ErrorHandlerCoroutine errorHandlerCoroutine = new ErrorHandlerCoroutine(continuation, (Function1) this.handler, 0);
                errorHandlerCoroutine.failure = th;
                return errorHandlerCoroutine.invokeSuspend(Unit.INSTANCE);
            default:
                ErrorHandlerCoroutine errorHandlerCoroutine2 = new ErrorHandlerCoroutine(continuation, (Function1) this.handler, 1);
                errorHandlerCoroutine2.failure = th;
                return errorHandlerCoroutine2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Lambda handler = this.handler;
            switch (this.variant) {
                case 0: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    Throwable th = this.failure;
                    // An ErrorResult reaching this point goes to the handler and the run ends with
                    // Unit, so the error counts as handled; any other throwable is rethrown
                    // unchanged.
                    if (th instanceof ErrorResult) {
                        ((Function1) handler).invoke(((ErrorResult) th).value);
                        return Unit.INSTANCE;
                    }
                    throw th;
                }
                default: {
                    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(obj);
                    Throwable th2 = this.failure;
                    if (th2 instanceof FailureResult) {
                        ((Function1) handler).invoke(((FailureResult) th2).value);
                        return Unit.INSTANCE;
                    }
                    throw th2;
                }
            }
        } catch (Throwable thrown) {
            // The same throwable is rethrown, checked ones included, so callers see the original
            // exception and not a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final Lambda handler;
    /**
     * invoke sets this on each fresh instance before invokeSuspend reads it.
     */
    public Throwable failure;
}
