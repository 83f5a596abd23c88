/*
 * Responds to a claim submission loading sheet when it is invoked as a one-argument callback,
 * choosing the response by kind. Kind 0 shows the host activity's error dialog and pops the back
 * stack. Kind 1 starts ClaimSubmissionService with the sheet's claims and its isModal flag. Any
 * other kind starts the same service with a resubmission payload taken from the argument. The
 * sheet must be attached to a ClaimActivity at call time, because requireActivity and the casts
 * throw otherwise.
 */
package app.claim

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.support.findNavController
import au.com.valdevan.domain.model.ClaimDocumentUploadData
import au.com.valdevan.features.claims.ClaimActivity
import au.com.valdevan.features.claims.ClaimSubmissionLoadingSheet
import au.com.valdevan.features.claims.submission.ClaimSubmissionService

public class ClaimSubmissionHandler(
    public val sheet: ClaimSubmissionLoadingSheet,
    public val kind: Int
) : Function1<Any?, Unit> {

    public override operator fun invoke(value: Any?) {
        val fragment: ClaimSubmissionLoadingSheet = sheet;
        when (this.kind) {
            0 -> {
                ((fragment.requireActivity() as ClaimScreenHost) as ClaimActivity).showErrorDialog();
                fragment.findNavController().popBackStack();
            }
            1 -> {
                val claims = fragment.claims;
                // The sheet's isModal flag is sent to the service under the "isCompensation" key.
                val isCompensation: Boolean = fragment.isModal;
                val context: Context = fragment.requireActivity();
                val intent = Intent(context, ClaimSubmissionService::class.java);
                intent.putParcelableArrayListExtra("claims", claims);
                intent.putExtra("isCompensation", isCompensation);
                context.startService(intent);
            }
            else -> {
                // Here value must be a non-null ClaimDocumentUploadData. A null argument throws at
                // the !! below, and a value of another type throws at this cast.
                val data: ClaimDocumentUploadData? = value as ClaimDocumentUploadData?;
                val claims = fragment.claims;
                val uploadData: ClaimDocumentUploadData = data!!;
                val context: Context = fragment.requireActivity();
                val intent = Intent(context, ClaimSubmissionService::class.java);
                intent.putParcelableArrayListExtra("claims", claims);
                intent.putExtra("resubmission", uploadData);
                context.startService(intent);
            }
        }
    }
}
