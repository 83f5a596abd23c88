/*
 * Supplies the hosting activity's view model store, creation extras or factory, with kinds 3 to 5
 * repeating kinds 0 to 2, and returns the fragment itself for any other kind. Each activity branch
 * calls requireActivity, which throws when the fragment is not attached.
 */
package claims.selectcategory

import au.com.valdevan.features.claims.submitV3.selectACategory.SelectACategoryFragment

class SelectCategoryActivityLambda(
    val fragment: SelectACategoryFragment,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
