package app.account.menu;

import androidx.databinding.DataBindingUtil;

import app.dispatch2.TaskRunner;
import app.ui.binding.AbstractCoordinatorBinding;

import au.com.valdevan.features.account.ui.AccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountActivityAction implements Function0 {
	public final int classId;
	public final AccountActivity $tmp0;

	public AccountActivityAction(AccountActivity activity, int classId) {
		this.classId = classId;
		this.$tmp0 = activity;
	}

	@Override
	public final Object invoke() {
		AccountActivity $tmp0 = this.$tmp0;
		// classId 0 posts a task to the coordinator layout's message queue; any other value sets
		// the content view and returns its binding.
		switch (this.classId) {
			case 0: {
				AbstractCoordinatorBinding binding = $tmp0.getBinding();
				binding.coordinatorLayout.post(new TaskRunner(7, $tmp0));
				return Unit.INSTANCE;
			}
			default:
				return (AbstractCoordinatorBinding) DataBindingUtil.setContentView($tmp0, 2131558441);
		}
	}
}
