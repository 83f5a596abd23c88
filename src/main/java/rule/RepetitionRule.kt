/*
 * Wraps one child rule and lets its hits through only once matchesEvent has counted at least
 * repetition matches; both numbers are reported by getChildren.
 */
package rule

import app.feedback2.Event
import app.rules.Rule
import app.rules.RuleType
import app.ui2.RuleParser
import org.json.JSONObject

class RepetitionRule(json: JSONObject) : DelegatingRule(RuleParser.parseRule(json.getJSONArray("children").getJSONObject(0))) {

    val repetition = json.getInt("repetition")
    /**
     * Without a saved occurred the count starts at zero.
     */
    var occurred = json.optInt("occurred", 0)
    override val type = RuleType.REPETITION


    override fun matches(event: Event, activeStatuses: Map<String, App2.UiHelper.StatusType>): Boolean {
        if (wrapped.evaluate(event, activeStatuses)) {
            wrapped.reset()
            // With repetition 3, hits while occurred is 0 to 2 return false.
            return occurred >= repetition
        } else {
            return false
        }
    }

    override fun getChildren(): List<Pair<String, Int>> =
        listOf(
            "repetition" to repetition,
            "occurred" to occurred
        )

    override fun isEquivalentTo(rule: Rule): Boolean {
        // Equivalence also needs the same wrapped rule and running count.
        return (rule is RepetitionRule
                && super.isEquivalentTo(rule)
                && wrapped.isEquivalentTo(rule.wrapped)
                && repetition == rule.repetition
                && occurred == rule.occurred)
    }

    override fun matchesEvent(event: Event): Boolean {
        val res = super.matchesEvent(event)
        if (res) {
            // Only reported matches raise the count.
            occurred++
        }
        return res
    }
}
