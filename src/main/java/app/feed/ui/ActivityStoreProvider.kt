/*
 * Supplies one of three objects from the fragment's host activity: the view model store for kind
 * 0, the default creation extras for kind 1, and the default view model factory for any other
 * kind.
 */
package app.feed.ui

import au.com.valdevan.features.feed.SwitchboardFragment

class ActivityStoreProvider(
    val switchboardFragment: SwitchboardFragment,
    // Selects which of the activity's view model objects is returned.
    val kind: Int
) : Function0<Any> {

    /**
     * requireActivity is called on each invoke, not at construction, so the provider may be
     * created early but must only be invoked while the fragment is attached, since requireActivity
     * throws otherwise.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                return switchboardFragment.requireActivity().viewModelStore
            }
            1 -> {
                val defaultViewModelCreationExtras =
                    switchboardFragment.requireActivity().defaultViewModelCreationExtras
                return defaultViewModelCreationExtras
            }
            else -> {
                val defaultViewModelProviderFactory =
                    switchboardFragment.requireActivity().defaultViewModelProviderFactory
                return defaultViewModelProviderFactory
            }
        }
    }
}
