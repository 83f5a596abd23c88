/*
 * Composable body of DirectDebitCardFragment. It builds a CardPaymentViewModel from the fragment's
 * parent view model and the app component, and gets that view model for the current owner. It then
 * passes the view model, with the fragment's Braintree helper, navigation controller and
 * navigator, to PaymentMethodContent. The factory lambda is remembered and is rebuilt only when
 * the fragment instance changes.
 */
package app.directdebit.card

import C8.z_2
import D8.U4_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.benefits.header.AnalyticsTracker
import app.di.FactoryHolderT
import app.resource.AndroidResources
import app.ui2.PaymentMethodScreen
import au.com.valdevan.features.payments.ui.directDebit.card.DirectDebitCardFragment
import androidx.compose.runtime.Composer
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.extras.a_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.compose.b_2

internal class CardFragmentContent(private val fragment: DirectDebitCardFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1 as Composer
        // Flag bits equal to 2 mean no input changed, so a skipping composer keeps its previous
        // output.
        if ((p2 and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1771623370)
            val changedInstance = composer.changedInstance(fragment)
            var remembered = composer.rememberedValue()
            if (changedInstance || remembered === Composer.Empty) {
                // The arguments are read when the view model is created, not here; requireNotNull
                // then throws IllegalStateException if the parent has no selected option.
                remembered = { _: CreationExtras ->
                    val viewModel = fragment.viewModel
                    // The card navigator the DI graph injects is FactoryHolderT; its provider
                    // factory holds the app component.
                    val component = (fragment.cardNavigator as FactoryHolderT).factory.appComponent
                    CardPaymentViewModel(
                        component.analyticsTracker.get() as AnalyticsTracker,
                        component.androidResources.get() as AndroidResources,
                        requireNotNull(viewModel.paymentDetail.selectedOption),
                        viewModel.findMatchingPaymentOption(),
                        UpdateBraintreeCardDetail(viewModel),
                    )
                }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val factory = remembered as Function1<CreationExtras, CardPaymentViewModel>
            composer.endReplaceGroup()
            composer.startReplaceableGroup(419377738)
            val owner = b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val kClass = CardPaymentViewModel::class
            val initializers = InitializerViewModelFactoryBuilder()
            // The remembered lambda is the only registered initializer, so any
            // CardPaymentViewModel this factory creates comes from it.
            initializers.addInitializer(CardPaymentViewModel::class, factory)
            // Extras come from the owner's defaults when it offers them; otherwise a_2.b is used.
            val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                a_2.b
            }
            val viewModel = U4_2.d(kClass, owner, initializers.build(), creationExtras, composer)
            composer.endReplaceGroup()
            val viewModel2 = viewModel as CardPaymentViewModel
            val braintreeHelper = fragment.braintreeHelper
            val navController = z_2.a(fragment)
            val dialogManager = fragment.navigator
            PaymentMethodScreen.PaymentMethodContent(viewModel2, braintreeHelper, navController, dialogManager, composer, 0)
        }
    }

}
