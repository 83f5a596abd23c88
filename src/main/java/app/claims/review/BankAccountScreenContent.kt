package app.claims.review

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.dispatch.DispatchingLambda
import app.ui2.BankAccountScreen
import app.ui2.ViewModelComposer
import au.com.valdevan.features.payments.ui.directDebit.bankAccount.DirectDebitBankAccountFragment

class BankAccountScreenContent(
    val fragment: DirectDebitBankAccountFragment
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // The low two bits equal to 2 mean no input changed, so the body is skipped when the
        // composer allows it.
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startReplaceGroup(623927811)
            val fragment = this.fragment
            val fragmentChanged = composerImpl.changedInstance(fragment)
            var factory = composerImpl.rememberedValue()
            // The initializer is remembered and rebuilt only when the fragment changes or nothing
            // is stored yet.
            if (fragmentChanged || factory === androidx.compose.runtime.Composer.Empty) {
                factory = DispatchingLambda(2, fragment)
                composerImpl.updateRememberedValue(factory)
            }
            val initializer = factory as Function1<*, *>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceableGroup(419377738)
            // A view model needs an owner to keep it, so a missing LocalViewModelStoreOwner
            // throws.
            val owner = v2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val viewModelClass = DirectDebitViewModel2::class
            val initializers = io.sentry.j1_2(11)
            initializers.b(DirectDebitViewModel2::class, initializer)
            // The owner's default creation extras are used when it provides them; otherwise
            // CreationExtras.Empty is used.
            val viewModel = ViewModelComposer.getViewModel(
                viewModelClass,
                owner,
                initializers.d(),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty,
                composerImpl
            )
            composerImpl.endReplaceGroup()
            val screenViewModel = viewModel as DirectDebitViewModel2
            val navController = C8.z_2.a(fragment)
            BankAccountScreen.EditTransitionContent(
                screenViewModel,
                navController,
                fragment.dialogManager,
                composerImpl,
                0
            )
        }
    }
}
