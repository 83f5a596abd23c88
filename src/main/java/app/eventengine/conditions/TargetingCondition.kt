/*
 * Asks a TargetingEventStore whether sdkKey, recordId and value are targeted, and uses its boolean
 * directly as the result. Any other module gives false, and the result is combined with the rule.
 */
package app.eventengine.conditions

import app.campaign.CampaignModule
import app.campaign.TargetingEventStore
import app.eventengine.rules.Comparison
import app.eventengine.rules.Condition
import app.eventengine.rules.EvaluationResult
import app.eventengine.rules.LogicType
import app.eventengine.rules.ModuleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class TargetingCondition(
    override val value: Int,
    override val comparison: Comparison,
    override val rule: LogicType,
    val sdkKey: Int,
    val recordId: Int
) : Condition {

    override val type = ModuleType.TARGETING

    override val extras: Map<String, Any>
        get() = mapOf()

    override suspend fun evaluate(event: CampaignModule): EvaluationResult {
        val result = when (event) {
            is TargetingEventStore -> {
                // The query runs on Dispatchers.IO in the store's scope and is awaited
                // immediately, so evaluate suspends until the store answers.
                event.scope.async(Dispatchers.IO) {
                    event.isTargeted(sdkKey, recordId, value)
                }.await()
            }
            else -> false
        }
        return event.toResult(result, rule.getOrDefault(LogicType.AND))!!
    }
}
