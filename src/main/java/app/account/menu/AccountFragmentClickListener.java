/*
 * One click listener shared by two controls of an AccountFragment, with classId choosing the
 * action. Id 0 finishes the hosting activity using its exit transition. Any other id starts a
 * RefreshAccountJob on the view model.
 */
package app.account.menu;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.ui2.CoroutineLauncher;

import au.com.valdevan.features.account.ui.AccountFragment;

public final class AccountFragmentClickListener implements View.OnClickListener {
	public final int classId;
	public final AccountFragment $tmp0;

	public AccountFragmentClickListener(AccountFragment fragment, int classId) {
		this.classId = classId;
		this.$tmp0 = fragment;
	}

	@Override
	public final void onClick(View it) {
		switch (this.classId) {
			case 0:
				this.$tmp0.getAccountNavigationHandler().getActivity().finishAfterTransition();
				return;
			default: {
				AccountViewModel viewModel = this.$tmp0.getViewModel();
				// Launching in viewModelScope ties the refresh to the view model, so the job is
				// cancelled when the view model is cleared.
				CoroutineLauncher.launchCatching(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshAccountJob(viewModel, null), 3);
				return;
			}
		}
	}
}
