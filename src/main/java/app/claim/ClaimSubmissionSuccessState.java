/*
 * Computes one of two bindable values from its owner view model, chosen by kind: the
 * success-screen data for a submitted claim, or a scan position paired with the scan count.
 */
package app.claim;

import app.card.policy.ActionRunner;
import app.resource.AndroidResources;
import app.ui.ProviderFactory;
import app.ui.SingleEventLiveData;

import au.com.valdevan.R;
import au.com.valdevan.features.common.SuccessScreenData;

import kotlin.Pair;

public final class ClaimSubmissionSuccessState extends androidx.databinding.ObservableField {
	public final int kind;
	/**
	 * Cast to ClaimingViewModel for kind 0 and to ScanViewModel otherwise; a mismatched owner
	 * throws ClassCastException on get().
	 */
	public final androidx.lifecycle.ViewModel owner;

	public ClaimSubmissionSuccessState(androidx.lifecycle.ViewModel owner, androidx.databinding.Observable[] dependencies, int kind) {
		super(dependencies);
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get() {
		switch (kind) {
			case 0: {
				ClaimingViewModel viewModel;
				AndroidResources resources;
				SuccessScreenData data;
				// The first argument is "internal:claimSubmitted" when hasChanges is set, else
				// "internal:success"; the four field values are cast to String.
				data = new SuccessScreenData((viewModel = (ClaimingViewModel) this.owner).hasChanges ? "internal:claimSubmitted" : "internal:success", (String) viewModel.dateField.get(), (String) viewModel.amountField.get(), (String) viewModel.descriptionField.get(), (String) viewModel.providerField.get(), (resources = viewModel.androidResource).getString(R.string.payment_result_done), resources.getString(R.string.claim_submitted_secondary_button), new ActionRunner(0, viewModel.documentsSource, SingleEventLiveData.class, "call", "call()V", 0, 4), new ProviderFactory(2));
				return data;
			}
			default: {
				ScanViewModel viewModel;
				// One-based position: selectedIndex 0 with 3 scans gives (1, 3).
				return new Pair<>((viewModel = (ScanViewModel) this.owner).selectedIndex.get() + 1, viewModel.imageScans.size());
			}
		}
	}
}
