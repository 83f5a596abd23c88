/*
 * Returns one of three values from the hosting activity for an activity-scoped view model lookup:
 * the store for kinds 0, 3 and 6, the creation extras for 1, 4 and 7, and the factory for any
 * other kind. requireActivity throws if the fragment is not attached, so invoke only works while
 * it is attached.
 */
package accountswitcher

import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardFragment
import kotlin.jvm.internal.Lambda

class OrderNewCardOwnerLambda(
    private val fragment: OrderNewCardFragment,
    val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (kind) {
        3,
        0,
        6,
        -> {
            fragment.requireActivity().viewModelStore
        }
        4,
        1,
        7,
        -> {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
        else -> {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
