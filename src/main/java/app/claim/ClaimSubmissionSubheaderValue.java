/*
 * Provides the subheader display value from the heading section of the claim submission response
 * in ClaimingViewModel.loadingState, for data binding that re-reads it when the constructor's
 * dependencies change.
 */
package app.claim;

import au.com.valdevan.domain.model.ClaimSubmissionResponse;
import au.com.valdevan.domain.model.Field;

public final class ClaimSubmissionSubheaderValue extends androidx.databinding.ObservableField {
	public final ClaimingViewModel viewModel;

	public ClaimSubmissionSubheaderValue(ClaimingViewModel viewModel, androidx.databinding.Observable[] dependencies) {
		super(dependencies);
		this.viewModel = viewModel;
	}

	@Override
	public final Object get() {
		ClaimSubmissionResponse response = viewModel.loadingState.get();
		// Walks response, data, submission, sections, heading and heading fields; the first null
		// returns null instead of throwing.
		if (response != null) {
			ClaimSubmissionResponse.Data data = response.getData();
			if (data != null) {
				ClaimSubmissionResponse.Data.ClaimSubmission claimSubmission = data.getClaimSubmission();
				if (claimSubmission != null) {
					ClaimSubmissionResponse.Data.ClaimSubmission.Sections sections = claimSubmission.getSections();
					if (sections != null) {
						ClaimSubmissionResponse.Data.ClaimSubmission.Sections.Heading heading = sections.getHeading();
						if (heading != null) {
							ClaimSubmissionResponse.Data.ClaimSubmission.Sections.Heading.Fields fields = heading.getFields();
							if (fields != null) {
								// This is the same heading fields object that
								// ClaimSubmissionHeadingHeaderValue reads its header from.
								Field subheader = fields.getSubheader();
								if (subheader != null) {
									return subheader.getDisplayValue();
								}
							}
						}
					}
				}
			}
		}
		return null;
	}
}
