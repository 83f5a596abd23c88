/*
 * A single shared BenefitItem with empty id and name and no optional data.
 */
package au.com.valdevan.features.benefits.ui.model

import kotlinx.parcelize.Parcelize

@Parcelize
object NoneBenefit : BenefitItem(
    id = "",
    icon = null,
    name = "",
    description = null,
    limitDescription = null,
    serviceInfo = null,
    subBenefits = arrayListOf(),
    supportDocument = null,
)
