/*
 * Keeps the claim review state as LiveData built around one list of scans, answers, from which
 * isReady, answerCount and summaryText are derived by mapping. Scans removed from that list are
 * parked in receipts with their former index so that an undo can put them back. hasSubmitted keeps
 * the canSubmit value taken before that removal. One-shot events carry scans to answer, scans to
 * submit and error messages.
 */
package app.ui4

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.priterix.AppDataManager
import app.directdebit.DirectDebitReducer
import app.resource.AndroidResources
import app.ui.SingleEventLiveData
import au.com.valdevan.features.claims.models.ImageScan

class ClaimReviewViewModel(@JvmField val appRepo: AppDataManager, @JvmField val resource: AndroidResources, featureToggles: FeatureFlagStore) : ViewModel() {
    @JvmField
    val answers = MutableLiveData<ArrayList<ImageScan>>()
    @JvmField
    val answersView = answers

    /**
     * Pairs of (index in answers before removal, removed scan), filled by the cancel menu item and
     * read back in that order by the undo action.
     */
    val receipts = ArrayList<Pair<Int, ImageScan>>()

    @JvmField
    val canSubmit = MutableLiveData<Boolean>(false)
    val canSubmitView = canSubmit
    @JvmField
    val isReady = answersView.map(DirectDebitReducer(7))
    @JvmField
    val claimsV2Enabled: Boolean = featureToggles.isEnabled(FeatureFlag.CLAIMS_V2_EXPERIENCE)

    @JvmField
    val answerCount = answersView.map(SummaryItemsMapper(this))
    @JvmField
    val answerCountView = answerCount

    @JvmField
    val answerEvents: SingleEventLiveData<List<ImageScan>> = SingleEventLiveData<List<ImageScan>>()
    @JvmField
    val submitEvents: SingleEventLiveData<Pair<List<ImageScan>, Boolean>> = SingleEventLiveData<Pair<List<ImageScan>, Boolean>>()
    @JvmField
    val submitEventsView: SingleEventLiveData<Pair<List<ImageScan>, Boolean>> = submitEvents

    // A scan whose file is empty or missing stops the submission with this message.
    @JvmField
    val errorMessage = SingleEventLiveData<String>()

    @JvmField
    val submitState = MutableLiveData<Boolean>(false)
    @JvmField
    val submitStateView = submitState

    @JvmField
    val summaryText = answersView.map(DirectDebitReducer(8)).map(DirectDebitReducer(9))

    var isLoading = false
    var hasSubmitted = false

    enum class ReviewState {
        READY_TO_SUBMIT,
        INCOMPLETE
    }
}
