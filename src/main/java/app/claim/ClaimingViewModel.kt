/*
 * Loads one claim submission from ClaimsRepository when the view model is constructed and stores
 * it in loadingState. Each display object is constructed with this view model and an array of
 * observables. Four text fields and status get loadingState, and submitCommand gets status.
 * documentsList and documentsSource refer to the same event stream.
 */
package app.claim

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.claims.categories.ButtonState
import app.priterix.ClaimsRepository
import app.resource.AndroidResources
import au.com.valdevan.domain.model.ClaimSubmissionResponse
import app.ui.SingleEventLiveData
import kotlinx.coroutines.launch

public class ClaimingViewModel(
    public val claimingRepo: ClaimsRepository,
    @JvmField public val androidResource: AndroidResources
) : ViewModel() {
    @JvmField public var currentClaimId: String? = null

    @JvmField public var hasChanges: Boolean = false

    /**
     * Holds null until the fetch started in init completes, so anything bound to it first sees a
     * null response.
     */
    @JvmField public val loadingState: ObservableField<ClaimSubmissionResponse?>
    @JvmField public val dateField: ClaimSubmissionHeadingHeaderValue
    @JvmField public val amountField: ClaimSubmissionSubheaderValue
    @JvmField public val descriptionField: ClaimSubmissionHeaderValue
    @JvmField public val providerField: ClaimSubmissionFieldsText
    @JvmField public val documentsSource: SingleEventLiveData<Any?>
    public val documentsList: SingleEventLiveData<Any?>
    public val status: ClaimSubmissionSuccessState
    public val submitCommand: ButtonState

    init {
        this.loadingState = ObservableField();
        this.dateField = ClaimSubmissionHeadingHeaderValue(this, arrayOf<Observable>(this.loadingState));
        this.amountField = ClaimSubmissionSubheaderValue(this, arrayOf<Observable>(this.loadingState));
        this.descriptionField = ClaimSubmissionHeaderValue(this, arrayOf<Observable>(this.loadingState));
        this.providerField = ClaimSubmissionFieldsText(this, arrayOf<Observable>(this.loadingState));
        this.documentsSource = SingleEventLiveData<Any?>();
        this.documentsList = this.documentsSource;
        this.status = ClaimSubmissionSuccessState(this, arrayOf<Observable>(this.loadingState), 0);
        // submitCommand must be created after status. Its dependency array would otherwise hold a
        // null status.
        this.submitCommand = ButtonState(this, arrayOf<Observable>(this.status), 2);
        // The fetch runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch {
            loadingState.set(claimingRepo.fetchClaimSubmission());
        }
    }

    /**
     * Only hasChanges is reset here, and currentClaimId keeps its value.
     */
    public override fun onCleared() {
        this.hasChanges = false;
    }
}
