/*
 * Holds the state behind a stored-card payment screen. On creation it reads the stored card,
 * starts the NFC host APDU service, and publishes the card's policy, issue, cover type, brand and
 * covered people as LiveData, along with header fields on a PriteRixViewModel. A LoadState
 * LiveData reports READY or ERROR, and three more LiveData are mapped from it. LiveData updates go
 * through postValue, so observers receive them on the main thread after refresh has returned,
 * while the PriteRixViewModel fields are set directly.
 */
package app.base3

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.benefits.header.LoadState
import app.priterix.PriteRixStore
import app.priterix.MemberRepository
import app.hops2.CardTransformFunction
import app.model.card.AccountItem
import app.resource.AndroidResources
import app.ui.ErrorLayoutCopy
import app.ui.NfcAvailability
import app.ui.SingleEventLiveData
import app.ui.SortComparator
import au.com.valdevan.domain.model.PriteRix
import au.com.valdevan.domain.model.PriteRixData
import au.com.valdevan.domain.model.PriteRixViewModel
import au.com.valdevan.features.priterix.payment.data.service.NibHostApduService
import timber.log.Timber
import java.util.Locale

class PriteRixPaymentViewModel(
    val priteRixPersistence: PriteRixStore,
    val userContactDataRepo: MemberRepository,
    androidResource: AndroidResources,
    val nfcHelper: NfcAvailability,
    private val resource: AndroidResources,
) : ViewModel() {

    /**
     * The status starts at READY, so an observer attached before the first posted result sees
     * READY even when refresh then posts ERROR.
     */
    val cardStatus = MutableLiveData<LoadState>().apply {
        value = LoadState.READY
    }

    val isReady = cardStatus.map(CardTransformFunction(14))
    val isError = cardStatus.map(CardTransformFunction(15))
    val isProcessing = cardStatus.map(CardTransformFunction(16))

    val priteRixViewModel: PriteRixViewModel = PriteRixViewModel().apply {
        headerTitle.set(androidResource.getString(R.string.card_header_title))
    }

    val cardAnimation = ErrorLayoutCopy()

    private val _cardNumber = MutableLiveData<String>()

    val cardNumberLive: MutableLiveData<String> = _cardNumber

    private val _cardBrand = MutableLiveData<String>()

    private val _policyNumber = MutableLiveData<String>()

    val policyNumberText: LiveData<String> = _policyNumber

    private val _issueNumber = MutableLiveData<String>()

    val issueNumberText: LiveData<String> = _issueNumber

    val issueNumberDisplay = issueNumberText.map(CardTransformFunction(17))

    private val _coverType = MutableLiveData<String>()

    val coverTypeText: LiveData<String> = _coverType

    private val _brand = MutableLiveData<String>()

    val brandText: LiveData<String> = _brand

    private val _coveredPeopleList = MutableLiveData<List<AccountItem?>?>()

    val coveredPeopleList: LiveData<List<AccountItem?>?> = _coveredPeopleList

    /**
     * Property initializers run in textual order, so every field above is set when refresh runs
     * here; _selectedAccount and brandLive below are still null at this point, and refresh does
     * not touch them.
     */
    init {
        refresh()
    }

    fun refresh() {
        val overviewViewModel = priteRixViewModel
        val card = priteRixPersistence.getCard()
        val state = cardStatus
        // if there is no stored card, set status to error
        if (card == null) {
            state.postValue(LoadState.ERROR)
            return
        }
        // if card is not valid, set status to error
        if (!card.isValid()) {
            state.postValue(LoadState.ERROR)
            return
        }

        // Any exception from starting the service or filling the fields posts ERROR and is logged,
        // but values posted before the failure stay posted.
        try {
            // start the NFC host APDU service
            nfcHelper.appContext.startService(
                Intent(nfcHelper.appContext, NibHostApduService::class.java),
            )

            updatePolicyAndIssueNumbers(card.data)

            card.data?.coverType?.let { _coverType.postValue(it) }

            overviewViewModel.headerValue.set(card.data?.policyNumber)
            updateCoveredPeople(card.data)
            card.data?.brand?.let { _cardBrand.postValue(it) }
            overviewViewModel.cardBrandLayout.set(PriteRix.getLogoResId(card.data?.brand))

            state.postValue(LoadState.READY)
        } catch (e: Exception) {
            state.postValue(LoadState.ERROR)
            Timber.tag("NibCardPaymentViewModel").e(e)
        }
    }

    fun updateCoveredPeople(data: PriteRixData?) {
        // Each covered person becomes an AccountItem, flagged true when their name equals the
        // customer's full name, and the list is then sorted; null data or a null people list posts
        // null.
        val resList = data
            ?.peopleCovered
            ?.map { with(it) { toAccountItem(personName == data.customerFullName) } }
            ?.sortedWith(SortComparator(12))

        _coveredPeopleList.postValue(resList)

        // the policy holder is only updated when the covered people are known
        if (data != null) {
            // If nobody matches the customer's full name, the holder is set to null; a match with
            // number 2 and name X gives the text 2 X. A null people list leaves the holder
            // unchanged.
            data.peopleCovered?.let { peopleCovered ->
                val resPolicyHolder = peopleCovered
                    .find { it.personName == data.customerFullName }
                    ?.let { "${it.number} ${it.personName}" }

                priteRixViewModel.policyHolder.set(resPolicyHolder)
            }
        }
    }

    fun updatePolicyAndIssueNumbers(data: PriteRixData?) {
        // Each number is formatted into its string resource with Locale.ROOT, so the output does
        // not follow the device locale; a null number leaves the previously posted text unchanged.
        data?.policyNumber?.let {
            val text = resource.getString(R.string.card_policy_number).format(Locale.ROOT, it)
            _policyNumber.postValue(text)
        }

        data?.issueNumber?.let {
            val text = resource.getString(R.string.card_issue_number).format(Locale.ROOT, it)
            _issueNumber.postValue(text)
        }
    }

    private val _selectedAccount = SingleEventLiveData<TrackPriteRixPayment>()

    val selectedAccountLive = _selectedAccount

    /** False while a payment runs, true once it is cancelled. */
    val brandLive = MutableLiveData<Boolean>()
}
