/*
 * Coroutine body that handles a failed bank lookup for one BSB. It logs the exception together
 * with the BSB through Timber, then asks the direct debit view model to update its state with
 * BankAccountStateLambda(9). Each invoke goes through create, which copies the BSB and view model
 * into a fresh instance and stores the exception there before the body runs.
 */
package app.claims.review;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class BsbLookupErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, from invoke's first argument. invokeSuspend casts it to Exception, so
     * any other type throws ClassCastException.
     */
    public Object error;
    public final String bsb;
    public final DirectDebitBankAccountViewModel onResult;

    /**
     * The view model comes first and the BSB last, unlike the field order.
     */
    public BsbLookupErrorHandler(DirectDebitBankAccountViewModel directDebitViewModel2, Continuation continuation, String bsb) {
        super(2, continuation);
        this.bsb = bsb;
        this.onResult = directDebitViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // The body has no suspension points, so it runs to completion in one call.
        Exception exception = (Exception) this.error;
        Timber.Forest.e(exception, "Error getting bank info for BSB: " + this.bsb, new Object[0]);
        BankAccountStateLambda lambda = new BankAccountStateLambda(9);
        // The update runs after logging, so the log entry exists even if the state update throws.
        this.onResult.update((kotlin.jvm.functions.Function1) lambda);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BsbLookupErrorHandler lookupErrorHandler =
                new BsbLookupErrorHandler(this.onResult, completion, this.bsb);
        // The exception is stored on the new instance rather than on this one, so separate
        // invocations never share an error.
        lookupErrorHandler.error = value;
        return lookupErrorHandler;
    }

    @Override
    public final Object invoke(Object exception, Object continuation) {
        return ((BsbLookupErrorHandler) this.create((Exception) exception, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
