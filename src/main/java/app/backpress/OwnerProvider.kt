package app.backpress

import au.com.valdevan.features.claims.checklist.ClaimChecklistFragment
import kotlin.jvm.internal.Lambda

/** Supplies the activity's ViewModel store, creation extras or factory for the checklist fragment. */
internal class OwnerProvider(
    private val fragment: ClaimChecklistFragment,
    private val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * kind picks the value: 0 gives the store, 1 the extras, and any other value the factory.
     * requireActivity throws when detached.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> return fragment.requireActivity().viewModelStore
            1 -> return fragment.requireActivity().defaultViewModelCreationExtras
            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
