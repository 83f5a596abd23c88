/*
 * Navigation directions that carry a claim category and a chat flag to the destination of a fixed
 * action id. arguments builds a new Bundle on each read, with the category under "categoryItem"
 * and the flag under "isChatEnabled". equals and hashCode both cover the two properties, so two
 * directions holding equal values compare equal and hash alike.
 */
package claims.selectcategory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valdevan.domain.model.ClaimCategoryItem
import java.io.Serializable

class AdditionalDocumentDirections(
    val categoryItem: ClaimCategoryItem,
    val chatEnabled: Boolean,
) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check runs on the declared class, not on the instance, so whether this throws
            // depends only on ClaimCategoryItem's supertypes; Parcelable is chosen when both
            // interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                bundle.putParcelable("categoryItem", categoryItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ClaimCategoryItem::class.java)) {
                bundle.putSerializable("categoryItem", categoryItem as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ClaimCategoryItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putBoolean("isChatEnabled", chatEnabled)
            return bundle
        }

    override val actionId: Int
        get() = 2131361936

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdditionalDocumentDirections) {
            return false
        }
        if (categoryItem != other.categoryItem) {
            return false
        }
        return chatEnabled == other.chatEnabled
    }

    override fun hashCode(): Int {
        return categoryItem.hashCode() * 31 + chatEnabled.hashCode()
    }

    override fun toString(): String {
        return "ActionSelectACategoryFragmentToAdditionalDocumentFragment(categoryItem=" + categoryItem +
            ", isChatEnabled=" + chatEnabled + ")"
    }
}
