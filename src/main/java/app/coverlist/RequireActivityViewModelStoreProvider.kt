/*
 * Gives a CoverDocumentsFragment's activity view model store, creation extras or default factory
 * by kind; requireActivity throws if the fragment is detached.
 */
package app.coverlist

import au.com.valdevan.features.mycover.CoverDocumentsFragment

class RequireActivityViewModelStoreProvider(
    private val fragment: CoverDocumentsFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
