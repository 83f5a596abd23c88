/*
 * Builds the navigation arguments for one navigation action. Each time arguments is read, a new
 * Bundle is filled with the action array, the name and the analytics screen under fixed keys, and
 * actionId names the destination action.
 */
package app.account.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.R
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.domain.model.Action
import java.io.Serializable

data class ActionAccountFragmentToImportantInfoFragment(
    val actionArrayList: Array<Action>,
    val name: String,
    val analyticsScreen: AnalyticsScreen
) : NavDirections {
    override val arguments: Bundle
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            result.putParcelableArray("actionArrayList", actionArrayList as Array<Parcelable>)
            result.putString("name", name)
            // The analytics screen is stored as Parcelable if its class implements that, otherwise
            // as Serializable; if it implements neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                result.putParcelable("analyticsScreen", analyticsScreen as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AnalyticsScreen::class.java)) {
                result.putSerializable("analyticsScreen", analyticsScreen as Serializable)
            } else {
                throw UnsupportedOperationException(
                    AnalyticsScreen::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_accountFragment_to_importantInfoFragment
}
