/*
 * Describes the navigation step to the result screen by pairing a fixed action id with a bundle
 * that holds the result data. The bundle is rebuilt on every read of arguments.
 */
package app.selmezo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.common.composable.ResultStateData
import java.io.Serializable

/**
 * Navigation action from the address confirmation screen to the result screen,
 * carrying the result data.
 */
data class ActionSelmeZoToNewOrderCardResultFragment(
    val resultData: ResultStateData,
) : NavDirections {

    /**
     * The check runs on the declared class, not the instance. Parcelable wins when both interfaces
     * apply, and a class with neither throws on every access.
     */
    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(ResultStateData::class.java)) {
            putParcelable("resultData", resultData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultStateData::class.java)) {
            putSerializable("resultData", resultData as Serializable)
        } else {
            throw UnsupportedOperationException(
                ResultStateData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    override val actionId: Int get() { return R.id.action_selmeZo_to_addressResultFragment }
}
