/*
 * Composite rule that is true only when all of its child rules evaluate true; with no children it
 * is true.
 */
package app.rules

import app.feedback2.Event

class AllChildrenRule(ruleType: RuleType, childRules: ArrayList<Rule>, matched: Boolean) : Rule(ruleType, childRules, matched) {
    override fun matches(event: Event, activeStatuses: Map<String, String>): Boolean {
        childRules.forEach {
            // Returns at the first failing child, so the children after it are not evaluated on
            // this call.
            if(!it.evaluate(event, activeStatuses) && !it.isMatched()) {
                return false
            }
        }
        return true
    }

    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is AllChildrenRule && super.isEquivalentTo(rule)
    }
}
