/*
 * Composable content for the direct debit bank account fragment that builds its screen view model
 * and hands it to BankAccountScreen.EditTransitionContent. A remembered initializer creates
 * DirectDebitBankAccountViewModel from the fragment's DirectDebitViewModel and from dependencies
 * in the app component. It registers the initializer with an InitializerViewModelFactoryBuilder
 * and gets the view model through the ViewModelStoreOwner that v2.b_2.a returns. The new view
 * model receives UpdateBankAccountAction and CallbackDispatcher bound to the fragment's view
 * model, so bank details and the updateSelriNia choice are written back to that parent.
 */
package app.claims.review

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.benefits.header.AnalyticsTracker
import app.config.CapabilityProvider
import app.di.FactoryHolderE
import app.input.ValidationPatterns
import app.remote.content.PaymentRepository
import app.selrinia.CallbackDispatcher
import au.com.valdevan.features.payments.ui.directDebit.DirectDebitViewModel
import payments.model.BankAccount4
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
        // Composition is skipped only when the 3 bits of changed equal 2 and the composer reports
        // skipping.
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as androidx.compose.runtime.Composer
            // This replace group must close at the endReplaceGroup call after the cast, and it
            // wraps only the remembered initializer.
            composerImpl.startReplaceGroup(623927811)
            val fragment = this.fragment
            val fragmentChanged = composerImpl.changedInstance(fragment)
            var factory = composerImpl.rememberedValue()
            // The initializer is rebuilt only for a different fragment instance or on first
            // composition; otherwise the lambda stored in an earlier composition is reused.
            if (fragmentChanged || factory === androidx.compose.runtime.Composer.Empty) {
                // The lambda ignores its CreationExtras and reads the fragment's view model only
                // when invoked. requireNotNull throws IllegalArgumentException if no payment
                // option is selected at that point.
                factory = { _: CreationExtras ->
                    val viewModel = fragment.viewModel
                    val paymentOption = requireNotNull(viewModel.paymentDetail.selectedOption)
                    // existingInfo is null when no existing option is a bank account. Only the
                    // first one found is used.
                    val existingInfo = viewModel.existingPaymentDetail.paymentOptions.find {
                        it is BankAccount4
                    }?.let { (it as BankAccount4).existingInfo }
                    // The view model factory the DI graph injects is FactoryHolderE; its provider
                    // factory holds the app component.
                    val component = (fragment.factory as FactoryHolderE).factory.appComponent
                    DirectDebitBankAccountViewModel(
                        component.analyticsTracker.get() as AnalyticsTracker,
                        component.paymentRepository.get() as PaymentRepository,
                        ValidationPatterns(component.capabilityProvider.get() as CapabilityProvider),
                        paymentOption,
                        existingInfo,
                        UpdateBankAccountAction(1, 0, DirectDebitViewModel::class.java, viewModel, "setBankAccountDetail", "setBankAccountDetail(Lau/com/valdevan/features/payments/ui/directDebit/BankDetails;)V"),
                        CallbackDispatcher(1, viewModel, DirectDebitViewModel::class.java, "setUpdateSelriNia", "setUpdateSelriNia(Z)V", 0, 5),
                    )
                }
                composerImpl.updateRememberedValue(factory)
            }
            @Suppress("UNCHECKED_CAST")
            val initializer = factory as Function1<CreationExtras, DirectDebitBankAccountViewModel>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceableGroup(419377738)
            // Composition throws if no ViewModelStoreOwner can be found here.
            val owner = v2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val viewModelClass = DirectDebitBankAccountViewModel::class
            val initializers = InitializerViewModelFactoryBuilder()
            // The factory knows only this one class, so it can create
            // DirectDebitBankAccountViewModel and nothing else.
            initializers.addInitializer(DirectDebitBankAccountViewModel::class, initializer)
            // The owner's default creation extras are used when it provides them; otherwise
            // CreationExtras.Empty is used.
            val viewModel = ViewModelComposer.getViewModel(
                viewModelClass,
                owner,
                initializers.build(),
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty,
                composerImpl
            )
            composerImpl.endReplaceGroup()
            val screenViewModel = viewModel as DirectDebitBankAccountViewModel
            val navController = C8.z_2.a(fragment)
            // The final 0 passes no changed flags, and the fragment's navigator goes through
            // unchanged.
            BankAccountScreen.EditTransitionContent(
                screenViewModel,
                navController,
                fragment.navigator,
                composerImpl,
                0
            )
        }
    }
}
