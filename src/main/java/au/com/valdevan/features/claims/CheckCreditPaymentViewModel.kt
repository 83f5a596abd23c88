/*
 * Backs the direct-credit check step of a claim. Eligibility and a feature flag decide which
 * navigation event is posted. A LoadState and a CheckCreditState feed derived LiveData for the
 * view. Continue is enabled only while the state is READY and entitlements exist, and opening the
 * add-payment screen returns the state to LOADING.
 */
package au.com.valdevan.features.claims

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.priterix.AppDataManager as AppRepository
import app.shared.core.data.repos.PaymentRepository
import app.priterix.MemberRepository as UserContactDataRepo
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.ui2.CoroutineLauncher
import app.benefits.header.LoadState
import app.ui.SingleEventLiveData as EventLiveData
import au.com.valdevan.R
import au.com.valdevan.features.payments.add.AddPaymentFragment
import au.com.valdevan.features.payments.add.AddPaymentViewModel

class CheckCreditPaymentViewModel(
    private val paymentRepo: PaymentRepository,
    appRepo: AppRepository,
    private val userContactDataRepo: UserContactDataRepo,
    private val featureToggles: FeatureToggles
) : ViewModel() {

    /**
     * Starts as LOADING, so the ready and continue values stay false until something sets READY.
     */
    private val viewState = MutableLiveData<LoadState>(LoadState.LOADING)
    private val checkState = MutableLiveData(CheckCreditState())
    val checkStateLiveData: LiveData<CheckCreditState> = checkState

    private val navigationEvents = EventLiveData<CheckCreditEvent>()
    val navigationEventsLiveData: LiveData<CheckCreditEvent> = navigationEvents

    val isReadyState: LiveData<Boolean> = viewState.map { it == LoadState.READY }
    val isLoadingState: LiveData<Boolean> = viewState.map { it == LoadState.LOADING }

    /**
     * Recomputes from both sources because either can change. For example, READY with
     * hasEntitlements false posts false, and READY with true posts true. postValue delivers the
     * result on the main thread later.
     */
    val continueEnabled = MediatorLiveData<Boolean>().apply {
        addSource(viewState) { postValue(it == LoadState.READY && checkState.value?.hasEntitlements == true) }
        addSource(checkStateLiveData) { postValue(viewState.value == LoadState.READY && it.hasEntitlements) }
    }

    fun checkEligibility() {
        // When already eligible, Proceed is posted without launching any coroutine.
        if (paymentRepo.isEligible()) {
            navigationEvents.postValue(CheckCreditEvent.Proceed)
        } else {
            // A failed check requests the ineligible screen.
            CoroutineLauncher.launch(viewModelScope, onError = { navigationEvents.postValue(CheckCreditEvent.ShowIneligible) }) {
                eligibilityCheck(this@CheckCreditPaymentViewModel)
            }
        }
    }

    fun checkBypass() {
        // The flag alone picks the event: enabled posts Proceed, otherwise ShowIneligible.
        if (featureToggles.isEnabled(FeatureFlag.BYPASS_DIRECT_CREDIT_CHECKS)) {
            navigationEvents.postValue(CheckCreditEvent.Proceed)
        } else {
            navigationEvents.postValue(CheckCreditEvent.ShowIneligible)
        }
    }

    fun navigateToAddPayment() {
        // The category-driven claims flag selects the checklist screen; otherwise the plain
        // add-claim screen is used.
        val claimScreenMode = if (featureToggles.isEnabled(FeatureFlag.CATEGORY_DRIVEN_CLAIMS_ENABLED))
            AddPaymentViewModel.ClaimScreenMode.CLAIM_CHECKLIST
        else
            AddPaymentViewModel.ClaimScreenMode.ADD_CLAIM
        navigationEvents.postValue(
            CheckCreditEvent.NavigateToAddPayment(
                AddPaymentFragment.createArguments(
                    AddPaymentViewModel.PaymentMode.DIRECT_CREDIT, claimScreenMode = claimScreenMode
                )
            )
        )
        // Set after the event is posted, turning isReadyState and continueEnabled false while the
        // next screen opens.
        viewState.value = LoadState.LOADING
    }

    sealed class CheckCreditEvent {
        data class NavigateToAddPayment(val arg: Bundle) : CheckCreditEvent()

        object Proceed : CheckCreditEvent()
        object ShowIneligible : CheckCreditEvent()
    }

    /**
     * The defaults point every text key at an empty string resource and leave entitlements false.
     */
    data class CheckCreditState(
        val hasEntitlements: Boolean = false,
        val paymentTitleKey: Int = R.string.empty_string,
        val paymentMessageKey: Int = R.string.empty_string,
        val buttonMessageKey: Int = R.string.empty_string
    )
}
