/*
 * Leaf rule, built from JSON, that matches an incoming event by its name alone and ignores active
 * statuses.
 */
package app.rules

import app.feedback2.Event
import org.json.JSONObject

class EventRule(json: JSONObject) : Rule(RuleType.LEAF, arrayListOf(), false) {
    private val event: Event

    init {
        // getString throws JSONException when the object has no "name" entry, so construction
        // fails.
        val name = json.getString("name")
        this.event = Event(name)
    }

    override fun matches(event: Event, activeStatuses: Map<String, String>): Boolean {
        return this.event.name == event.name
    }

    override fun getChildren(): List<Any> {
        return listOf(Pair("name", event.name))
    }

    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is EventRule && super.isEquivalentTo(rule)
                && event == rule.event

    }

    /**
     * Uses the same name test as matches, so a parent's matchesEvent can find this leaf for the
     * event.
     */
    override fun matchesEvent(event: Event): Boolean {
        return this.event.name == event.name
    }
}
