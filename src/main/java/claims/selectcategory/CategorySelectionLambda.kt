/*
 * Callback that takes a chosen claim category and chat flag and navigates away from
 * SelectACategoryFragment, with kind choosing the route.
 */
package claims.selectcategory

import androidx.navigation.fragment.findNavController
import app.di.ClaimCategoryPreviewNavAction
import au.com.valdevan.domain.model.ClaimCategoryItem
import au.com.valdevan.features.claims.submitV3.selectACategory.SelectACategoryFragment

class CategorySelectionLambda(
    val fragment: SelectACategoryFragment,
    val kind: Int,
) : (ClaimCategoryItem, Boolean) -> Unit {
    override fun invoke(categoryItem: ClaimCategoryItem, isChatEnabled: Boolean) {
        // Kind 0 navigates through the fragment's claim submission navigation handler to
        // ClaimCategoryPreviewNavAction; every other kind uses the fragment's own NavController
        // with AdditionalDocumentDirections.
        when (kind) {
            0 -> {
                val handler = fragment.claimSubmissionNavigationHandler
                val navController = handler.navController
                navController.navigate(ClaimCategoryPreviewNavAction(categoryItem, isChatEnabled))
            }
            else -> {
                val navController = fragment.findNavController()
                navController.navigate(AdditionalDocumentDirections(categoryItem, isChatEnabled))
            }
        }
    }
}
