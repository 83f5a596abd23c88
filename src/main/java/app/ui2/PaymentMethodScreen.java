package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import app.dialog.DialogManager;
import app.directdebit.card.CardPaymentViewModel;
import app.ui.BraintreePaymentHandler;

/** The card screen's entry as the fragment's compiled screen code calls it: PaymentMethodScreen.kt's composable. */
public final class PaymentMethodScreen {
    private PaymentMethodScreen() {}

    public static void PaymentMethodContent(CardPaymentViewModel viewModel, BraintreePaymentHandler braintreeHelper, NavController navigator, DialogManager dialogManager, Composer composer, int changed) {
        PaymentMethodScreenKt.PaymentMethodContent(viewModel, braintreeHelper, navigator, dialogManager, composer, changed);
    }
}
