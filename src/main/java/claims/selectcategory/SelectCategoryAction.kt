/*
 * Parameterless action tied to SelectACategoryFragment. Kind 0 returns the fragment's default view
 * model creation extras passed through ViewModelExtras.withCallback with a DispatchingLambda of
 * kind 3. Any other kind calls the navigation handler's onClose for the claim categories screen
 * and returns Unit.
 */
package claims.selectcategory

import app.support.ViewModelExtras
import app.ui.dispatch.DispatchingLambda
import au.com.valdevan.common.AnalyticsScreen
import au.com.valdevan.features.claims.submitV3.selectACategory.SelectACategoryFragment

class SelectCategoryAction(
    val fragment: SelectACategoryFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                return ViewModelExtras.withCallback(defaultViewModelCreationExtras, DispatchingLambda(3, fragment))
            }
            else -> {
                val handler = fragment.claimSubmissionNavigationHandler
                handler.onClose(AnalyticsScreen.CLAIM_CATEGORIES)
                return Unit
            }
        }
    }
}
