/*
 * Holds the dashboard's screen state as LiveData: event streams for navigation, alerts, tokens,
 * upgrades and card changes, plus flags for which features the member's capabilities allow.
 * checkStartupState wires startup by collecting remote alert updates into handleAlert, checking
 * any stored alert, and then choosing authentication, product-switcher or hand-off navigation.
 * With the product switcher it recomputes the capability flags on each capability emission. The
 * two long-running collectors are kept in configJob and capabilityJob so cancelJobs can stop them.
 * Suspend extensions in this package use its repositories and event streams directly.
 */
package app.auth.flow

import androidx.lifecycle.viewModelScope

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.benefits.header.AppsFlyerInitializer
import app.config.AccountIdResolver
import app.config.AuthConfigReader
import app.config.CapabilityProvider
import app.config.OutageAlertReader
import app.contact.ContactUsLoader
import app.priterix.PriteRixStore
import app.priterix.MemberRepository
import app.priterix.PolicyRepository
import app.preference.MarketingPromptData
import app.push.PushNotificationRegistrar
import app.refresh.AlertRefresher
import app.refresh.PresentAlertErrorScreen
import app.refresh.RefreshManager
import app.remote.PreferencesRepository
import app.remote.SyncStore
import app.features.FeatureConfig
import app.ui.ApplicationHolder
import app.ui.SingleEventLiveData
import app.ui2.CoroutineLauncher
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import au.com.valdevan.domain.model.Authentication
import au.com.valdevan.domain.model.ConfigResponse
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.ALL_SERVICES_OUTAGE
import au.com.valdevan.domain.model.ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.SERVICE_OUTAGE
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest

