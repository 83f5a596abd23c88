/*
 * Loads the stored digital card when created and fills the values a card screen shows from it. The
 * header title is set first, then loadCard runs. A missing or invalid card posts ERROR and stops.
 * Otherwise loadCard starts NibHostApduService and fills the policy number, cover type, customer
 * number, a sorted list of covered people, the policy-holder line, the brand title and the logo.
 * loadState starts as READY and is only ever moved to ERROR.
 */
package au.com.valdevan.features.payments.card

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import au.com.valdevan.R
import au.com.valdevan.common.services.NibHostApduService
import au.com.valdevan.domain.model.CoveredUser
import au.com.valdevan.domain.model.PriteRix
import au.com.valdevan.domain.model.PriteRixViewModel

import app.priterix.ClaimsRepository
import app.benefits.header.LoadState
import app.core.shared.util.resource.provider.AndroidResource
import app.ui.SingleEventLiveData as EventLiveData
import app.core.shared.util.platform.NfcHelper
import app.priterix.PriteRixStore as DigitalCardPersistence
import app.core.shared.data.repository.UserContactDataRepo
import app.core.shared.ui.account.AccountItem

import q.m.l
import androidx.lifecycle.MutableLiveData

class NibCardPaymentViewModel(
    private val priteRixPersistence: DigitalCardPersistence,
    private val userContactDataRepo: UserContactDataRepo,
    private val androidResource: AndroidResource,
    private val nfcHelper: NfcHelper
) : ViewModel() {

    /**
     * postValue applies its value later on the main thread, so an ERROR posted during init is not
     * yet seen through value right after construction.
     */
    private val loadState = MutableLiveData<LoadState>().apply { setValue(LoadState.READY) }
    private val cardViewModel = PriteRixViewModel()
    private var peopleAccounts: List<AccountItem>? = null
    private val processing by lazy { MutableLiveData<Boolean>() }
    private val cardTitle = l<String>()
    private val policyNumber = l<String>()
    private val coverType = l<String>()
    private val customerName = l<String>()
    private val events = EventLiveData<CardEvent>()
    private val uiEvents: LiveData<CardEvent> = events

    init {
        // Set before loadCard so the title is present even when loading fails.
        cardViewModel.headerTitle.m(androidResource.getText(R.string.digital_card_customer_number))
        loadCard()
    }

    fun loadCard() {
        // A null card and an invalid card take the same path: ERROR is posted, the service is not
        // started and no field is filled.
        val card = priteRixPersistence.getCard()
        if (card == null) {
            loadState.postValue(LoadState.ERROR)
            return
        }
        if (!card.isValid()) {
            loadState.postValue(LoadState.ERROR)
            return
        }
        // Started before the fields are filled and before the holder check, so the service keeps
        // running even if the holder is later not found.
        nfcHelper.run {
            this.context.startService(
                Intent(
                    this.context,
                    NibHostApduService::class.java
                )
            )
        }
        policyNumber.m("Policy No. ${card.data?.policyNumber}")
        coverType.m(card.data?.coverType)
        cardViewModel.headerValue.m(card.data?.customerNumber)
        // The sort compares keys in lowercase, so it ignores case: keys "bob" and "Alice" come out
        // as "Alice", "bob". The list is null when data or peopleCovered is null.
        peopleAccounts = card.data?.peopleCovered?.map(CoveredUser::toAccountItem)?.sortedWith(
            compareBy { it.key.lowercase() }
        )
        // The card holder must be one of the covered people.
        card.data?.peopleCovered?.let { peopleCovered ->
            peopleCovered.find { it.personName == card.data?.customerFullName }?.let {
                // Names must be exactly equal; if several covered people share the name, the first
                // in the list is used, and the line reads number, a space, then the name.
                cardViewModel.policyHolder.m("${it.number} ${it.personName}")
            } ?: {
                // The lambda is invoked on the spot; after ERROR is posted and the exception
                // logged, loading still goes on to set the title and logo.
                loadState.postValue(LoadState.ERROR)
                ClaimsRepository.logError(Exception("Digital card customer name not found in people covered."))
            }()
        }
        // The same brand value serves as the title text and as the key for the logo resource.
        cardTitle.m(card.data?.brand)
        cardViewModel.cardBrandLayout.m(PriteRix.getLogoResId(card.data?.brand))
    }

    /**
     * CardDetails is the only kind of event and carries the brand, the health policy id and the
     * customer number.
     */
    sealed class CardEvent {
        class CardDetails(
            val brand: String,
            val healthPolicyId: String,
            val customerNumber: String
        ) : CardEvent()
    }
}
