/*
 * A coroutine error callback for a profile load. create stores the incoming exception on a fresh
 * instance. invokeSuspend then logs that exception and sets the view model's shared load state to
 * LoadState.ERROR, without suspending.
 */
package app.account.menu;

import app.benefits.header.LoadState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ProfileLoadErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object exception;
	public final AccountViewModel this$0;

	public ProfileLoadErrorHandler(AccountViewModel viewModel, Continuation completion) {
		super(2, completion);
		this.this$0 = viewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		ProfileLoadErrorHandler handler = new ProfileLoadErrorHandler(this.this$0, completion);
		// The exception is stored on the new instance rather than on this one, so each call logs
		// its own error.
		handler.exception = value;
		return handler;
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// Runs create and then invokeSuspend immediately, passing Unit as the resume value.
		return ((ProfileLoadErrorHandler) this.create((Exception) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		// A failure passed in as the resume value is rethrown before the stored exception is
		// logged.
		ResultKt.throwOnFailure($result);
		Exception e = (Exception) this.exception;
		Timber.e(e, "Profile load error");
		// Sets the shared load state to ERROR after logging; this job changes no other field of
		// the view model.
		this.this$0.getSharedData().setValue(LoadState.ERROR);
		return Unit.INSTANCE;
	}
}
