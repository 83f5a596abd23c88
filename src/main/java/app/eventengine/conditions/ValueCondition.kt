/*
 * Holds one of two checks, selected by which constructor built it. Without a time zone it compares
 * the app version from an AppInfoEventHandler against value as a minimum version. With a time zone
 * it compares the current time of day against value for a NullEvaluationModule. Both paths reduce
 * to an Ordering that isMatch turns into a boolean, which toResult combines with the rule. Empty
 * or unparseable version strings short-circuit to FAST_FAIL without consulting the rule.
 */
package app.eventengine.conditions

import app.campaign.AppInfoEventHandler
import app.campaign.CampaignModule
import app.campaign.NullEvaluationModule
import app.eventengine.data.VersionValidator
import app.eventengine.errors.InvalidVersionException
import app.eventengine.rules.Comparison
import app.eventengine.rules.Condition
import app.eventengine.rules.EvaluationResult
import app.eventengine.rules.LogicType
import app.eventengine.rules.ModuleType
import app.eventengine.rules.Ordering
import com.usabilla.sdk.ixrarex.Logger
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

class ValueCondition : Condition {
    override val value: String
    override val comparison: Comparison
    override val rule: LogicType
    override val type: ModuleType
    /**
     * Non-null only when the second constructor is used. It both picks the evaluation branch and
     * feeds extras.
     */
    private val timeZone: TimeZone?

    constructor(value: String, comparison: Comparison, rule: LogicType, type: ModuleType) {
        this.value = value
        this.comparison = comparison
        this.rule = rule
        this.type = type
        this.timeZone = null
    }

    /**
     * This constructor sets type to TIME, and it is the only one that stores a time zone.
     */
    constructor(value: String, comparison: Comparison, rule: LogicType, timeZone: TimeZone) {
        this.value = value
        this.comparison = comparison
        this.rule = rule
        this.type = ModuleType.TIME
        this.timeZone = timeZone
    }

    override suspend fun evaluate(event: CampaignModule): EvaluationResult {
        // Only the time variant is created with a time zone
        return if (timeZone == null) {
            val result =
                when (event) {
                    is AppInfoEventHandler -> {
                        try {
                            // The return leaves evaluate entirely, so FAST_FAIL bypasses toResult
                            // and the rule.
                            if (value.isEmpty()) {
                                return EvaluationResult.FAST_FAIL
                            }
                            // Either string may make VersionValidator throw
                            // InvalidVersionException, which the catch below turns into FAST_FAIL.
                            val minimumVersion = VersionValidator(value)
                            val appVersion = VersionValidator(event.eventManager.appVersion)
                            // Compares major, then minor, then patch
                            val ordering = if (minimumVersion == appVersion) {
                                Ordering.EQUAL
                            } else if (appVersion.major > minimumVersion.major ||
                                appVersion.major == minimumVersion.major &&
                                (appVersion.minor > minimumVersion.minor ||
                                    appVersion.minor == minimumVersion.minor && appVersion.patch > minimumVersion.patch)
                            ) {
                                // Example: with minimum 2.3.1, app version 2.4.0 has the higher
                                // minor and is GREATER. App version 2.3.0 has the lower patch and
                                // falls to LOWER.
                                Ordering.GREATER
                            } else {
                                Ordering.LOWER
                            }
                            event.isMatch(ordering, comparison.getOrDefault(Comparison.EQUAL))
                        } catch (exp: InvalidVersionException) {
                            // The !! throws NullPointerException if the exception carries no
                            // message.
                            Logger.logError(exp.message!!)
                            return EvaluationResult.FAST_FAIL
                        }
                    }
                    else -> false
                }
            event.toResult(result, rule.getOrDefault(LogicType.AND))!!
        } else {
            val result =
                when (event) {
                    is NullEvaluationModule -> {
                        // value must be 24-hour HH:mm such as "09:30". Other input makes
                        // LocalTime.parse throw DateTimeParseException, which is not caught.
                        val eventTime = LocalTime.parse(this.value, DateTimeFormatter.ofPattern("HH:mm"))
                        // LocalTime.now() reads the clock in the system default zone.
                        val campaignTime = LocalTime.now()
                        // isAfter is strict, so an equal time counts as LOWER. Against "14:00",
                        // the time 14:00 gives LOWER and 14:01 gives GREATER.
                        val ordering = if (campaignTime.isAfter(eventTime)) {
                            Ordering.GREATER
                        } else {
                            Ordering.LOWER
                        }
                        event.isMatch(
                            ordering,
                            comparison.getOrDefault(Comparison.GREATER_THAN)
                        )
                    }
                    else -> false
                }

            event.toResult(result, rule.getOrDefault(LogicType.AND))!!
        }
    }

    /**
     * Only the time variant reports anything: its zone's display name under "timezone".
     */
    override val extras: Map<String, Any>
        get() = if (timeZone == null) mapOf() else mapOf("timezone" to timeZone.displayName)
}
