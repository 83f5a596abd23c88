/*
 * Drives a paged "what's new" onboarding screen. At construction it copies the repository's
 * onboarding items, mapped, into its own list and creates the UI holders. Each call to
 * onPageSelected appends the selected item to the shown list, sets the button label and
 * next-button state from that page, and then empties the repository's list. A separate suspend
 * function builds an optional wallet card item only when a flag, a stored preference and NFC
 * availability all allow it. It fills that card from stored card data, the policy and contact
 * data, and reports failures to Crashlytics, and to Sentry for errors other than network and
 * cancellation. Screen events are exposed as read-only LiveData backed by a single-event source.
 */
package au.com.valdevan.features.whatsnew

import androidx.lifecycle.LiveData

import au.com.valdevan.R
import au.com.valdevan.domain.model.PriteRix
import au.com.valdevan.domain.model.PriteRixViewModel
import au.com.valdevan.domain.repositories.MyCoverRepo

import app.benefits.header.LoadState
import app.resource.AndroidResources as AndroidResource
import app.ui.SingleEventLiveData as EventLiveData
import app.mobile.core.common.util.NfcHelper
import app.mobile.core.data.repositories.PriteRixPersistence
import app.priterix.MemberRepository as UserContactDataRepo
import app.mobile.core.data.repositories.WhatsNewRepository
import app.mobile.core.features.mappers.OnboardingItemMapper
import app.auth.flow.FeatureFlag
import app.auth.flow.FeatureFlagStore as FeatureToggles
import app.mobile.core.features.whatsnew.WhatsNewItem
import app.mobile.core.features.whatsnew.WhatsNewPersistence

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.sentry.Sentry

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

import q.m.j
import q.m.k
import q.m.l
import androidx.lifecycle.ViewModel

import retrofit2.HttpException

/**
 * The repositories, persistence stores and helpers are held for the life of the ViewModel, and
 * both public methods read them.
 */
class WhatsNewViewModel constructor(
    private val whatsNewPersistence: WhatsNewPersistence,
    private val whatsNewRepo: WhatsNewRepository,
    private val featureToggles: FeatureToggles,
    private val androidResource: AndroidResource,
    private val myCoverRepo: MyCoverRepo,
    private val userContactDataRepo: UserContactDataRepo,
    private val nfcHelper: NfcHelper,
    private val priteRixPersistence: PriteRixPersistence,
) : ViewModel() {

    /**
     * The field is private and typed as the single-event source, while events below exposes the
     * same instance as plain LiveData.
     */
    private val _eventSource: EventLiveData<Event> = EventLiveData()
    /**
     * This list is filled once, in init, and onPageSelected indexes into it directly.
     */
    private val items: j<WhatsNewItem> = j()

    val shownItems: l<MutableList<WhatsNewItem>>
    val buttonTextResId: l<Int>
    val nextButtonEnabled: k
    val loadState: l<LoadState>
    val priteRixVisible: k
    val priteRixLoading: k
    val events: LiveData<Event> = _eventSource

    sealed class Event {
        object NextEvent : Event()
        object DoneEvent : Event()
        object DismissEvent : Event()
        data class TrackPriteRixRegisterEvent(
            val brand: String,
            val healthPolicyId: String,
            val customerNumber: String,
        ) : Event()
    }

    /**
     * Items keep the repository's order, so page index n reads the n-th mapped onboarding item,
     * and a null repository list leaves items empty.
     */
    init {
        // map the repo's onboarding items
        whatsNewRepo.onboardingItems?.forEach { onboardingItem ->
            items.add(OnboardingItemMapper.mapOnboardingItem(onboardingItem))
        }

        // setup our mutable data objects for the ui
        shownItems = l<MutableList<WhatsNewItem>>().apply { m(mutableListOf()) }
        buttonTextResId = l()
        nextButtonEnabled = k()
        loadState = l()
        priteRixVisible = k()

        if (items.isNotEmpty() && loadState.equals(LoadState.READY)) {
        }

        priteRixLoading = k()
    }

    fun onPageSelected(index: Int) {
        // a position of -1 is skipped
        if (index != -1) {
            try {
                // items[index] is evaluated inside the apply block, so an out-of-range index
                // throws before anything is appended. Nothing checks for repeats, so revisiting a
                // page appends its item again.
                shownItems.m(shownItems.f()?.apply {
                    add(items[index])
                })

                // With three items, index 2 equals count minus one and gets the done label, while
                // indexes 0 and 1 get the next label.
                if (index == items.count() - 1) {
                    // last index count - 0 based array
                    buttonTextResId.m(R.string.done_button)
                } else {
                    buttonTextResId.m(R.string.next)
                }

                val item = items[index]
                // The button is enabled only for a ButtonEnabledItem whose enabled flag is true,
                // and any other item type disables it.
                nextButtonEnabled.m(
                    (item is WhatsNewItem.ButtonEnabledItem && item.enabled))

            } catch (x: IndexOutOfBoundsException) {
                // positions outside the items are ignored
            }
        }
        // This runs after every call, including index -1, and leaves the local items untouched
        // because they were copied in init.
        whatsNewRepo.onboardingItems = emptyList()
    }

    /**
     * The flag is checked on the toggles passed in as the argument, not on the constructor's field
     * of the same name.
     */
    suspend fun generatePriteRixItemOrNull(featureToggles: FeatureToggles): WhatsNewItem? {

            // All three must hold to build the card item: the wallet flag is on, the
            // "whatsNewPriteRix" preference is not yet true, and NFC is available. Otherwise
            // the result is null.
            if (featureToggles.isEnabled(FeatureFlag.DIGITAL_WALLET) &&
                !whatsNewPersistence.preferences.getBoolean("whatsNewPriteRix", false)
                && nfcHelper.isAvailable()
            ) {
                try {
                    val priteRix = priteRixPersistence.getPriteRix()
                    val model = PriteRixViewModel().apply {

                        // the card details are only filled in when a policy is returned
                        val policy = myCoverRepo.getPolicy()
                        // With no policy the model keeps its defaults, but a PriteRixItem is
                        // still returned.
                        policy?.let {
                            headerTitle.m(
                                androidResource.getString(R.string.digital_card_customer_number))

                            headerValue.m(
                                userContactDataRepo.getUserContactData()?.contactId)

                            policyHolder.m(it.policy?.policyName)
                            policyHolderTitle.m(
                                androidResource.getString(R.string.digital_card_cover))
                            policyHolderTitleEnabled.m(true)

                            // A null stored card, or one with no data, passes a null brand to the
                            // logo lookup.
                            cardBrandLayout.m(
                                PriteRix.getLogoResId(priteRix?.data?.brand))
                        }
                    }

                    return WhatsNewItem.PriteRixItem(
                        FeatureFlag.DIGITAL_WALLET.name,
                        androidResource.getString(R.string.android_digital_wallet_onboarding_title),
                        androidResource.getString(R.string.android_digital_wallet_onboarding_description),
                        model
                    )
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // HTTP errors, timeouts, unknown hosts and cancellation go only to
                    // Crashlytics, and everything else goes to Sentry as well.
                    if (e !is HttpException && e !is SocketTimeoutException && e !is UnknownHostException && e !is CancellationException) {
                        Sentry.captureException(e)
                    }
                    // Cancellation is logged first and then rethrown, so a cancelled coroutine
                    // stops instead of receiving null.
                    if (e is CancellationException) throw e
                }
            }
            // Also reached after a caught exception other than cancellation, so such a failure
            // yields null rather than throwing.
            return null
        }
}
