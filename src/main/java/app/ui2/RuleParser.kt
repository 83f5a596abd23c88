/*
 * Converts targeting rules between JSON and Rule objects. parseRule picks a Rule class from the
 * "type" string and recurses through "children" for AND nodes. ruleToJson walks a Rule tree back
 * into JSON, writing a type, fields specific to the class, and then its child rules. Passive and
 * active status rules are written with the same "type", "name" and "value" keys that parseRule
 * reads.
 */
package app.ui2

import app.rules.AllChildrenRule
import app.rules.EventRule
import app.rules.LocaleRule
import app.rules.Rule
import app.rules.RuleType
import app.rules.StatusRule
import app.status.ActiveStatus
import app.status.LanguageStatus
import app.status.PassiveStatus
import app.status.StatusType
import rule.PercentageRule
import rule.RepetitionRule
import app.value.ValueHolder
import org.json.JSONArray
import org.json.JSONObject
import java.util.Random

object RuleParser {
    /**
     * Missing keys raise org.json's JSONException, and a type string matching no branch raises
     * ClassNotFoundException.
     */
    fun parseRule(targetingOptions: JSONObject): Rule {
        val ruleTypeString = targetingOptions.getString("type")
        return if (ruleTypeString == RuleType.PERCENTAGE.type) {
            PercentageRule(targetingOptions, Random())
        } else if (ruleTypeString == RuleType.REPETITION.type) {
            RepetitionRule(targetingOptions)
        } else if (ruleTypeString == RuleType.LEAF.type) {
            EventRule(targetingOptions)
        } else if (ruleTypeString == RuleType.AND.type) {
            // Each child object is parsed recursively in array order, so nesting depth is bounded
            // only by the call stack.
            val children = targetingOptions.getJSONArray("children")
            val parsedChildren: MutableList<Rule> = ArrayList()
            for (idx in 0 until children.length()) {
                parsedChildren.add(parseRule(children.getJSONObject(idx)))
            }
            AllChildrenRule(RuleType.AND, parsedChildren, false)
        } else if (ruleTypeString == RuleType.PASSIVE_STATUS.type) {
            val statusString = targetingOptions.getString("name")
            // The name must equal some StatusType's type string; otherwise a NullPointerException
            // naming it is thrown.
            val status = StatusType.values().find { it.type == statusString }
                ?: throw NullPointerException("Error parsing targeting status $statusString")
            val value = targetingOptions.getString("value")
            val passiveStatus = PassiveStatus(status, value)
            // This when is the branch's result value, so it must be exhaustive; adding a
            // StatusType constant needs a branch here.
            when (status) {
                StatusType.LANGUAGE -> LocaleRule(passiveStatus, LanguageStatus())
            }
        } else if (ruleTypeString == RuleType.ACTIVE_STATUS.type) {
            val name = targetingOptions.getString("name")
            val value = targetingOptions.getString("value")
            val activeStatus = ActiveStatus(name, value)
            StatusRule(activeStatus)
        } else {
            throw ClassNotFoundException("Invalid rule type ${targetingOptions.getString("type")}")
        }
    }

    /**
     * Output shape: {"type": ..., then fields specific to the class, then "children": [...]}.
     */
    fun ruleToJson(rule: Rule): JSONObject {
        val rjs = JSONObject()
        rjs.put("type", rule.getRuleType().type)
        if (rule is PercentageRule || rule is RepetitionRule || rule is EventRule) {
            // Every entry of the rule's children map is copied as it stands; a key that is not a
            // String throws ClassCastException.
            for ((key, value) in rule.children) {
                val k = key as String
                rjs.put(k, value)
            }
        } else if (rule is LocaleRule) {
            // This overwrites the type written above, so that parseRule reads the object back
            // through its passive status branch.
            rjs.put("type", RuleType.PASSIVE_STATUS.type)
            val status = rule.status
            rjs.put("name", status.statusType.type)
            rjs.put("value", status.value)
        } else if (rule is StatusRule) {
            rjs.put("type", RuleType.ACTIVE_STATUS.type)
            val status = rule.status
            rjs.put("name", status.name)
            rjs.put("value", status.value)
        } else if (rule !is AllChildrenRule) {
            throw ClassNotFoundException("Invalid rule type ${rule.getRuleType()}")
        }

        // Child rules are read for every rule class, so a leaf rule with child rules also gets a
        // "children" array.
        val children = rule.childRules
        // An empty childRules list writes no children key, except for an AllChildrenRule.
        if (children.isNotEmpty() || rule is AllChildrenRule) {
            val arrayChildren = JSONArray()
            for (child in children) {
                arrayChildren.put(ruleToJson(child))
            }
            rjs.put("children", arrayChildren)
        }
        return rjs
    }

    /**
     * This is a member extension, so it is visible only inside RuleParser or within a
     * with(RuleParser) scope.
     */
    val ValueHolder.isValueEmpty: Boolean get() = getOrNull() == null
}
