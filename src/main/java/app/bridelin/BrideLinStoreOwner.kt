package app.bridelin

import au.com.valdevan.features.claims.submitV3.brideLin.BrideLinFragment
import kotlin.jvm.internal.Lambda

// Supplies the host activity's view model store, creation extras or factory, selected by kind.
class BrideLinStoreOwner(
    private val fragment: BrideLinFragment,
    private val kind: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Every branch reads from the host activity, so view models built from these are scoped to the
     * activity. requireActivity throws when the fragment is detached.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.requireActivity().viewModelStore
        }
        1 -> {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
        else -> {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
