/*
 * Exposes, as a bindable value, the display value of the body header in the claim submission
 * response held by ClaimingViewModel.loadingState; the dependencies given to the constructor tell
 * data binding when to read it again.
 */
package app.claim;

import au.com.valdevan.domain.model.ClaimSubmissionResponse;
import au.com.valdevan.domain.model.Field;

public final class ClaimSubmissionHeaderValue extends androidx.databinding.ObservableField {
	public final ClaimingViewModel viewModel;

	public ClaimSubmissionHeaderValue(ClaimingViewModel viewModel, androidx.databinding.Observable[] dependencies) {
		super(dependencies);
		this.viewModel = viewModel;
	}

	@Override
	public final Object get() {
		ClaimSubmissionResponse response = viewModel.loadingState.get();
		// Each step of the chain may be null, and any null one makes get() return null, so bound
		// views must accept a missing header.
		if (response != null) {
			ClaimSubmissionResponse.Data data = response.getData();
			if (data != null) {
				ClaimSubmissionResponse.Data.ClaimSubmission claimSubmission = data.getClaimSubmission();
				if (claimSubmission != null) {
					ClaimSubmissionResponse.Data.ClaimSubmission.Sections sections = claimSubmission.getSections();
					if (sections != null) {
						ClaimSubmissionResponse.Data.ClaimSubmission.Sections.Body body = sections.getBody();
						if (body != null) {
							au.com.valdevan.domain.model.Field header = body.getHeader();
							if (header != null) {
								return header.getDisplayValue();
							}
						}
					}
				}
			}
		}
		return null;
	}
}
