/*
 * Answers a no-argument call with the host activity's ViewModelStore, default creation extras or
 * default factory for kind 0, 1 or 2, and with the fragment itself for any other kind.
 */
package app.ui4

import au.com.valdevan.features.claims.summary.ClaimSummaryFragment
import kotlin.jvm.internal.Lambda

class ActivityViewModelSource(@JvmField val fragment: ClaimSummaryFragment, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                return fragment
            }
        }
    }
}
