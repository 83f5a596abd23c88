/*
 * Holds one feedback campaign's targeting, display and scheduling values, with equality over all
 * twelve constructor properties. It also provides a depth-first search of a rule tree for a rule
 * of a given type.
 */
package app.feedback2

import app.rules.Rule
import app.rules.RuleType
import com.usabilla.sdk.ixrarex.eventengine.TargetingOptionsModel
import ixrarex.bridge.BannerPosition as ActivityRetainedComponent

/**
 * campaignTimesShown is the only var and takes part in equals and hashCode, so updating it changes
 * the instance's hash while the instance sits in a hash-based collection.
 */
class CampaignModel(
    val campaignId: String,
    val campaignStatus: String,
    var campaignTimesShown: Int,
    val targetingId: String,
    val campaignFormId: String,
    val createdAt: String,
    val lastModified: String,
    val bannerPosition: ActivityRetainedComponent,
    val targetingOptions: TargetingOptionsModel? = null,
    val resetDuration: Long,
    val lastShown: Long = 0,
    val percentage: Int = 1000
) {

    /**
     * Returns false at the first property that differs; targetingOptions is compared with Kotlin's
     * null-aware !=, so two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignModel) return false

        if (campaignId != other.campaignId) return false
        if (campaignStatus != other.campaignStatus) return false
        if (campaignTimesShown != other.campaignTimesShown) return false
        if (targetingId != other.targetingId) return false
        if (campaignFormId != other.campaignFormId) return false
        if (createdAt != other.createdAt) return false
        if (lastModified != other.lastModified) return false
        if (bannerPosition != other.bannerPosition) return false
        if (targetingOptions != other.targetingOptions) return false
        if (resetDuration != other.resetDuration) return false
        if (lastShown != other.lastShown) return false
        return percentage == other.percentage
    }

    /**
     * Folds each property's hash in with the 31 multiplier, in the same order that equals checks
     * them, and uses 0 for a null targetingOptions.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + campaignStatus.hashCode()
        result = 31 * result + campaignTimesShown
        result = 31 * result + targetingId.hashCode()
        result = 31 * result + campaignFormId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + bannerPosition.hashCode()
        result = 31 * result + (targetingOptions?.hashCode() ?: 0)
        result = 31 * result + resetDuration.hashCode()
        result = 31 * result + lastShown.hashCode()
        result = 31 * result + percentage.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignModel(campaignId=$campaignId, campaignStatus=$campaignStatus, campaignTimesShown=${
        campaignTimesShown
        }, targetingId=$targetingId, campaignFormId=$campaignFormId, createdAt=$createdAt, lastModified=$lastModified, bannerPosition=$bannerPosition, targetingOptions=$targetingOptions, resetDuration=$resetDuration, lastShown=$lastShown, percentage=$percentage)"
    }

    companion object {
        /**
         * Searches depth first in child order: a rule whose own type matches wins before any of
         * its descendants. Otherwise the result from the first matching subtree is returned, or
         * null if no subtree matches.
         */
        fun findRule(rule: Rule, ruleType: RuleType): Rule? {
            var returnRule: Rule? = null
            if (ruleType == rule.getRuleType()) {
                returnRule = rule
            } else if (rule.childRules.size > 0) {
                for (childRule in rule.childRules) {
                    // The elvis with continue skips children whose subtree has no match, and the
                    // first non-null result ends the loop. For example, with children [B, C] where
                    // only C matches, B's search returns null and then C is returned.
                    returnRule = findRule(childRule as Rule, ruleType) ?: continue
                    break
                }
            }
            return returnRule
        }
    }
}
