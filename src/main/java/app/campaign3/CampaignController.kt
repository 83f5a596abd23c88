package app.campaign3

import com.usabilla.sdk.ixrarex.UsabillaInternal
import app.util2.CompatAdapter
import app.campaign2.CampaignManager
import app.campaign2.TargetingApiClient
import sdk.campaign.db.EventRepository
import items.ButtonItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import model.Campaign
import targeting.CampaignTargeting
import java.util.concurrent.ConcurrentHashMap

/**
 * Checks whether campaigns can be shown and keeps the campaign data fresh.
 *
 * @param campaignService source of the forms that belong to campaigns
 * @param campaignManager decides whether a form may be shown for a campaign
 * @param coroutineScope scope for background work
 * @param defaultEventDao local store of campaigns and their events
 */
class CampaignController(
    private val campaignService: TargetingApiClient,
    val campaignManager: CampaignManager,
    val coroutineScope: CoroutineScope,
    val defaultEventDao: EventRepository
) {

    private val usabillaInternal = CompatAdapter.provideUsabilla(UsabillaInternal.u)

    /**
     * Returns `true` when [campaign] should be presented to the current user.
     *
     * The associated form is fetched and decorated with the campaign's
     * targeting before being evaluated by the campaign engine. Returns `false`
     * when the form cannot be loaded.
     */
    suspend fun checkCampaign(campaign: Campaign): Boolean {
        // Acts as a mutable holder that FormEligibilityCheck writes the verdict into.
        val eligibility = ButtonItem(0)
        val formFlow = campaignService.fetchForm(
            campaign.formId!!,
            ConcurrentHashMap()
        )
        // A thrown error or an empty flow from the fetch both count as not eligible.
        val form = runCatching { formFlow.first() }.getOrNull() ?: return false

        val formWithCampaignTargeting = form.copy(
            campaignTargeting = CampaignTargeting.parse(campaign.targetingId),
            userId = usabillaInternal.f,
        )

        // withContext suspends until the check on the main thread finishes, so eligibility is
        // already set when it is returned below.
        withContext(Dispatchers.Main) {
            FormEligibilityCheck(
                eligibility,
                this@CampaignController,
                formWithCampaignTargeting,
                campaign,
            ).invoke()
        }
        return eligibility.eligible
    }

    /**
     * Reloads the campaigns through [campaignManager] when the last fetch is
     * more than twelve hours old.
     */
    suspend fun refreshIfStale() {
        // Example: a fetch 13 hours ago gives 46,800,000 ms, which is over 43,200,000, so a reload
        // runs; exactly 12 hours does not.
        val lastFetched = defaultEventDao.getLastFetchTime().first()

        // 12 hours in milliseconds
        if (System.currentTimeMillis() - lastFetched <= 43_200_000L) return

        // Loading has the effect wanted here; the returned models are discarded.
        campaignManager.getAllCampaignModels().first()
    }
}
