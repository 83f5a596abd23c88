package app.payment.selection;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class FetchErrorHandler extends cd.j_2 implements Function2 {
	public Object error;

	public final PaymentSelectionViewModel viewModel;

	public FetchErrorHandler(PaymentSelectionViewModel vm, ad.a_2 completion) {
		super(2, completion);
		viewModel = vm;
	}

	@Override
	public final ad.a_2 create(final Object error, final ad.a_2 completion) {
		final FetchErrorHandler actionMapper = new FetchErrorHandler(this.viewModel, completion);
		// The error is stored here because invokeSuspend reads this field, not its own argument.
		actionMapper.error = error;
		return actionMapper;
	}

	@Override
	public final Object g(final Object p1, final Object p2) {
		return ((FetchErrorHandler)this.create(p1, (ad.a_2)p2)).invokeSuspend(Unit.a);
	}

	@Override
	public final Object invokeSuspend(Object t) {
		bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(t);
		// The stored error must be an Exception, or this cast throws.
		Exception e = (Exception)this.error;
		Timber.Forest.e((Throwable)e, "Failed to fetch direct debit available methods");
		// After logging, the state is updated through ActionTypeMap(0).
		ActionTypeMap map = new ActionTypeMap(0);
		this.viewModel.updateState(map);
		return Unit.a;
	}
}
