/*
 * Packs two deferred actions on an AccountActivity into one Function0, and classId picks which one
 * runs. Id 0 posts a call to the coordinator view and returns Unit. Any other id sets
 * activity_account as the content view and returns its binding.
 */
package app.account.menu;

import androidx.databinding.DataBindingUtil;

import au.com.valdevan.R;
import io.sentry.m1_2;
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
		switch (this.classId) {
			case 0: {
				AbstractCoordinatorBinding binding = $tmp0.getBinding();
				// Posting queues the call on the view instead of running it inside invoke. The
				// call gets the dialog presenter, a string resource and the container view.
				binding.coordinator.post(() -> m1_2.G($tmp0.getDialogPresenter(), $tmp0.getString(2132017934), binding.container, 0, null, 28));
				return Unit.INSTANCE;
			}
			default:
				return (AbstractCoordinatorBinding) DataBindingUtil.setContentView($tmp0, R.layout.activity_account);
		}
	}
}
