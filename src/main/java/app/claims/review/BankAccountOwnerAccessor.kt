package app.claims.review

import au.com.valdevan.features.payments.ui.directDebit.bankAccount.DirectDebitBankAccountFragment

// Supplies the activity's view model store, creation extras or factory, depending on the kind
class BankAccountOwnerAccessor(
    val fragment: DirectDebitBankAccountFragment,
    val kind: Int
) : kotlin.jvm.internal.Lambda<Any>(0), Function0<Any> {

    /**
     * Every kind reads from the host activity, and requireActivity throws if the fragment is not
     * attached when this is called.
     */
    override fun invoke(): Any = when (this.kind) {
        0    -> this.fragment.requireActivity().viewModelStore
        1    -> this.fragment.requireActivity().defaultViewModelCreationExtras
        else -> this.fragment.requireActivity().defaultViewModelProviderFactory
    }
}
