/*
 * A serializable wrapper around the list of remaining benefit items.
 */
package au.com.valdevan.domain.model

import benefits.data.model.RemainingBenefitItem
import kotlinx.serialization.Serializable

@Serializable
data class RemainingBenefit(val benefitItems: List<RemainingBenefitItem>)
