/*
 * Compares the first-launch flag that a ConsentEventStore keeps for sdkKey against value. Any
 * other module gives false before the boolean is combined with the rule.
 */
package app.eventengine.conditions

import app.campaign.CampaignModule
import app.campaign.ConsentEventStore
import app.eventengine.rules.Comparison
import app.eventengine.rules.Condition
import app.eventengine.rules.EvaluationResult
import app.eventengine.rules.LogicType
import app.eventengine.rules.ModuleType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class FirstLaunchCondition(
    override val value: Boolean,
    override val comparison: Comparison,
    override val rule: LogicType,
    val sdkKey: Int
) : Condition {

    override val type = ModuleType.FIRST_LAUNCH

    override val extras: Map<String, Any>
        get() = mapOf()

    override suspend fun evaluate(event: CampaignModule): EvaluationResult {
        val result = when (event) {
            is ConsentEventStore -> {
                // The lookup runs on Dispatchers.IO in the store's own scope and is awaited at
                // once, so evaluate suspends until it finishes. If that scope is cancelled, await
                // throws.
                val first = event.scope.async(Dispatchers.IO) {
                    event.isFirstLaunch(sdkKey)
                }.await()
                // A value of true matches a first launch, and false matches every later launch.
                first == value
            }
            else -> {
                false
            }
        }
        return event.toResult(result, rule.getOrDefault(LogicType.AND))!!
    }
}
