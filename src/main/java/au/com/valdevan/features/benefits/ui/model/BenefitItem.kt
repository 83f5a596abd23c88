/*
 * Parcelable base for the benefit shown on the detail screen, passed as the benefitData navigation
 * argument; its open vals let subclasses override them.
 */
package au.com.valdevan.features.benefits.ui.model

import android.os.Parcelable
import au.com.valdevan.domain.model.SupportDocument
import kotlinx.parcelize.Parcelize

@Parcelize
open class BenefitItem(
    open val id: String,
    open val icon: String?,
    open val name: String,
    open val description: String?,
    open val limitDescription: String?,
    open val serviceInfo: Pair<String, String>?,
    open val subBenefits: List<Parcelable>,
    open val supportDocument: SupportDocument?,
) : Parcelable
