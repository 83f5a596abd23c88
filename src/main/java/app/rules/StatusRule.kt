/*
 * Leaf rule that matches when the active status map holds this status's key with exactly its
 * value.
 */
package app.rules

import app.feedback2.Event
import app.status.ActiveStatus
import java.util.Objects

class StatusRule(val status: ActiveStatus) : Rule(RuleType.LEAF, arrayListOf(), false) {

    override fun matches(event: Event, activeStatuses: Map<String, String>): Boolean {
        return activeStatuses.get(status.key) == status.value
    }

    /**
     * Compares key and value only and ignores uuid and matched state; hashCode uses the same two
     * fields.
     */
    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is StatusRule && status.key == rule.status.key && status.value == rule.status.value
    }

    override fun hashCode(): Int {
        return Objects.hash(status.key, status.value)
    }

    override fun matchesEvent(event: Event): Boolean {
        return false
    }
}
