/*
 * Coordinates the refreshable services in three ways. refreshSuspending runs an ordered one-shot
 * refresh and publishes a Deferred while it runs. startRefresh schedules periodic refreshes,
 * giving each service an interval and a shared-preferences key for its last refresh time.
 * pauseServices cancels only the timers, while cancelAll clears every service's cache.
 */
package app.refresh

import au.com.valdevan.BaseApplication
import au.com.valdevan.domain.model.Authentication
import app.config.OutageAlertReader
import app.di.BaseAppInterface
import app.priterix.MemberRepository
import app.payment.ClientTokenRefresher
import app.payment.PaymentRefresher
import priterix.PriteRixRefresher
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class RefreshManager(
    val appScope: kotlinx.coroutines.CoroutineScope,
    val configService: AlertRefresher,
    val handOffNonceService: HandoffNonceRefresher,
    val policyService: PolicyRefreshService,
    val priteRixService: PriteRixRefresher,
    val disclaimerService: DisclaimerRefresher,
    val rewardService: RewardRefreshService,
    val claimCheckListService: ClaimChecklistRefresher,
    val paymentTokenService: ClientTokenRefresher,
    val paymentInfoService: PaymentRefresher,
    val authentication: Authentication,
    val baseAppInterface: BaseAppInterface,
    val userContactDataRepo: MemberRepository,
    val capabilityRefreshableService: CapabilityRefresher,
    val alertConfigProvider: OutageAlertReader
) {
    var job: kotlinx.coroutines.Job? = null

    /** The member token's refresh: pendingRefresh is set while [refreshSuspending] runs. */
    val identityMemberToken = IdentityMemberToken()

    class IdentityMemberToken {
        // Volatile so that a coroutine on another thread sees both the new Deferred and the later
        // null reset.
        @Volatile
        var pendingRefresh: Deferred<Unit>? = null
    }

    /**
     * Waits for the config and hand-off nonce refreshes, then refreshes the
     * policy, disclaimer and digital card data.
     */
    suspend fun refreshSuspending() {
        // Callers that need the member's data wait on this until the refresh ends.
        val pending = CompletableDeferred<Unit>()
        // Published before the first suspension, so a caller arriving during the config wait
        // already finds it.
        identityMemberToken.pendingRefresh = pending
        try {
            // The outage check below reads the config, so the config refresh must finish first;
            // with a null job there is no wait.
            configService.job?.join()
            // Returning inside try still runs finally, so waiters are released even when
            // everything is in outage.
            if (alertConfigProvider.isAllServicesOutage()) return
            handOffNonceService.fetchRemote()
            handOffNonceService.job?.join()
            if (userContactDataRepo.isPolicyEnabled()) {
                policyService.fetchRemote()
            }
            // Unlike RefreshAllAction, the policy fetch here runs before the green-pass check, so
            // those members still get policy but no disclaimer or card data.
            if (authentication.isGreenPassOnlyMember) return
            disclaimerService.fetchRemote()
            priteRixService.fetchRemote()
        } finally {
            // Cleared before completion, so later readers see null and do not wait. Holders of the
            // old reference are woken even if the block throws or is cancelled.
            identityMemberToken.pendingRefresh = null
            pending.complete(Unit)
        }
    }


    /**
     * Synchronized so that two concurrent calls cannot interleave their scheduling.
     */
    @Synchronized
    fun startRefresh() {
        if (authentication.currentToken == null) return
        if (alertConfigProvider.isAllServicesOutage()) return

        // Nothing is scheduled until the application's started flag is set.
        if ((baseAppInterface as BaseApplication).started.get()) {
            Timber.Forest.i("Background action: refreshable services start")
            val timeMs10 = TimeUnit.MINUTES.toMillis(10)
            // Arguments are a service name, an interval (10 minutes = 600,000 ms), a preference
            // key for the last refresh time, and a flag.
            handOffNonceService.scheduleRefresh(
                "handoff_nonce_refreshable_service",
                timeMs10,
                "last_time_refresh_handoff_nonce",
                true
            )
            // Green-pass-only members keep only the nonce schedule.
            if (authentication.isGreenPassOnlyMember) return
            // Capabilities are scheduled only when both a party and a product are selected.
            if (authentication.selectedPartyId != null && authentication.selectedProductId != null) {
                capabilityRefreshableService.scheduleRefresh()
            }
            val timeMs15 = TimeUnit.MINUTES.toMillis(15)
            rewardService.scheduleRefresh(
                "reward_refreshable_service",
                timeMs15,
                "last_time_refresh_reward",
                true
            )

            val timeMs30 = TimeUnit.MINUTES.toMillis(30)
            paymentTokenService.scheduleRefresh(
                "payment_token_refreshable_service",
                timeMs30,
                "last_time_refresh_payment_token",
                true
            )

            // 24 hours = 86,400,000 ms, an interval shared by the checklist and the disclaimer,
            // both passed false.
            val timeHour24 = TimeUnit.HOURS.toMillis(24)
            claimCheckListService.scheduleRefresh(
                "claim_checklist_refreshable_service",
                timeHour24,
                "last_time_refresh_claim_checklist",
                false
            )

            disclaimerService.scheduleRefresh(
                "disclaimer_refreshable_service",
                timeHour24,
                "last_time_refresh_disclaimer",
                false
            )
        }
    }

    fun cancelAll() {
        Fe.G_2.j(appScope.coroutineContext)

        // Clear cache logic pipeline
        handOffNonceService.clearCache()
        policyService.clearCache()
        priteRixService.clearCache()
        disclaimerService.clearCache()
        rewardService.clearCache()
        claimCheckListService.clearCache()
        paymentTokenService.clearCache()
        paymentInfoService.clearCache()
        capabilityRefreshableService.clearCache()
    }

    /**
     * Stops the timers but keeps the cached data; the config timer is cancelled only when the flag
     * is true.
     */
    fun pauseServices(occurGistChangeEvent: Boolean) {
        Timber.Forest.i("Background action: refreshable services cancelled")
        // Cancel Refresh only
        handOffNonceService.cancelTimer()
        rewardService.cancelTimer()
        paymentTokenService.cancelTimer()
        claimCheckListService.cancelTimer()
        disclaimerService.cancelTimer()
        capabilityRefreshableService.cancelTimer()
        if (occurGistChangeEvent) {
            configService.cancelTimer()
        }
    }
}
