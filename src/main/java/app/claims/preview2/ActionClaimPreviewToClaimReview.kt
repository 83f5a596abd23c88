/*
 * A navigation action to the claim review screen that carries the chat flag and a claim category
 * item. Each read of arguments builds a new Bundle. The item is stored as Parcelable or
 * Serializable, chosen by checking its class at runtime.
 */
package app.claims.preview2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.domain.model.ClaimCategoryItem
import java.io.Serializable

data class ActionClaimPreviewFragmentToClaimReviewFragment(
    val isChatEnabled: Boolean,
    val categoryItem: ClaimCategoryItem
) : NavDirections {
    override val actionId: Int
        get() = 2131361875

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putBoolean("isChatEnabled", this.isChatEnabled)
            // Parcelable is checked first, so a class implementing both is stored as Parcelable. A
            // class implementing neither throws only when arguments is read, not when the action
            // is created.
            if (Parcelable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                __result.putParcelable("categoryItem", this.categoryItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                __result.putSerializable("categoryItem", this.categoryItem as Serializable)
            } else {
                throw UnsupportedOperationException(ClaimCategoryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return __result
        }
}
