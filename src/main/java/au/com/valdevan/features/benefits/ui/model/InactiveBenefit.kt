/*
 * Holds one benefit's display data as a Parcelable that can be passed between Android components.
 * It extends BenefitItem, handing the overridden shared fields to its constructor, and adds a
 * status, an optional completion date, two flags and a monetary and a service number pair.
 */
package au.com.valdevan.features.benefits.ui.model

import android.os.Parcelable
import au.com.valdevan.domain.model.SupportDocument
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class InactiveBenefit(
    val isMonetary: Boolean,
    val hasServices: Boolean,
    val monetary: Pair<@RawValue Float, @RawValue Float>?,
    val service: Pair<@RawValue Int, @RawValue Int>?,
    val status: String,
    val completionDate: String?,
    override val id: String,
    override val icon: String?,
    override val name: String,
    override val description: String?,
    override val limitDescription: String?,
    override val serviceInfo: Pair<String, String>?,
    override val subBenefits: ArrayList<Parcelable>,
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
