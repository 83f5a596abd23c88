/*
 * Returns the hosting activity's view-model store for kind 0, its creation extras for kind 1 and
 * its provider factory for any other kind, so view models are scoped to the activity.
 */
package app.memberdetail

import au.com.valdevan.features.memberdetail.ui.detail.MemberDetailFragment

class FragmentViewModelLookup(
    private val fragment: MemberDetailFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
