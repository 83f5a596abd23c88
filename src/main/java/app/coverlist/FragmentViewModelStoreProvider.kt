/*
 * Returns the activity's view model store, creation extras or default factory by kind, or the
 * fragment itself for any other kind.
 */
package app.coverlist

class FragmentViewModelStoreProvider(private val fragment: CoverAndExtrasFragment2, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
