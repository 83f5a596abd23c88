/*
 * Runs one of two checks, chosen by moduleType, and only when the module has the matching kind. A
 * date check runs for an EmptyCampaignModule. A device-language check runs for a PassiveModule.
 * Every other pairing of check and module evaluates to false. The boolean then goes to the
 * module's toResult with the condition's rule to give the EvaluationResult.
 */
package app.eventengine.conditions

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import app.campaign.CampaignModule
import app.campaign.EmptyCampaignModule
import app.campaign.PassiveModule
import app.eventengine.rules.Comparison
import app.eventengine.rules.Condition
import app.eventengine.rules.EvaluationResult
import app.eventengine.rules.LogicType
import app.eventengine.rules.ModuleType
import app.eventengine.rules.Ordering
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DateLanguageCondition(
    override val value: String,
    override val comparison: Comparison,
    override val rule: LogicType,
    moduleType: Int
) : Condition {

    /**
     * Only 0 selects DATE. Every other integer, negatives included, selects USER_LANGUAGE.
     */
    override val type = when(moduleType) {
        0 -> ModuleType.DATE
        else -> ModuleType.USER_LANGUAGE
    }

    override val extras: Map<String, Any>
        get() = mapOf()

    override suspend fun evaluate(event: CampaignModule): EvaluationResult {
        val result = when (event) {
            is EmptyCampaignModule -> {
                when (type) {
                    ModuleType.DATE -> {
                        // value must be day/month/four-digit-year with two-digit day and month.
                        // Any other shape makes LocalDate.parse throw DateTimeParseException, and
                        // nothing here catches it.
                        val eventDate = LocalDate.parse(value, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                        val today = LocalDate.now()
                        // The ordering places today relative to the configured date. A configured
                        // date still in the future gives LOWER, and one already past gives
                        // GREATER.
                        val ordering = if (eventDate.isEqual(today)) {
                            Ordering.EQUAL
                        } else if (eventDate.isAfter(today)) {
                            Ordering.LOWER
                        } else {
                            Ordering.GREATER
                        }
                        // EQUAL is passed as the fallback comparison.
                        event.isMatch(ordering, comparison.getOrDefault(Comparison.EQUAL))
                    }
                    else -> false
                }
            }
            is PassiveModule -> {
                when (type) {
                   ModuleType.USER_LANGUAGE -> {
                       // Reads the first locale of the system-wide configuration and keeps only
                       // its language code. value matches only a bare code in the same case, such
                       // as "en".
                       val userLanguage = ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0).language
                       userLanguage == value
                   }
                    else -> false
                }
            }
            else -> false
        }
        // The !! throws NullPointerException if toResult returns null.
        return event.toResult(result, rule.getOrDefault(LogicType.AND))!!
    }
}
