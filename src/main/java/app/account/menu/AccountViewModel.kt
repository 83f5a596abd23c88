/*
 * Holds the account screen's state along with its capability and configuration providers. A lazily
 * built live value, `sharedData`, carries the home load state, and two derived streams are mapped
 * from it. Values posted to `eventTrigger` feed `activeState` through the menu list builder.
 * One-off navigation, including feedback launches, goes out through `navigationEvents`. The
 * read-only views expose these same live objects to the screen.
 */
package app.account.menu

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Authentication
import app.auth.flow.FeatureFlagStore
import app.benefits.header.LoadState
import app.refresh.RefreshManager
import app.claims.review.BankAccountStateLambda
import app.config.RalteFenCapabilityProvider
import app.config.NotificationCapabilityProvider
import app.config.CommsInboxCapabilityProvider
import app.config.PaymentCapabilityProvider
import app.config.MemberDetailsCapabilityProvider
import app.config.PriteRixCapabilityProvider
import app.config.LegacyContentCapabilityProvider
import app.config.EndpointConfigProvider
import app.config.ProductSwitchReader
import app.ui.ErrorLayoutCopy
import app.ui.ProviderFactory
import app.ui.SingleEventLiveData
import app.priterix.MemberRepository
import feedback.UsabillaConfigHolder
import app.importantinfo.ImportantInfoLoader
import app.pririmex.PririmexFeatureGate
import app.resource.AndroidResources

class AccountViewModel(
    val userDataRepo: MemberRepository,
    val accountRepo: ImportantInfoLoader,
    val sharedPreferences: SharedPreferences,
    val featureToggles: FeatureFlagStore, val authentication: Authentication,
    val androidResource: AndroidResources,
    val backgroundServiceHelper: RefreshManager,
    val usabillaConfigProvider: UsabillaConfigHolder,
    val productConfigProvider: ProductSwitchReader,
    val notificationCapabilityProvider: NotificationCapabilityProvider,
    val commsInboxProvider: CommsInboxCapabilityProvider,
    val ralteFenProvider: RalteFenCapabilityProvider,
    val paymentProvider: PaymentCapabilityProvider,
    val priteRixProvider: PriteRixCapabilityProvider,
    val memberDetailsProvider: MemberDetailsCapabilityProvider,
    val endpointConfigProvider: EndpointConfigProvider,
    val legacyContentProvider: LegacyContentCapabilityProvider,
    val pririmexConfigDataProvider: PririmexFeatureGate
) : ViewModel() {

    val navigationStore = ErrorLayoutCopy()
    var actions: Array<Action>? = null

    /**
     * The provider factory creates `sharedData` on first access, and the maps below force that
     * creation while the view model is being constructed.
     */
    val sharedDataLazy = lazy(ProviderFactory(18))
    val sharedData :MutableLiveData<Any> get() = sharedDataLazy.value as MutableLiveData<Any>

    /**
     * Mapped live data recomputes only while it has an active observer, so these two stay idle
     * until the screen observes them.
     */
    val pendingActions: LiveData<Any?> = sharedData.map (BankAccountStateLambda(20))
    val pendingStatus: LiveData<Any?> = sharedData.map(BankAccountStateLambda(21))

    init{ sharedData.map(BankAccountStateLambda(22))
    }

    val eventTrigger = MutableLiveData<Any>()
    /**
     * Every value set on `eventTrigger` is passed to the menu list builder, which receives both
     * this mediator and the view model.
     */
    val activeState = MediatorLiveData<Any>().apply {
        addSource(eventTrigger, MenuListBuilder(this, this@AccountViewModel))
    }
    /**
     * The cast only narrows the type, so observers of the view and holders of the mutable source
     * share one object.
     */
    val activeStateView = activeState as LiveData<Any>
    val eventState = MutableLiveData<Any>()
    val eventStateView = eventState as LiveData<Any>
    val navigationEvents = SingleEventLiveData<Any?>()
    val navigationEventsView = navigationEvents

    /** A failed home load shows the error state. */
    fun onHomeLoadFailed() {
        // Setting `value` directly must happen on the main thread.
        sharedData.value = LoadState.ERROR
    }

    /** Loads the menu: the home data, whose bundle [eventTrigger] hands to [MenuListBuilder]. */
    suspend fun fetchMenuData() = refreshHome(this)

    /** Posts the feedback form to launch (Pririmex intercept or Usabilla form) to [navigationEvents]. */
    suspend fun launchFeedbackScreen() {
        // The job body runs inline in this coroutine rather than being launched separately, so the
        // caller suspends until it finishes.
        FeedbackLauncherJob(this, null).invokeSuspend(Unit)
    }

}
