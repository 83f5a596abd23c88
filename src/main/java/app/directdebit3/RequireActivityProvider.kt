/*
 * Returns, on each call, an object chosen by index from the fragment's host activity: 0 gives the
 * ViewModelStore, 1 the default creation extras, 2 the default factory, and any other index the
 * fragment itself.
 */
package app.directdebit3

import au.com.valdevan.features.payments.ui.directDebit.review.DirectDebitReviewFragment

import kotlin.jvm.internal.Lambda

internal class RequireActivityProvider(
    private val fragment: DirectDebitReviewFragment,
    private val index: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * requireActivity throws IllegalStateException when the fragment is not attached.
     */
    override fun invoke(): Any = when(index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
