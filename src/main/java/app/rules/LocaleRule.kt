/*
 * Leaf rule that matches when the language in its passive status equals the language of the
 * default locale, whatever the event or active statuses are.
 */
package app.rules

import app.feedback2.Event
import app.status.LocaleMatcher
import app.status.PassiveStatus
import java.util.Locale

class LocaleRule(val status: PassiveStatus, val matcher: LocaleMatcher) : Rule(RuleType.LEAF, arrayListOf(), false) {
    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is LocaleRule
                && super.isEquivalentTo(rule) && status == rule.status
    }

    /**
     * Always false, so searches by event never select this rule.
     */
    override fun matchesEvent(event: Event): Boolean {
        return false
    }

    override fun matches(event: Event, activeStatuses: Map<String, String>): Boolean {

        val testLanguage = status.value
        // Read on every call, so the result follows the default locale at the moment of
        // evaluation.
        val currentLanguage = Locale.getDefault().language

        // "xx" is compared as is, "xx_YY" by its language part
        return when (testLanguage.length) {
            2 -> testLanguage == currentLanguage
            // Example: "en_AU" gives "en"; any other length, such as a three-letter code or an
            // empty value, gives false.
            5 -> testLanguage.substringBefore('_') == currentLanguage
            else -> false
        }

    }
}
