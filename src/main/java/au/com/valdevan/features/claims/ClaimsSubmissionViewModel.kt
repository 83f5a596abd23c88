/*
 * Builds the content of a claim-submission success screen from the response that
 * claimingRepo.submitClaim() returns. The heading, subheading, bodyHeader and bodyText objects
 * each read one path of submissionResponse. successScreenData combines them with button labels
 * from androidResource and listeners that feed doneClicks and anotherClaimClicks.
 * showSuccessScreen is derived from successScreenData. isClaimSubmitted and submissionReference
 * are read each time these values are computed, so their current values shape the result.
 */
package au.com.valdevan.features.claims

import au.com.valdevan.R
import au.com.valdevan.domain.model.ClaimSubmissionResponse
import au.com.valdevan.features.common.SuccessScreenData
import app.priterix.ClaimsRepository
import core.app.common.ui.claims.AnotherClaimClickListener
import core.app.common.ui.claims.DoneClickListener
import core.app.common.util.launchInScope
import app.ui.SingleEventLiveData as EventLiveData
import app.resource.AndroidResources as AndroidResource
import q.m.k
import q.m.l
import androidx.lifecycle.ViewModel

class ClaimsSubmissionViewModel(
    val claimingRepo: ClaimsRepository,
    val androidResource: AndroidResource
) : ViewModel() {
    /**
     * Filled by the init block with the submitClaim() result, and every derived value below is
     * built from it.
     */
    val submissionResponse = l<ClaimSubmissionResponse>()

    val heading = object : l<String>(submissionResponse) {
        // Any null link in the chain, for example a response without sections, yields a null
        // heading; the next three values behave the same way.
        override fun f(): String? =
            submissionResponse.f()?.data?.claimSubmission?.sections?.heading?.fields?.header?.displayValue
    }

    val subheading = object : l<String>(submissionResponse) {
        override fun f(): String? =
            submissionResponse.f()?.data?.claimSubmission?.sections?.heading?.fields?.subheader?.displayValue
    }

    val bodyHeader = object : l<String>(submissionResponse) {
        override fun f(): String? =
            submissionResponse.f()?.data?.claimSubmission?.sections?.body?.header?.displayValue
    }

    // Each body line has the submission reference filled in, then the lines are joined.
    val bodyText = object : l<String>(submissionResponse) {
        // For example, with submissionReference "R1", fields "Thanks" and "Ref
        // {submission_reference}" become "Thanks\nRef R1"; while the reference is null, the
        // placeholder is replaced with an empty string.
        override fun f(): String? =
            submissionResponse.f()?.data?.claimSubmission?.sections?.body?.fields?.map { field ->
                field.displayValue?.replace(
                    "{submission_reference}", submissionReference ?: ""
                )
            }?.joinToString("\n")
    }

    val doneClicks = EventLiveData<Void>()
    val anotherClaimClicks = EventLiveData<Void>()

    val successScreenData = object : l<SuccessScreenData>(submissionResponse) {
        // Always returns an object, even before any response exists; only its text fields can be
        // null.
        override fun f(): SuccessScreenData? = SuccessScreenData(
            imageUrl = if (isClaimSubmitted) "internal:claimSubmitted" else "internal:success",
            heading = heading.f(),
            subheading = subheading.f(),
            descriptionHeader = bodyHeader.f(),
            description = bodyText.f(),
            primaryButtonText = androidResource.getString(R.string.done_button),
            secondaryButtonText = androidResource.getString(R.string.claim_submitted_anotherClaimButton),
            primaryButtonClickListener = DoneClickListener(doneClicks),
            secondaryButtonClickListener = AnotherClaimClickListener(anotherClaimClicks)
        )
    }

    val showSuccessScreen = object : k(successScreenData) {
        // Because successScreenData never returns null, the result depends only on whether the
        // response carries a subheading.
        override fun f(): Boolean = successScreenData.f()?.subheading != null
    }

    /**
     * Picks the image in successScreenData: "internal:claimSubmitted" when true,
     * "internal:success" otherwise.
     */
    var isClaimSubmitted = false

    var submissionReference: String? = null

    init {
        // Loads the submission result as soon as the view model is created.
        q.o.a.e(this).launchInScope {
            submissionResponse.m(claimingRepo.submitClaim())
        }
    }

    /**
     * Resets only the flag; submissionReference keeps its value.
     */
    public override fun onCleared() {
        isClaimSubmitted = false
    }
}
