/*
 * Navigation directions to the success screen that carry one ResultScreenData under the key
 * "resultData". Each read of arguments builds a new Bundle and picks Parcelable or Serializable by
 * checking the class, not the instance. If the class supports neither, it throws.
 * OrderNewCardSuccessArgs.fromBundle reads the same key.
 */
package accountswitcher

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.features.common.ResultScreenData
import java.io.Serializable

data class OrderNewCardSuccessAction(
    val resultData: ResultScreenData
): NavDirections {
    override val actionId get() = R.id.action_orderNewCardSuccess

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, so every instance gets the same result; Parcelable
        // wins when the class implements both.
        val isAssignableFrom = Parcelable::class.java.isAssignableFrom(ResultScreenData::class.java)
        if (isAssignableFrom) {
            result.putParcelable(
                "resultData",
                resultData as Parcelable
            )
        } else {
            val isAssignableFrom2 = Serializable::class.java.isAssignableFrom(ResultScreenData::class.java)
            if (isAssignableFrom2) {
                result.putSerializable(
                    "resultData",
                    resultData as Serializable
                )
            } else {
                // It is thrown on every read of arguments, so the failure shows up where the
                // directions are used, not at the destination.
                throw UnsupportedOperationException("${ResultScreenData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
        return result
    }

    /**
     * The label is fixed, so it does not follow the class name.
     */
    override fun toString(): String =
        "ActionOrderNewCardFragmentToOrderNewCardSuccessFragment(resultData=$resultData)"
}
