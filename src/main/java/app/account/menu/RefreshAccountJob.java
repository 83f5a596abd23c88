package app.account.menu;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The account menu's refresh, launched by AccountFragmentClickListener's default kind: it loads the
 * menu again through fetchMenuData, as the fragment's own retry button does (a guess: its one caller
 * names only the view model).
 */
public final class RefreshAccountJob extends SuspendLambda implements Function2<Object, Object, Object> {
	public int label;
	public final AccountViewModel this$0;

	public RefreshAccountJob(AccountViewModel viewModel, Continuation completion) {
		super(2, completion);
		this.this$0 = viewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		return new RefreshAccountJob(this.this$0, completion);
	}

	@Override
	public final Object invoke(Object scope, Object completion) {
		return ((RefreshAccountJob) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		switch (this.label) {
			case 0:
				ResultKt.throwOnFailure($result);
				this.label = 1;
				if (this.this$0.fetchMenuData(this) == suspended) {
					return suspended;
				}
				break;
			case 1:
				ResultKt.throwOnFailure($result);
				break;
			default:
				throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
		}
		return Unit.INSTANCE;
	}
}
