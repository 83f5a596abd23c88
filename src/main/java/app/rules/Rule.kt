/*
 * Base of a tree of latching rules: evaluate calls matches only while the rule is unmatched and
 * keeps a true result until reset clears it and all its descendants. equals goes through
 * isEquivalentTo, which subclasses narrow, and matchesEvent asks whether any descendant leaf
 * concerns a given event.
 */
package app.rules

import app.feedback2.Event
import java.io.Serializable
import java.util.UUID

abstract class Rule(
        private val ruleType: RuleType,
        val childRules: ArrayList<Rule>,
        private var matched: Boolean
) : Serializable {
    /**
     * Random for each instance and required by the base equivalence check, so two separately built
     * rules are never equivalent, while a serialized copy keeps the same value.
     */
    val uuid = UUID.randomUUID().toString()

    fun evaluate(event: Event, activeStatuses: Map<String, String>): Boolean {
        if (!matched) {
            setMatched(matches(event, activeStatuses))
        }
        return this.matched
    }

    abstract fun matches(event: Event, activeStatuses: Map<String, String>) : Boolean
    open fun getChildren(): List<Any> {
        return listOf()
    }

    fun getRuleType() = ruleType

    open fun isEquivalentTo(rule: Rule): Boolean {
        return uuid == rule.uuid
                && matched == rule.isMatched()
                && getRuleType() == rule.getRuleType()
                && childRules == rule.childRules

    }

    fun isMatched():Boolean = matched

    fun reset() {
        setMatched(false)
        childRules.forEach { it.reset() }
    }

    /**
     * Parents defer to their children recursively; leaf subclasses override this with their own
     * test.
     */
    open fun matchesEvent(event: Event): Boolean {
        for(childRule in childRules) {
            if(childRule.matchesEvent(event)) {
                return true
            }
        }
        return false
    }

    open fun setMatched(matched: Boolean) {
        this.matched = matched
    }

    override fun equals(other: Any?): Boolean {
        if(other !is Rule) {
            return false
        }
        return isEquivalentTo(other)
    }

    override fun hashCode(): Int {
        var result = ruleType.hashCode()
        result = 31 * result + childRules.hashCode()
        result = 31 * result + matched.hashCode()
        result = 31 * result + uuid.hashCode()
        return result
    }
}
