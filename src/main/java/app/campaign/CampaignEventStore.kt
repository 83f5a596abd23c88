/*
 * Campaign module that keeps a campaign id, an event repository and a coroutine scope as
 * properties. Evaluation and matching go unchanged to ReplayUtils.
 */
package app.campaign

import kotlinx.coroutines.CoroutineScope
import sdk.campaign.db.EventRepository
import sdk.campaign.event.SystemEventData
import sdk.campaign.model.EvaluationContext
import sdk.campaign.model.EvaluationResult
import sdk.campaign.model.ReplayEvent
import sdk.campaign.model.ReplayRule
import app.support.ReplayUtils

class CampaignEventStore constructor(
    val campaignId: String,
    systemEventData: SystemEventData,
    val defaultEventDao: EventRepository,
    val coroutineScope: CoroutineScope
) :
    CampaignModule {

    /**
     * Neither the repository nor the scope is touched here, so the result depends only on the two
     * arguments.
     */
    override fun evaluate(permanentRule: Boolean, filteredRules: EvaluationContext): EvaluationResult = ReplayUtils.evaluateLogic(permanentRule, filteredRules)

    override fun matches(rule: ReplayRule, event: ReplayEvent): Boolean = ReplayUtils.matchesRule(rule, event)
}
