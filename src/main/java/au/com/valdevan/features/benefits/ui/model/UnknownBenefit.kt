/*
 * Another shared BenefitItem with the same empty id, name and null fields as NoneBenefit.
 */
package au.com.valdevan.features.benefits.ui.model

import kotlinx.parcelize.Parcelize

@Parcelize
object UnknownBenefit : BenefitItem(
    id = "",
    icon = null,
    name = "",
    description = null,
    limitDescription = null,
    serviceInfo = null,
    subBenefits = arrayListOf(),
    supportDocument = null,
)
