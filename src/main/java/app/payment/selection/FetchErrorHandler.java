package app.payment.selection;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class FetchErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
	public Object error;

	public final PaymentSelectionViewModel viewModel;

	public FetchErrorHandler(PaymentSelectionViewModel vm, kotlin.coroutines.Continuation completion) {
		super(2, completion);
		viewModel = vm;
	}

	@Override
	public final kotlin.coroutines.Continuation create(final Object error, final kotlin.coroutines.Continuation completion) {
		final FetchErrorHandler actionMapper = new FetchErrorHandler(this.viewModel, completion);
		// The error is stored here because invokeSuspend reads this field, not its own argument.
		actionMapper.error = error;
		return actionMapper;
	}

	@Override
	public final Object invoke(final Object p1, final Object p2) {
		return ((FetchErrorHandler)this.create(p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object t) {
		kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(t);
		// The stored error must be an Exception, or this cast throws.
		Exception e = (Exception)this.error;
		Timber.Forest.e((Throwable)e, "Failed to fetch direct debit available methods");
		// After logging, the state is updated through ActionTypeMap(0).
		PaymentStateReducer map = new PaymentStateReducer(0);
		this.viewModel.sendAction(map);
		return Unit.INSTANCE;
	}
}
