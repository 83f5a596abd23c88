/*
 * Coroutine body for a failed version-two payment: it logs the exception through Timber with a
 * fixed message, then applies a PaymentStateReducer built with 23 to the view model's state. As a
 * suspend lambda, invoke calls create for a fresh instance holding the error and runs
 * invokeSuspend on it once. The body never suspends, so it always returns Unit.
 */
package app.makepayment;

import kotlin.ResultKt;

import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel;

import app.payment.selection.PaymentStateReducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class MakePaymentV2ErrorSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only on the copy returned by create; the instance from the public constructor keeps
     * null.
     */
    public Object error;
    public final MakePaymentViewModel viewModel;

    /** The handler the nonce handler hands to launchCatching. */
    public MakePaymentV2ErrorSuspend(MakePaymentViewModel viewModel) {
        this(viewModel, null);
    }

    public MakePaymentV2ErrorSuspend(MakePaymentViewModel viewModel, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches Function2: the error and the continuation.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object error, kotlin.coroutines.Continuation completion) {
        MakePaymentV2ErrorSuspend continuation = new MakePaymentV2ErrorSuspend(this.viewModel, completion);
        continuation.error = error;
        return continuation;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        // The cast to Exception throws ClassCastException for anything else, before any logging.
        return ((MakePaymentV2ErrorSuspend)this.create((Exception) error, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so that error is neither logged nor turned into a
        // state change.
        ResultKt.throwOnFailure(result);
        Exception error = (Exception) this.error;
        // The message separates this log line from the one in MakePaymentErrorSuspend, which logs
        // the exception alone.
        Timber.Forest.e(error, "Error making payment v2");
        PaymentStateReducer mutation = new PaymentStateReducer(23);
        this.viewModel.updateState(mutation);
        return Unit.INSTANCE;
    }
}
