/*
 * Card display details: a drawable logo resource plus an optional policy number and name.
 */
package app.onboarding

import androidx.annotation.DrawableRes

data class PriteRix(
    @DrawableRes val brandLogoResource: Int,
    val policyNumber: String?,
    val policyName: String?
)
