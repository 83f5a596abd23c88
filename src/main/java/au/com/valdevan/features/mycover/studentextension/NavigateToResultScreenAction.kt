/*
 * Describes the navigation to the result screen, carrying the screen content and its outcome type.
 * The navigation component takes actionId as the route and arguments as the destination's Bundle,
 * which holds the keys resultData and resultType. equals and hashCode compare both properties, so
 * two actions with equal data and type are interchangeable.
 */
package au.com.valdevan.features.mycover.studentextension

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.features.common.ResultScreenData
import java.io.Serializable

class NavigateToResultScreenAction(
    val resultData: ResultScreenData,
    val resultType: ResultScreenType
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not on the instance. Parcelable wins when
            // both interfaces apply, and a type that implements neither throws
            // UnsupportedOperationException every time arguments is read.
            when {
                Parcelable::class.java.isAssignableFrom(ResultScreenData::class.java) -> {
                    result.putParcelable("resultData", resultData as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(ResultScreenData::class.java) -> {
                    result.putSerializable("resultData", resultData as Serializable)
                }

                else -> {
                    throw UnsupportedOperationException(ResultScreenData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            when {
                // ResultScreenType is a plain enum, and Java enums are Serializable, so this block
                // takes the putSerializable branch.
                Parcelable::class.java.isAssignableFrom(ResultScreenType::class.java) -> {
                    result.putParcelable("resultType", resultType as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(ResultScreenType::class.java) -> {
                    result.putSerializable("resultType", resultType as Serializable)
                }

                else -> {
                    throw UnsupportedOperationException(ResultScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return result
        }

    override val actionId: Int
        get() = R.id.navigate_to_result_screen_fragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToResultScreenAction) return false
        if (resultData != other.resultData) return false
        if (resultType != other.resultType) return false
        return true
    }

    /**
     * Combines both hashes with the usual factor of 31 and covers the same fields that equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = resultData.hashCode()
        result = 31 * result + resultType.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToResultScreenFragment(resultData=$resultData, resultType=$resultType)"
    }
}
