/*
 * Coroutine error handler for a failed fetch of premium and available dates. It logs the error,
 * sends a reducer action to the view model, then reports the current frequency with a null second
 * value.
 */
package app.directdebit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class FetchDatesErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;
    public final PaymentScheduleViewModel viewModel;

    public FetchDatesErrorHandler(PaymentScheduleViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object error, kotlin.coroutines.Continuation completion) {
        FetchDatesErrorHandler handler2 = new FetchDatesErrorHandler(this.viewModel, completion);
        // The thrown value is kept on the new instance, where invokeSuspend reads it as an
        // Exception.
        handler2.error = error;
        return handler2;
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        return ((FetchDatesErrorHandler) this.create(throwable, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.coroutines.intrinsics.CoroutineSingletons intrinsicType = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        Exception error = (Exception) this.error;
        Timber.Forest.e(error, "Failed to fetch premium and available dates");
        this.viewModel.sendAction(new DirectDebitReducer(3));
        String frequencyId = this.viewModel.getState().getValue().getFrequency();
        // A frequency is required; if the state holds none, the handler throws instead of
        // reporting.
        if (frequencyId == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else {
            // Passes the current frequency id together with null as the second argument to
            // onFrequencyAndPremiumUpdated.
            this.viewModel.onFrequencyAndPremiumUpdated.invoke(frequencyId, null);
            return Unit.INSTANCE;
        }
    }
}
