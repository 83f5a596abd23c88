package app.card

import au.com.valdevan.features.priterix.landing.ui.MemberNibCardFragment
import kotlin.jvm.internal.Lambda

// type picks what is provided: the activity's ViewModel store, creation extras, factory, or else the fragment itself
class ActivityStoreProvider(
    private val fragment: MemberNibCardFragment,
    private val type: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Each instance always returns one fixed value. Types other than 0 to 2 return the fragment,
     * so callers cast to what they expect.
     */
    override fun invoke(): Any = when (type) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
