package au.com.valdevan.features.benefits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One sub-benefit of a benefit.
 */
@Parcelize
class SubBenefitItem : Parcelable
