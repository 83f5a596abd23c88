/*
 * Supplies the host activity's view-model parts by idx: 0 gives the ViewModelStore, 1 the default
 * creation extras, and any other value the default provider factory. Each call goes through
 * requireActivity, which throws if the fragment is not attached.
 */
package app.directdebit.card

import au.com.valdevan.features.payments.ui.directDebit.card.DirectDebitCardFragment

internal class RequireActivityProvider(
    private val directDebitCardFragment: DirectDebitCardFragment,
    private val idx: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (idx) {
            0 -> {
                return directDebitCardFragment.requireActivity().viewModelStore
            }
            1 -> {
                return directDebitCardFragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                return directDebitCardFragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }

}
