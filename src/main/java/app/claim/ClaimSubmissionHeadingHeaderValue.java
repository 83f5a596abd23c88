/*
 * Reads the header display value from the heading section, not the body, of the claim submission
 * response in ClaimingViewModel.loadingState, recomputing it on every get() and refreshed for
 * binding through the constructor's dependencies.
 */
package app.claim;

import au.com.valdevan.domain.model.ClaimSubmissionResponse;
import au.com.valdevan.domain.model.Field;

public final class ClaimSubmissionHeadingHeaderValue extends androidx.databinding.ObservableField {
	public final ClaimingViewModel viewModel;

	public ClaimSubmissionHeadingHeaderValue(ClaimingViewModel viewModel, androidx.databinding.Observable[] dependencies) {
		super(dependencies);
		this.viewModel = viewModel;
	}

	@Override
	public final Object get() {
		ClaimSubmissionResponse response = viewModel.loadingState.get();
		// The path is response, data, submission, sections, heading, heading fields, header; a
		// null at any step returns null.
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
								// The heading fields carry both this header and the subheader read
								// by ClaimSubmissionSubheaderValue.
								Field header = fields.getHeader();
								if (header != null) {
									return header.getDisplayValue();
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
