package au.com.valdevan.features.benefits

import au.com.valdevan.domain.model.SupportDocument
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * A benefit in use. Pairs are remaining first, then annual.
 */
@Parcelize
data class ActiveBenefitItem(
    val hasMonetary: Boolean,
    val hasService: Boolean,
    val balanceLow: Boolean,
    val resetDate: String,
    val monetary: Pair<@RawValue Float, @RawValue Float>?,
    val service: Pair<@RawValue Int, @RawValue Int>?,
    override val id: String,
    val icon: String?,
    val benefitName: String,
    override val description: String?,
    val limitDescription: String?,
    val serviceDetails: Pair<String, String>?,
    val subBenefitItems: List<BenefitItem>,
    val supportingDocuments: SupportDocument?,
) : BenefitItem(id = id, name = benefitName, description = description, supportDocument = supportingDocuments)
