/*
 * Supplies, by id, the host activity's view model store (0), default creation extras (1) or
 * default factory (2); any other id returns the fragment's arguments bundle.
 */
package app.claims.preview2

import au.com.valdevan.features.claims.submitV3.claimPreview.ClaimPreviewFragment

class ClaimPreviewOwnerProvider(
    val fragment: ClaimPreviewFragment,
    val id: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (id) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            2 -> return fragment.requireActivity().defaultViewModelProviderFactory
            else -> {
                // Missing arguments throw instead of returning null.
                val arguments = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }
        }
    }
}
