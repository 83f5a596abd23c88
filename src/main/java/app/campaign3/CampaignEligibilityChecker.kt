/*
 * Matches queued events against active campaigns and records the ones shown. It reads the queued
 * event ids, loads the active campaign models and the stored campaigns tied to those events, then
 * asks CampaignController.checkCampaign about each campaign that is still active. When a campaign
 * is eligible, it stores a shown flag, deletes the queue and stores the last-shown time.
 */
package app.campaign3

import app.feedback2.CampaignModel
import kotlinx.coroutines.flow.first
import model.Campaign
import support.storeEntry
import support.toTimestamp
import java.util.Calendar

class CampaignEligibilityChecker(
    private val manager: CampaignController
) {

    suspend operator fun invoke() {
        val eventIds: List<Long> =
            manager.defaultEventDao.getQueuedEventIds().first()
        // With no queued events, nothing else is loaded or checked.
        if (eventIds.isEmpty()) return

        val activeCampaigns: List<CampaignModel> =
            manager.campaignManager.getAllCampaignModels().first()

        val eventEntities: List<Campaign> =
            manager.defaultEventDao.getCampaignsWithMatchingEvents(eventIds).first()

        for (campaign in eventEntities) {
            // Only campaigns that are still active are checked
            val model = activeCampaigns.find { it.campaignId == campaign.campaignId }

            if (model != null) {
                val isEligible = manager.checkCampaign(campaign)
                if (isEligible) {
                    manager.defaultEventDao.storeEntry("CampaignShown:${campaign.campaignId}", true).first()
                    // After the queue is deleted, the loop still checks the rest of the list it
                    // already fetched.
                    manager.defaultEventDao.deleteQueue().first()
                    manager.defaultEventDao.storeEntry(
                        "CampaignLastShownTime:${campaign.campaignId}",
                        Calendar.getInstance().toTimestamp().toString()
                    ).first()
                }
            }
        }
    }
}
