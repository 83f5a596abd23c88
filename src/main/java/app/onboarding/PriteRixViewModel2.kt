/*
 * Holds the onboarding screen state and decides whether to build the wallet card model.
 * Construction starts from an initial state and calls loadData at once, which sets isLoading and
 * launches collectWhatsNewMarker on viewModelScope with LogPriteRixErrorCoroutine as the error
 * handler. buildWalletCard combines the DIGITAL_WALLET flag, the stored card's validity, a seen
 * marker in the what's-new preferences and NFC support. Only when all of them allow it does it
 * build a PriteRix2 from the card and the policy detail.
 */
package app.onboarding

import android.content.SharedPreferences

import androidx.lifecycle.viewModelScope

import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore
import app.priterix.PriteRixStore as PriteRixPersistence
import app.onboarding.PriteRix as PriteRix2
import app.priterix.MemberRepository
import app.priterix.PolicyRepository
import app.mobile.core.features.whatsnew.WhatsNewPersistence
import app.navigation2.StateViewModel
import app.ui.NfcAvailability
import app.ui2.CoroutineLauncher

import au.com.valdevan.R
import au.com.valdevan.domain.model.PriteRix
import au.com.valdevan.domain.model.PolicyDetail

class PriteRixViewModel2(
    val nfcHelper: NfcAvailability,
    val myCoverRepo: PolicyRepository,
    val whatsNewPersistence: WhatsNewPersistence,
    val featureToggles: FeatureFlagStore,
    val userContactDataRepo: MemberRepository,
    val priteRixPersistence: PriteRixPersistence,
    val ignoreWhatsNewSeen: Boolean,
) : StateViewModel<OnboardingState>(
    OnboardingState(ignoreWhatsNewSeen, false, false, null, null)
) {

    /**
     * Runs during construction, so every constructor dependency must be usable before the view
     * model exists.
     */
    init {
        loadData()
    }

    suspend fun buildWalletCard(): PriteRix2? {
        val feature = featureToggles.isEnabled(FeatureFlag.DIGITAL_WALLET)
        val prefs: SharedPreferences = whatsNewPersistence.preferences
        val valid = priteRixPersistence.getCard()?.isValid() ?: false
        val seen = prefs.getBoolean("whatsNewPriteRix", false)
        // Falls back to an empty string when there is no card or policy number.
        val memberID = priteRixPersistence.getCard()?.data?.policyNumber ?: ""
        return when {
            // Returns null if any check fails, evaluated left to right with short-circuiting, so
            // isNfcSupported is called only when the earlier checks pass. The seen marker blocks
            // only when ignoreWhatsNewSeen is false: seen = true with ignoreWhatsNewSeen = true
            // still goes on to build.
            !feature || !valid || (seen && !ignoreWhatsNewSeen) || !nfcHelper.isNfcSupported() -> null
            else -> {
                // The card is read again here, so a card cleared since the validity check gives
                // null rather than an exception.
                val card = priteRixPersistence.getCard() ?: return null
                // A null policy detail also gives null. A null policyName still produces a card.
                val myCoverData: PolicyDetail.Data? = myCoverRepo.getPolicyDetail()

                myCoverData?.let { policyDetail ->
                    PriteRix2(
                        // Falls back to the default logo drawable when the card has no brand
                        brandLogoResource = card.data?.brand?.let {
                            PriteRix.getLogoResId(it)
                        } ?: R.drawable.digital_card_default_logo,
                        policyNumber = memberID,
                        policyName = policyDetail.policy?.policyName
                    )
                }
            }
        }
    }

    fun loadData() {
        // isLoading is set true before the coroutine starts.
        setState { copy(isLoading = true) }
        CoroutineLauncher.launch(
            viewModelScope,
            LogPriteRixErrorCoroutine(this, null) as suspend (Exception) -> Unit,
        ) { collectWhatsNewMarker(this@PriteRixViewModel2) }
    }
}
