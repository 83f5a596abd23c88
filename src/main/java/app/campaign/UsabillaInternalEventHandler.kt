/*
 * Campaign module that holds a UsabillaInternal reference as a property. Evaluation and rule
 * matching go to ReplayUtils, as in the other modules.
 */
package app.campaign

import app.support.ReplayUtils
import com.usabilla.sdk.ixrarex.UsabillaInternal
import sdk.campaign.event.SystemEventData
import sdk.campaign.model.EvaluationContext
import sdk.campaign.model.EvaluationResult
import sdk.campaign.model.ReplayEvent
import sdk.campaign.model.ReplayRule

class UsabillaInternalEventHandler constructor(
    campaignId: String,
    systemEventData: SystemEventData,
    val usabillaInternal: UsabillaInternal
) : CampaignModule {

    /**
     * The result depends only on permanentRule and filteredRules, and usabillaInternal is not
     * consulted.
     */
    override fun evaluate(permanentRule: Boolean, filteredRules: EvaluationContext): EvaluationResult = ReplayUtils.evaluateLogic(permanentRule, filteredRules)

    override fun matches(rule: ReplayRule, event: ReplayEvent): Boolean = ReplayUtils.matchesRule(rule, event)

}
