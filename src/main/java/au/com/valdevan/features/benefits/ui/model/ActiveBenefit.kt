/*
 * Extends BenefitItem with flags, a reset string and optional monetary and service figure pairs.
 */
package au.com.valdevan.features.benefits.ui.model

import android.os.Parcelable
import au.com.valdevan.domain.model.SupportDocument
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ActiveBenefit(
    val isMonetary: Boolean,
    val hasServices: Boolean,
    val isBalanceLow: Boolean,
    val resetOn: String,
    val monetary: Pair<@RawValue Float, @RawValue Float>?,
    val service: Pair<@RawValue Int, @RawValue Int>?,
    override val id: String,
    override val icon: String?,
    override val name: String,
    override val description: String?,
    override val limitDescription: String?,
    override val serviceInfo: Pair<String, String>?,
    override val subBenefits: ArrayList<Parcelable>,
    override val supportDocument: SupportDocument?,
) : BenefitItem(
    id = id,
    icon = icon,
    name = name,
    description = description,
    limitDescription = limitDescription,
    serviceInfo = serviceInfo,
    subBenefits = subBenefits,
    supportDocument = supportDocument,
)
