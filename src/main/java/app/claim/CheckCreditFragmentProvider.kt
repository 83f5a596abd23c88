/*
 * Supplies one value from a fragment's host activity, chosen by kind: 0 gives the ViewModelStore,
 * 1 the default creation extras, 2 the default factory, and any other kind gives the fragment
 * itself.
 */
package app.claim

import au.com.valdevan.features.claims.CheckCreditPaymentFragment
import kotlin.jvm.internal.Lambda

class CheckCreditFragmentProvider(
    private val fragment: CheckCreditPaymentFragment,
    private val kind: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // requireActivity throws IllegalStateException when the fragment has no activity.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
