/*
 * Orders the occurrence count that an OccurrenceEventStore keeps for sdkKey against value. isMatch
 * then decides the boolean from that ordering and the comparison. Any other module gives false,
 * and the boolean is combined with the rule.
 */
package app.eventengine.conditions

import app.campaign.CampaignModule
import app.campaign.OccurrenceEventStore
import app.eventengine.rules.Comparison
import app.eventengine.rules.Condition
import app.eventengine.rules.EvaluationResult
import app.eventengine.rules.LogicType
import app.eventengine.rules.ModuleType
import app.eventengine.rules.Ordering
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class OccurrenceCondition(
    override val value: Int,
    override val comparison: Comparison,
    override val rule: LogicType,
    val sdkKey: Int
) : Condition {

    override val type = ModuleType.OCCURRENCE

    override val extras: Map<String, Any>
        get() = mapOf()

    override suspend fun evaluate(event: CampaignModule): EvaluationResult {
        val result = when (event) {
            is OccurrenceEventStore -> {
                val count = event.scope.async(Dispatchers.IO) {
                    event.occurrenceCount(sdkKey)
                }.await()

                // The ordering places the stored count relative to value. With value 3, a count of
                // 5 gives GREATER, 3 gives EQUAL and 2 gives LOWER.
                val order = if (count == value) {
                    Ordering.EQUAL
                } else {
                    if (count > value) {
                        Ordering.GREATER
                    } else {
                        Ordering.LOWER
                    }
                }

                // EQUAL_OR_GREATER_THAN is the fallback comparison here, unlike the EQUAL fallback
                // of the date and version checks.
                event.isMatch(order, comparison.getOrDefault(Comparison.EQUAL_OR_GREATER_THAN))
            }
            else -> false
        }
        return event.toResult(result, rule.getOrDefault(LogicType.AND))!!
    }
}
