/*
 * Decides whether a campaign may be shown again by reading tracking values from the event
 * repository, and records a showing by writing tracking entries there. When shouldShowCampaign
 * answers true after a repeat interval, it calls markCampaignShown itself, so a caller that gets
 * true in that case already has the showing recorded.
 */
package app.campaign.evaluation

import app.base.TrackingLambda
import app.campaign.model.Campaign
import app.campaign.model.ModuleType
import app.campaign3.CampaignController
import app.eventengine.conditions.OccurrenceCondition
import app.support.CalendarUtils
import app.support.createDatabaseFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import sdk.campaign.db.EventRepository
import java.util.Calendar

class CampaignStateManager(
    val systemEventTracker: SystemEventTracker,
    val evaluationDataFactory: EvaluationDataFactory,
    val dao: EventRepository,
    val bannerDispatcher: CampaignController,
    val scope: CoroutineScope
) {


    suspend fun shouldShowCampaign(campaign: Campaign): Boolean {
        // A missing CampaignShown entry means the campaign was never shown, so it is allowed at
        // once and nothing is written.
        val campaignShown = dao.observeTrackingValue("CampaignShown:".plus(campaign.campaignId))
                .first()
            ?: return true

        // Campaign already shown and no repeat interval set, never show again
        if (campaign.frequency == 0L) {
            return false
        }

        // Campaign already shown, show again once the repeat interval has passed since the last showing
        val lastCampaignShown = dao.observeTrackingValue("CampaignLastShownTime:" + campaign.campaignId)
            .first()?.toLong() ?: 0L

        // Elapsed seconds are compared with frequency. For example, last shown at 1000, now 5000
        // and frequency 3600 gives 4000 >= 3600, so the answer is true. A missing last-shown time
        // counts as 0.
        return ((CalendarUtils.toEpochSeconds(Calendar.getInstance())
                - lastCampaignShown) >= campaign.frequency)
            .also {
                if (it) {
                    markCampaignShown(campaign)

                }
            }
    }

    suspend fun markCampaignShown(campaign: Campaign) {
        val key = "CampaignShown:".plus(campaign.campaignId)
        dao.database.createDatabaseFlow(TrackingLambda(key)).first()

        // Only the first OCCURRENCE module counts. Without one, or if it is not an
        // OccurrenceCondition, only the shown marker is written.
        val occurrenceModule = campaign.modules.filter { it.type === ModuleType.OCCURRENCE }.firstOrNull() as? OccurrenceCondition
            ?: return
        val lambda = "Occurrence:".plus(campaign.campaignId).plus(occurrenceModule.threshold)
        dao.database.createDatabaseFlow(
            TrackingLambda(lambda)
        ).first()
    }
}
