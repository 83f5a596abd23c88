/*
 * Lets the wrapped rule's first hit pass with the given percentage chance, rolling 0 to 99 once
 * and keeping that roll in dicePercentage, which getChildren reports so it can be stored.
 */
package rule

import app.feedback2.Event
import app.rules.Rule
import app.rules.RuleType
import app.ui2.RuleParser
import java.util.Random
import org.json.JSONObject

class PercentageRule(json: JSONObject, randomiser: Random) :
    DelegatingRule(RuleParser.parseRule(json.getJSONArray("children").getJSONObject(0))) {
    val percentage = json.getInt("percentage")
    val rnd = randomiser
    var dicePercentage =
        if (json.has("dicePercentage")) json.optInt("dicePercentage") else 1000
    override val type: RuleType = RuleType.PERCENTAGE
    private var evaluated: Boolean = false


    override fun matches(event: Event, activeStatuses: Map<String, App2.UiHelper.StatusType>): Boolean {
        // With percentage 30, a roll of 25 passes and 42 fails.
        return if (wrapped.evaluate(event, activeStatuses) && !evaluated) {
            // 1000 means no roll has been made yet; roll once and keep the result
            val res: Boolean =
                if (dicePercentage == 1000) percentage > rnd.nextInt(100)
                    .also { dicePercentage = it }
                else percentage > dicePercentage
            // After this, later calls still evaluate wrapped but always return false.
            evaluated = true
            res
        } else {
            false
        }
    }

    override fun getChildren(): List<Pair<String, Int>> = listOf(
        "percentage" to percentage,
        "dicePercentage" to dicePercentage

    )

    override fun isEquivalentTo(rule: Rule): Boolean {
        return (rule is PercentageRule && super.isEquivalentTo(rule) && percentage == rule.percentage)

    }
}
