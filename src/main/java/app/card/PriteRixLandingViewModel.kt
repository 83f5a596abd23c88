/*
 * Holds the state of the member card landing screen. On creation it launches a coroutine that
 * loads the policy detail and the user's contact. The coroutine fills the header fields of
 * priteRixViewModel from the matching person and the stored card, sets the header title to the
 * joined product names, then moves loadingStatus from LOADING to READY. The view calls
 * updateNfcMessage to refresh nfcMessage and statusMessage from the current NFC state.
 * navigationEvents carries one-off card events to the screen.
 */
package app.card

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.flow.FeatureFlagStore
import app.benefits.header.LoadState
import app.config.CapabilityProvider
import app.priterix.PriteRixStore
import app.priterix.MemberRepository
import app.priterix.PolicyRepository
import app.hops2.CardTransformFunction
import app.resource.AndroidResources
import app.ui.NfcAvailability
import app.ui.SingleEventLiveData
import app.ui2.CoroutineLauncher
import au.com.valdevan.domain.model.PriteRix
import au.com.valdevan.domain.model.PriteRixViewModel

class PriteRixLandingViewModel(
    val nfcHelper: NfcAvailability,
    val myCoverRepo: PolicyRepository,
    val androidResource: AndroidResources,
    val userRepo: MemberRepository,
    val featureToggles: FeatureFlagStore,
    val priteRixPersistence: PriteRixStore,
    val capabilityProvider: CapabilityProvider
) : ViewModel() {

    @JvmField
    val loadingStatus = MutableLiveData<LoadState>().apply {
        // The value starts at LOADING, so observers see loading before the load coroutine has run.
        setValue(LoadState.LOADING)
    }

    val loadingStatusMapped = loadingStatus.map(CardTransformFunction(5))

    init {
        loadingStatus.map(CardTransformFunction(6))
    }

    val priteRixViewModel = PriteRixViewModel().apply {
        headerTitle.set(
            androidResource.getString(R.string.memberCardScreenNameLabel2)
        )
    }

    val nfcMessage = ObservableField<String>()

    /**
     * This is read once, when the ViewModel is built, and is false when no card is stored; a card
     * saved later does not change it.
     */
    @JvmField
    val hasValidCard = priteRixPersistence.getCard()?.isValid() ?: false

    val navigationEvents = SingleEventLiveData<CardEvent>()

    val navigationEventsView = navigationEvents

    private val messageEvents = MutableLiveData<Any>()

    val messageEventsView = messageEvents

    private val statusMessage = MutableLiveData<String>()

    val statusMessageView = statusMessage

    private val statusMapped = loadingStatus.map(CardReadyPredicate(this, 0))

    /**
     * It is mapped twice from loadingStatus, so it recomputes on each loadingStatus change while
     * it is observed.
     */
    val statusMessageMapped = statusMapped.map(CardReadyPredicate(this, 1))

    var hasLoaded = false

    init {

        CoroutineLauncher.launch(
            this.viewModelScope,
            CardLoadErrorHandler(this, null) as suspend (Exception) -> Unit
        ) {

            loadingStatus.setValue(LoadState.LOADING)

            // A null policy detail throws here, so READY is not set for this load.
            val policyDetail = myCoverRepo.getPolicyDetail()!!

            val contact = userRepo.userContactData

            // Takes the first accessible person whose contact id equals the user's. If the contact
            // is null, only a person whose contactId is also null matches.
            val person = policyDetail.accessiblePersons?.firstOrNull {
                it.insuredPerson.contactId == contact?.contactId
            }

            // When no person matches, the header fields stay unset, but the products title and the
            // READY step below still run.
            person?.toAccountItem()?.let { accountItem ->

                val card = priteRixPersistence.getCard()

                // HEADER VIEW
                priteRixViewModel.headerValue.set(
                    card?.data?.policyNumber ?: ""
                )

                priteRixViewModel.policyHolder.set(
                    accountItem.name
                )

                priteRixViewModel.policyHolderTitle.set(
                    androidResource.getString(R.string.cardHeaderNameTitle)
                )

                priteRixViewModel.policyHolderTitleEnabled.set(true)

                // CARD BRAND LOGO
                priteRixViewModel.cardBrandLayout.set(
                    PriteRix.getLogoResId(
                        card?.data?.brand
                    )
                )
            }

            // PRODUCTS HELD
            val fullName =
                policyDetail.policy?.productsHeld?.joinToString(
                    separator = " & ",
                    transform = { CardTransformFunction(7)(it) as CharSequence }
                )

            // The joined product names, for example "Hospital & Extras", replace the header title.
            // It is null when no products are held.
            priteRixViewModel.headerTitle.set(fullName)

            // This is reached only if every step above completes; an exception thrown earlier
            // leaves loadingStatus at LOADING here.
            loadingStatus.setValue(LoadState.READY)
        }
    }

    fun updateNfcMessage() {

        val isNfcEnabled = nfcHelper.isNfcEnabled()

        // Cases are tried in order: enabled, then supported, then neither. nfcMessage is set only
        // in the first two, so when NFC is unsupported it keeps its previous value.
        val message = when {

            isNfcEnabled -> {

                nfcMessage.set(
                    androidResource.getString(R.string.nfc_tag_card_number)
                )

                androidResource.getString(
                    R.string.enableNfcMessageHelper
                )
            }

            nfcHelper.isNfcSupported() -> {

                nfcMessage.set(
                    androidResource.getString(R.string.nfc_tag_enable)
                )

                androidResource.getString(
                    R.string.availableNfcMessageHelper
                )
            }

            else -> {

                androidResource.getString(
                    R.string.nfc_not_supported_message_helper
                )
            }
        }

        // Without a valid card, the no-card warning replaces the NFC helper message, although
        // nfcMessage was already updated above. postValue lets this run off the main thread.
        if (!hasValidCard) {

            statusMessage.postValue(
                androidResource.getString(
                    R.string.noCardWarningMessage
                )
            )

        } else {

            statusMessage.postValue(message)
        }
    }
}
