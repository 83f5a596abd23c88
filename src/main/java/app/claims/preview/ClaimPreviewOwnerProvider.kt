/*
 * Returns the hosting activity's view model store, creation extras or factory for indexes 0 to 2,
 * and the fragment for any other index. Used this way, the preview's view models are scoped to the
 * activity instead of the fragment.
 */
package app.claims.preview

import au.com.valdevan.features.claims.preview.ClaimPreviewFragment
import kotlin.jvm.internal.Lambda

/* synthetic class */
@Suppress("UNUSED_PARAMETER", "MagicNumber")
class ClaimPreviewOwnerProvider(val fragment: ClaimPreviewFragment, val index: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke() = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
