/*
 * Campaign module that keeps its SystemEventData as a property and sends evaluation and rule
 * matching to ReplayUtils.
 */
package app.campaign

import sdk.campaign.db.EventRepository
import sdk.campaign.event.SystemEventData
import sdk.campaign.model.EvaluationContext
import sdk.campaign.model.EvaluationResult
import sdk.campaign.model.ReplayEvent
import sdk.campaign.model.ReplayRule
import app.support.ReplayUtils

/**
 * Only systemEventData is stored. campaignId and defaultEventDao exist only as constructor
 * parameters.
 */
class SystemEventHandler(campaignId: String, val systemEventData: SystemEventData, defaultEventDao: EventRepository) :
    CampaignModule {

    override fun evaluate(permanentRule: Boolean, filteredRules: EvaluationContext): EvaluationResult = ReplayUtils.evaluateLogic(permanentRule, filteredRules)

    override fun matches(rule: ReplayRule, event: ReplayEvent): Boolean = ReplayUtils.matchesRule(rule, event)
}
