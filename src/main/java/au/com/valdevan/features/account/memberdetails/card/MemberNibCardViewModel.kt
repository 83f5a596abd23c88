/*
 * Drives a member card screen. On construction it marks loadState as LOADING and builds a
 * PriteRixViewModel whose header title is the customer-number string. It then records two NFC
 * flags from NfcHelper and starts LoadCardCoroutine and ObserveCoverCoroutine in viewModelScope,
 * each given this instance. updateTexts picks the link and description strings from those flags.
 * Card states reach observers only through cardState, a read-only view of a private single-event
 * source.
 */
package au.com.valdevan.features.account.memberdetails.card

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import au.com.valdevan.R
import au.com.valdevan.domain.model.PriteRixViewModel
import au.com.valdevan.domain.repositories.MyCoverRepo
import d.a.a.a.h.h.k.LoadCardCoroutine
import d.a.a.a.h.h.k.ObserveCoverCoroutine
import app.auth.flow.FeatureFlagStore as FeatureToggles
import d.a.a.x.CoroutineLauncher
import app.benefits.header.LoadState
import app.resource.AndroidResources as AndroidResource
import app.ui.SingleEventLiveData as EventLiveData
import d.a.a.x.z.NfcHelper
import d.a.a.z.a.PriteRixPersistence
import app.priterix.MemberRepository as UserContactDataRepo
import q.m.l
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MemberNibCardViewModel(
    nfcHelper: NfcHelper,
    private val myCoverRepo: MyCoverRepo,
    private val androidResource: AndroidResource,
    private val userRepo: UserContactDataRepo,
    private val featureToggles: FeatureToggles,
    private val priteRixPersistence: PriteRixPersistence
) : ViewModel() {
    private var initialized: Boolean = false

    sealed class CardState {
        object Loading : CardState()
        object Unavailable : CardState()
    }

    val loadState: MutableLiveData<LoadState> = MutableLiveData()

    val priteRix: PriteRixViewModel
    val linkText: l<String> = l()
    val descriptionText: l<String> = l()
    val nfcEnabled: Boolean
    val nfcAvailable: Boolean

    private val cardStateEvents = EventLiveData<CardState>()

    /**
     * Exposed as plain LiveData so outside code cannot post states; only this class holds
     * cardStateEvents.
     */
    val cardState: LiveData<CardState> = cardStateEvents
    val actionVisible: MutableLiveData<Boolean> = MutableLiveData()
    val actionVisibleLive: LiveData<Boolean> = actionVisible

    /**
     * Runs after the field initializers above, so loadState already exists when LOADING is set;
     * the vals priteRix, nfcEnabled and nfcAvailable must each be assigned here.
     */
    init {
        loadState.setValue(LoadState.LOADING)
        priteRix = PriteRixViewModel().apply {
            headerTitle.m(androidResource.getText(R.string.digital_card_customer_number))
        }

        nfcEnabled = nfcHelper.isNfcSupported()
        nfcAvailable = nfcHelper.isNfcEnabled()

        // the trailing number selects which optional arguments fall back to their defaults
        CoroutineLauncher.safeLaunch(
            viewModelScope,
            null,
            LoadCardCoroutine(this, null),
            ObserveCoverCoroutine(this, null),
            1
        )
    }

    /**
     * Branch order matters. When both flags are true, nfcAvailable wins and the standard texts are
     * used. With only nfcEnabled true, the enable-NFC link is used. With neither, only
     * descriptionText is set and linkText keeps its previous value.
     */
    fun updateTexts() {
        if (nfcAvailable) {
            linkText.m(androidResource.getString(R.string.digital_card_link))
            descriptionText.m(androidResource.getString(R.string.digital_card_description))
        } else if (nfcEnabled) {
            linkText.m(androidResource.getString(R.string.digital_card_enable_nfc_link))
            descriptionText.m(androidResource.getString(R.string.digital_card_cannot_be_used_without_nfc))
        } else {
            descriptionText.m(androidResource.getString(R.string.digital_card_unusable_description))
        }
    }
}
