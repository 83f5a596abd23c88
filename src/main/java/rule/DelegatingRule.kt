/*
 * Base for rules that wrap one child rule and keep their matched flag in a private field.
 */
package rule

import app.rules.Rule

abstract class DelegatingRule(mRule: Rule) : Rule(mRule.type, listOf(mRule), false) {
    val wrapped: Rule = mRule
    private var triggered: Boolean = false

    override fun isMatched(): Boolean = triggered

    override fun setMatched(matched: Boolean) {
        triggered = matched
    }
}
