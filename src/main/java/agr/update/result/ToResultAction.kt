/*
 * Navigation direction to the result screen carrying one ResultStateData. arguments builds a new
 * Bundle on each read, storing resultData as Parcelable if the type implements it, otherwise as
 * Serializable, and throws if neither applies.
 */
package agr.update.result

import au.com.valdevan.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.common.composable.ResultStateData
import java.io.Serializable

data class ToResultAction(
    val resultData: ResultStateData,
) : NavDirections {
    override val actionId: Int
        get() = R.id.to_result
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a type implementing both is written as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ResultStateData::class.java)) {
                result.putParcelable("resultData", this.resultData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResultStateData::class.java)) {
                result.putSerializable("resultData", this.resultData as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ResultStateData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }

            return result
        }

    override fun toString(): String =
        "ActionAgrUpdateFragmentToAgrUpdateResultFragment(resultData=" + resultData + ")"
}