class DashboardViewModel(
    val ioDispatcher: CoroutineDispatcher,
    val notificationRepo: PushNotificationRegistrar,
    val userContactDataRepo: MemberRepository,
    @JvmField
    val sharedPreferences: SharedPreferences,
    val networkManager: ApplicationHolder,
    @JvmField
    val authentication: Authentication,
    val appUpdateRepo: AppUpdateCoordinator,
    val configService: AlertRefresher,
    val backgroundServiceHelper: RefreshManager,
    val contactUsRepository: ContactUsLoader,
    val myCoverRepo: PolicyRepository,
    val priteRixPersistence: PriteRixStore,
    val memberPreferenceStore: SyncStore,
    val preferenceRepo: PreferencesRepository,
    val capabilityProvider: CapabilityProvider,
    @JvmField
    val authConfigProvider: AuthConfigReader,
    val alertConfigProvider: OutageAlertReader,
    val userDataProvider: AccountIdResolver,
    val rewardsProvider: FeatureConfig,
    val featureToggles: FeatureFlagStore,
    val trackingToolsInitializer: AppsFlyerInitializer
) : ViewModel() {

    val navigationEvents = SingleEventLiveData<ScreenEvent>()
    val alertEvents = SingleEventLiveData<Alert>()
    val alertDismissEvents = SingleEventLiveData<Alert>()
    @JvmField
    val pendingEvents = SingleEventLiveData<Unit>()
    val tokenEvents = SingleEventLiveData<String>()
    val appUpdateStatus = appUpdateRepo.updateStateReadOnly
    val upgradeEvents = SingleEventLiveData<Pair<AnalyticsScreen?, Action>>()
    @JvmField
    val cardEvents = SingleEventLiveData<Unit>()
    val cardClearEvents = SingleEventLiveData<Unit>()
    private val hasClaimsState = MutableLiveData<Boolean>()
    private val hasRewardsState = MutableLiveData<Boolean>()
    private val hasCoverState = MutableLiveData<Boolean>()
    var configJob: Job? = null
    private var capabilityJob: Job? = null
    val navigationTarget = SingleEventLiveData<MarketingPromptData>()
    private val homeSummaryState = MutableLiveData<Boolean>()
    private val hasHealthScreenState = MutableLiveData<Boolean>()
    /**
     * SERVICE_OUTAGE only goes to alertEvents. ALL_SERVICES_OUTAGE always navigates with
     * OtherScreenEvent and also posts to alertDismissEvents when due. Any other level is ignored.
     */
    fun handleAlert(alert: ConfigResponse.Data.Config.Notifications.Alert) {
        when (alert.level) {
            SERVICE_OUTAGE -> alertEvents.setValue(alert)
            ALL_SERVICES_OUTAGE -> {
                navigationEvents.setValue(OtherScreenEvent())
                // A never-stored time defaults to -1, so the difference exceeds 15 minutes and the
                // alert posts. If it was last seen 10 minutes ago, 600000 ms is not above 900000
                // ms and nothing posts.
                val lastAlertTime = sharedPreferences.getLong("last_seen_alert_time_key", -1)
                // Show the outage alert again only once 15 minutes have passed since it was last seen
                if (System.currentTimeMillis() - lastAlertTime > MILLISECONDS_IN_15_MINUTES) {
                    alertDismissEvents.postValue(alert)
                }
            }
            else -> Unit
        }
    }

    fun refreshData() {
        CoroutineLauncher.launch(scope = this.viewModelScope, error = {
        }, block = {
            // The setup (what's new at its end) runs for a member whose capabilities give the digital card.
            awaitDashboardSetup(capabilityProvider.getCapabilities()?.priteRix != null)
        })
    }

    companion object {
        /**
         * 1000 × 60 × 15 = 900000 ms, computed as Long because of the L suffix.
         */
        private const val MILLISECONDS_IN_15_MINUTES = 1000L * 60 * 15
    }

    /**
     * Mirrors hasHealthScreenState value for value; map only updates while the result is observed.
     */
    private val hasAnyFeatureState =
        hasHealthScreenState.map { it }
    private val hasHomeScreenState = MutableLiveData<Boolean>()
    /**
     * Each *View property returns the same LiveData instance as its backing field, not a read-only
     * copy.
     */
    val hasCoverStateView get() = hasCoverState
    val hasClaimsStateView get() = hasClaimsState
    val hasRewardsStateView get() = hasRewardsState
    val hasHealthScreenStateView get() = hasHealthScreenState
    val hasHomeScreenStateView = hasHomeScreenState
    val hasAnyFeatureStateView get() = hasAnyFeatureState
    val tokenEventsView get() = tokenEvents
    val upgradeEventsView get() = upgradeEvents
    val cardEventsView get() = cardEvents
    val cardClearEventsView get() = cardClearEvents
    val navigationEventsView get() = navigationEvents
    val navigationTargetView get() = navigationTarget
    val alertEventsView get() = alertEvents
    val alertDismissEventsView get() = alertDismissEvents
    val homeSummaryStateView = homeSummaryState
    /**
     * Capabilities are read once into caps, so a null result sets every caps-based flag to false.
     * Rewards are read from rewardsProvider's own capabilityProvider instead. LiveData.setValue
     * requires the main thread.
     */
    fun updateCapabilityFlags() {
        val caps = capabilityProvider.getCapabilities()
        hasCoverState.setValue(caps?.cover != null)
        hasClaimsState.setValue(caps?.claims != null)
        hasRewardsState.setValue(rewardsProvider.capabilityProvider.getCapabilities()?.rewards != null)
        hasHealthScreenState.setValue(caps?.healthScreen != null)
        hasHomeScreenState.setValue(caps?.homeScreen != null)
        // The home summary is shown when at least two features are available
        homeSummaryState.setValue(
            listOf(
                caps?.homeScreen != null,
                caps?.healthScreen != null,
                caps?.claims != null,
                caps?.cover != null,
                rewardsProvider.capabilityProvider.getCapabilities()?.rewards != null
            ).count { it } >= 2
        )
    }

    fun checkStartupState() {
        // The collector is started before fetchRemote is called. collectLatest cancels handling of
        // a previous emission when a newer one arrives, and only PresentAlertErrorScreen values
        // reach handleAlert.
        configJob = CoroutineLauncher.launch(scope = this.viewModelScope, block = {
            configService.alertFlow.collectLatest { if (it is PresentAlertErrorScreen) handleAlert(it.alert) }
        })
        configService.fetchRemote()
        // An ALL_SERVICES_OUTAGE alert returns early, which skips the authentication, capability
        // and hand-off steps. configJob keeps running. Other levels fall through.
        alertConfigProvider.findAlert()?.let { alert ->
            handleAlert(alert)
            if (alert.level == ConfigResponse.Data.Config.Notifications.Alert.AlertLevel.ALL_SERVICES_OUTAGE) return
        }
        if (authentication.shouldAuthenticate()) {
            // The screen event receives whether a current token already exists.
            navigationEvents.postValue(ShowDradaRiaScreen(authentication.currentToken != null))
        }
        // With null capabilities only AuthCompletedEvent is sent and no collector starts.
        // Otherwise capabilityJob recomputes the flags on every capability emission.
        if (authentication.supportProductSwitcher && !authentication.shouldAuthenticate()) {
            if (capabilityProvider.getCapabilities() == null) {
                navigationEvents.setValue(AuthCompletedEvent())
            } else { capabilityJob = CoroutineLauncher.launch(scope = this.viewModelScope, block = {
                backgroundServiceHelper.capabilityRefreshableService.capabilityFlow.collect { updateCapabilityFlags() } } ) }
        }
        if (featureToggles.isEnabled(FeatureFlag.WaitForHandOffNonceEnabled)) {
            // takeIf yields null for a missing or inactive job, so only a still-running nonce job
            // sends HandOffNonceEvent.
            val nonceJob =
                backgroundServiceHelper.handOffNonceService.job.takeIf { it?.isActive == true }
            if (nonceJob != null) {
                navigationEvents.setValue(HandOffNonceEvent())
            }
        }
    }

    /**
     * Each job is cancelled, if present, and then cleared, so a repeated call does nothing
     * further.
     */
    fun cancelJobs() {
        configJob?.cancel()
        configJob = null
        capabilityJob?.cancel()
        capabilityJob = null
    }
}
