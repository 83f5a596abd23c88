package app.directdebit.card

import C8.z_2
import D8.U4_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.ui.dispatch.DispatchingLambda
import app.ui2.PaymentMethodScreen
import au.com.valdevan.features.payments.ui.directDebit.card.DirectDebitCardFragment
import androidx.compose.runtime.Composer
import io.sentry.j1_2
import app.extras.a_2
import app.extras.c_2
import app.compose.b_2

/**
 * Builds the card payment screen for the fragment, creating CardPaymentViewModel from a factory
 * scoped to the current ViewModelStoreOwner.
 */
internal class CardFragmentContent(private val fragment: DirectDebitCardFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1 as Composer
        if ((p2 and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1771623370)
            val changedInstance = composer.changedInstance(fragment)
            var remembered = composer.rememberedValue()
            // The factory lambda is rebuilt only when the fragment instance changed or nothing is
            // stored yet. Otherwise the stored one is reused.
            if (changedInstance || remembered === Composer.Empty) {
                remembered = DispatchingLambda(5, fragment)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val factory = remembered as Function1<c_2, CardPaymentViewModel>
            composer.endReplaceGroup()
            composer.startReplaceableGroup(419377738)
            // Without an owner the view model cannot be scoped, so this throws.
            val owner = b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val kClass = CardPaymentViewModel::class
            val initializers = j1_2(11)
            initializers.b(CardPaymentViewModel::class, factory)
            // Owners without a default factory get a_2.b as creation extras.
            val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                a_2.b
            }
            val viewModel = U4_2.d(kClass, owner, initializers.d(), creationExtras, composer)
            composer.endReplaceGroup()
            val viewModel2 = viewModel as CardPaymentViewModel
            val braintreeHelper = fragment.braintreeHelper
            val navController = z_2.a(fragment)
            val dialogManager = fragment.dialogManager
            PaymentMethodScreen.PaymentMethodContent(viewModel2, braintreeHelper, navController, dialogManager, composer, 0)
        }
    }

}
