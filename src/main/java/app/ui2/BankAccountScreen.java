package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;

import app.claims.review.DirectDebitBankAccountViewModel;
import app.dialog.DialogManager;

/** The bank account screen's entry as the fragment's compiled screen code calls it: TransitionScreens' composable. */
public final class BankAccountScreen {
    private BankAccountScreen() {}

    public static void EditTransitionContent(DirectDebitBankAccountViewModel viewModel, NavController navigator, DialogManager dialogManager, Composer composer, int changed) {
        TransitionScreens.EditTransitionContent(viewModel, navigator, dialogManager, composer, changed);
    }
}
