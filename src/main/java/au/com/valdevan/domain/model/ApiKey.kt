/*
 * Groups compile-time string constants used as keys; each constant's name differs from its value,
 * so lookups must match the value strings.
 */
package au.com.valdevan.domain.model

object ApiKey {
    const val HOME_CONTACT: String = "contact"
    const val ALERT_BLOCK: String = "alertBlock"

    const val HOME_BENEFIT_REMAINING: String = "remainingBenefit"
    const val HOME_CLAIM_RECENT: String = "recentClaim"

    const val HOME_WALLET: String = "walletPanel"

    const val HOME_PRIMARY_BUTTON: String = "primaryButton"
    const val HOME_TEXT_LINK: String = "textLinkBlock"
}
