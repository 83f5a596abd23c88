/*
 * Carries one benefit's display data as a Parcelable. It passes the shared fields up to
 * BenefitItem and adds an optional Float pair, an optional resetTextOverride string and an
 * isBalanceLow flag.
 */
package au.com.valdevan.features.benefits.ui.model

import android.os.Parcelable
import au.com.valdevan.domain.model.SupportDocument
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class LifeTimeBenefit(
    override val id: String,
    override val icon: String?,
    override val name: String,
    override val description: String?,
    override val limitDescription: String?,
    override val subBenefits: ArrayList<Parcelable>,
    override val serviceInfo: Pair<String, String>?,
    val monetary: Pair<@RawValue Float, @RawValue Float>?,
    val resetTextOverride: String?,
    val isBalanceLow: Boolean,
    override val supportDocument: SupportDocument?
) : BenefitItem(
    id = id,
    icon = icon,
    name = name,
    description = description,
    limitDescription = limitDescription,
    serviceInfo = serviceInfo,
    subBenefits = subBenefits,
    supportDocument = supportDocument
)
