/*
 * Turns the body fields of the claim submission response in ClaimingViewModel.loadingState into
 * one text, a line per field, with {submission_reference} filled from currentClaimId. get()
 * recomputes the text on every read, and the constructor's dependencies tell data binding when to
 * read it again.
 */
package app.claim;

import au.com.valdevan.domain.model.ClaimSubmissionResponse;
import au.com.valdevan.domain.model.Field;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ClaimSubmissionFieldsText extends androidx.databinding.ObservableField {
	public final ClaimingViewModel viewModel;

	public ClaimSubmissionFieldsText(ClaimingViewModel viewModel, androidx.databinding.Observable[] dependencies) {
		super(dependencies);
		this.viewModel = viewModel;
	}

	@Override
	public final Object get() {
		ClaimingViewModel viewModel = this.viewModel;
		ClaimSubmissionResponse response = viewModel.loadingState.get();
		String result = null;
		// A null anywhere from the response down to the fields list leaves the result null.
		if (response != null) {
			ClaimSubmissionResponse.Data data = response.getData();
			if (data != null) {
				ClaimSubmissionResponse.Data.ClaimSubmission claimSubmission = data.getClaimSubmission();
				if (claimSubmission != null) {
					ClaimSubmissionResponse.Data.ClaimSubmission.Sections sections = claimSubmission.getSections();
					if (sections != null) {
						ClaimSubmissionResponse.Data.ClaimSubmission.Sections.Body body = sections.getBody();
						if (body != null) {
							List<Field> fields = body.getFields();
							if (fields != null) {
								Iterable<Field> iterable = (Iterable) fields;
								ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
								for (Field field : iterable) {
									String displayValue = field.getDisplayValue();
									String mapped;
									if (displayValue != null) {
										String reference = viewModel.currentClaimId;
										if (reference == null) {
											// Without a claim id the placeholder is removed rather
											// than left visible.
											reference = "";
										}
										// Case-sensitive; "Ref {submission_reference}" with id C1
										// becomes "Ref C1".
										mapped = kotlin.text.StringsKt.replace(displayValue, "{submission_reference}", reference, false);
									} else {
										// Null display values stay in the list, keeping one entry
										// per field.
										mapped = null;
									}
									list.add(mapped);
								}
								// Joined with newlines, no prefix or suffix, and limit -1 so
								// nothing is cut: "Ref C1" and "Done" give "Ref C1\nDone".
								result = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", null);
							}
						}
					}
				}
			}
		}
		return result;
	}
}
