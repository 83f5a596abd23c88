/*
 * Coroutine body for a failed payment: it logs the exception through Timber and then applies a
 * PaymentStateReducer built with 22 to the view model's state. It follows the Kotlin
 * suspend-lambda protocol: invoke calls create to get a fresh instance holding the error and runs
 * invokeSuspend on it once. Nothing in the body suspends, so it always returns Unit instead of the
 * suspended marker.
 */
package app.makepayment;

import kotlin.ResultKt;

import au.com.valdevan.features.payments.ui.makePayment.MakePaymentViewModel;

import app.payment.selection.PaymentStateReducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class MakePaymentErrorSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Filled only on the copy made by create; the instance built by the public constructor keeps
     * null here.
     */
    public Object error;
    public final MakePaymentViewModel viewModel;

    /** The handler the nonce handler hands to launchCatching. */
    public MakePaymentErrorSuspend(MakePaymentViewModel viewModel) {
        this(viewModel, null);
    }

    public MakePaymentErrorSuspend(MakePaymentViewModel viewModel, kotlin.coroutines.Continuation completion) {
        // Arity 2 matches Function2: the error plus the continuation.
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object error, kotlin.coroutines.Continuation completion) {
        MakePaymentErrorSuspend continuation = new MakePaymentErrorSuspend(this.viewModel, completion);
        continuation.error = error;
        return continuation;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        // Casting to Exception throws ClassCastException for any other Throwable or object, before
        // logging happens.
        return ((MakePaymentErrorSuspend)this.create((Exception) error, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, so the error is neither logged nor
        // applied to state in that case.
        ResultKt.throwOnFailure(result);
        Exception error = (Exception) this.error;
        Timber.Forest.e(error);
        PaymentStateReducer mutation = new PaymentStateReducer(22);
        // The state change happens after logging; if updateState throws, the error has still been
        // logged.
        this.viewModel.updateState(mutation);
        return Unit.INSTANCE;
    }
}
