/*
 * Matches either a custom variable or a system event, depending on which constructor built the
 * condition. The custom form compares the event manager's stored variable for the VariableValue
 * key against the expected value. The system-event form compares the entry stored under
 * "systemEvent" with value. Each branch needs its own module kind, such as CampaignEventStore or
 * SystemEventHandler, and any other module gives false before toResult applies the rule.
 */
package app.eventengine.conditions

import app.campaign.CampaignEventStore
import app.campaign.CampaignModule
import app.campaign.SystemEventHandler
import app.eventengine.data.VariableValue
import app.eventengine.rules.Comparison
import app.eventengine.rules.Condition
import app.eventengine.rules.EvaluationResult
import app.eventengine.rules.LogicType
import app.eventengine.rules.ModuleType
import app.eventengine.rules.SystemEvent

class VariableCondition : Condition {
    /**
     * These lateinit fields are all unset after the no-argument constructor. Reading comparison,
     * rule or value before assignment throws UninitializedPropertyAccessException. evaluate reads
     * rule on every path and value on every path that has a matching module.
     */
    override lateinit var comparison: Comparison
    override lateinit var rule: LogicType
    override lateinit var value: Any
    override val type: ModuleType

    override val extras: Map<String, Any>
        get() = when (type) {
            // The cast relies on the custom constructor storing a VariableValue. Reassigning value
            // to another type makes it throw ClassCastException.
            ModuleType.CUSTOM_VARIABLE -> mapOf("key" to (value as VariableValue).key)
            else -> mapOf()
        }

    constructor(value: VariableValue, comparison: Comparison, rule: LogicType) {
        this.type = ModuleType.CUSTOM_VARIABLE
        this.value = value
        this.comparison = comparison
        this.rule = rule
    }

    // System event conditions get their value, comparison and rule assigned after creation
    constructor() {
        this.type = ModuleType.SYSTEM_EVENT
    }

    override suspend fun evaluate(event: CampaignModule): EvaluationResult {
        return when (type) {
            ModuleType.CUSTOM_VARIABLE -> {
                val result = when (event) {
                    is CampaignEventStore -> {
                        val variables = event.eventManager.variableData
                        val variableValue = value as VariableValue
                        // The containsKey test makes an absent key fail even when the expected
                        // value is null. A key present with a null entry matches an expected null.
                        variables.containsKey(variableValue.key) && variables[variableValue.key] == variableValue.value
                    }
                    else -> {
                        false
                    }
                }
                event.toResult(result, rule.getOrDefault(LogicType.AND))!!
            }
            else -> {
                val result = when (event) {
                    is SystemEventHandler -> {
                        val systemEvents = event.eventData.values
                        // The is-check rejects both a missing key and an entry that is not a
                        // SystemEvent, so back stays null in either case.
                        val matches = systemEvents.containsKey("systemEvent") && systemEvents["systemEvent"] is SystemEvent
                        // Without a stored system event there is nothing to match against value
                        val back = if (matches) systemEvents["systemEvent"] as SystemEvent else null
                        // back is compared with value by equals. A null back matches only if value
                        // was assigned null.
                        back == value
                    }
                    else -> {
                        false
                    }
                }
                event.toResult(result, rule.getOrDefault(LogicType.AND))!!
            }
        }
    }
}
