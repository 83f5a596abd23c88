package app.directdebit3;

import kotlin.ResultKt;

import app.directdebit.DirectDebitReducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Suspend lambda that receives the exception from a failed direct debit submission. It logs the
 * exception and then dispatches a reducer to the view model.
 */
public final class DirectDebitSubmitFailureHandler extends cd.j_2 implements Function2 {

    public Object error;

    public final ReviewViewModel viewModel;

    public DirectDebitSubmitFailureHandler(ReviewViewModel viewModel, ad.a_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 completion) {
      // Each failure gets a new handler that carries its own error, so no instance is shared
      // between failures.
      DirectDebitSubmitFailureHandler handler = new DirectDebitSubmitFailureHandler(viewModel, completion);
      handler.error = value;
      return handler;
    }

    @Override
    public final Object g(Object p1, Object p2) {
      return ((DirectDebitSubmitFailureHandler)create((Exception)p1, (ad.a_2)p2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
      bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Exception error = (Exception)this.error;
      // Logging runs before the state change, so the error is recorded even if dispatch throws.
      Timber.Forest.e(error, "Failed to submit new direct debit payment method");
      DirectDebitReducer reducer = new DirectDebitReducer(20);
      this.viewModel.dispatch(reducer);
      return Unit.a;
    }
}
