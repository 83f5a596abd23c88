package app.campaign3

import kotlinx.coroutines.flow.first
import model.Campaign

/**
 * Adds [campaign] to the local event store unless it has already been
 * marked as shown.
 */
class ShownEventWriter(
    private val campaign: Campaign,
    private val manager: CampaignController,
) {

    suspend operator fun invoke() {
        // The insert runs only when no CampaignShown entry exists; it throws if campaignId or
        // createdAt is null.
        manager.defaultEventDao.observeTrackingValue("CampaignShown:${campaign.campaignId}").first() ?: run {
            manager.defaultEventDao.insertCampaign(campaign.campaignId!!, campaign.createdAt!!).first()
        }
    }
}
