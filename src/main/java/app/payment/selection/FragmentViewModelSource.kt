/*
 * Supplies the host activity's ViewModelStore, creation extras or factory, the three values an
 * activity-scoped ViewModel lookup needs.
 */
package app.payment.selection

import au.com.valdevan.features.payments.ui.directDebit.selection.DirectDebitSelectionFragment

class FragmentViewModelSource(
    private val fragment: DirectDebitSelectionFragment,
    private val kind: Int
): kotlin.jvm.internal.Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        // Each call goes through requireActivity, so it throws IllegalStateException when the
        // fragment is not attached; any kind other than 0 or 1 yields the factory.
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
