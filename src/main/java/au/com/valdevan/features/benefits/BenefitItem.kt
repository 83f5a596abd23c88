/*
 * Parcelable benefit data passed from the detail activity into the fragment's nav args; the parcel
 * code comes from the constructor properties.
 */
package au.com.valdevan.features.benefits

import android.os.Parcelable

import au.com.valdevan.domain.model.SupportDocument

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, and each instance gets its own empty subBenefits list.
 */
@Parcelize
open class BenefitItem constructor(
    open val id: String = "",
    open val label: String? = null,
    open val name: String = "",
    open val description: String? = null,
    open val summary: String? = null,
    open val range: Pair<*, *>? = null,
    open val subBenefits: MutableList<SubBenefitItem> = mutableListOf(),
    open val supportDocument: SupportDocument? = null,
) : Parcelable
