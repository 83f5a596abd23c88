/*
 * Campaign module that keeps an AppInfo as a property and sends evaluation and rule matching to
 * ReplayUtils, as the other modules here do.
 */
package app.campaign

import app.feedback.AppInfo
import app.support.ReplayUtils
import sdk.campaign.event.SystemEventData
import sdk.campaign.model.EvaluationContext
import sdk.campaign.model.EvaluationResult
import sdk.campaign.model.ReplayEvent
import sdk.campaign.model.ReplayRule

class AppInfoEventHandler constructor(
    campaignId: String,
    systemEventData: SystemEventData,
    val appInfo: AppInfo
) : CampaignModule {

    /**
     * The result depends only on the two arguments, and appInfo is not read.
     */
    override fun evaluate(permanentRule: Boolean, filteredRules: EvaluationContext): EvaluationResult = ReplayUtils.evaluateLogic(permanentRule, filteredRules)

    override fun matches(rule: ReplayRule, event: ReplayEvent): Boolean = ReplayUtils.matchesRule(rule, event)

}
