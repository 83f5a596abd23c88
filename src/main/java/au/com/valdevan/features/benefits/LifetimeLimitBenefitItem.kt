package au.com.valdevan.features.benefits

import au.com.valdevan.domain.model.SupportDocument
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A benefit with a lifetime limit. monetary is remaining first, then annual.
 */
@Parcelize
data class LifetimeLimitBenefitItem(
    override val id: String,
    val icon: String?,
    val benefitName: String,
    override val description: String?,
    val limitDescription: String?,
    val subBenefitItems: List<BenefitItem>,
    val serviceDetails: Pair<String, String>?,
    val monetary: Pair<@RawValue Float, @RawValue Float>?,
    val resetTextOverride: String?,
    val balanceLow: Boolean,
    val supportingDocuments: SupportDocument?,
) : BenefitItem(id = id, name = benefitName, description = description, supportDocument = supportingDocuments)
