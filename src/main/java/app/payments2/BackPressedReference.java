package app.payments2;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function reference to the payment status screen's onBackPressed. invoke calls navigateUp on the captured
 * NavController and returns Unit.
 */
public final class BackPressedReference extends ld.o_2 implements Function0 {
    public final NavController navController;

    public BackPressedReference(final NavController navController) {
        super(0, ld.q_2.class, "onBackPressed", "PaymentStatusScreen$onBackPressed(Landroidx/navigation/NavController;)V", 0);
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        this.navController.navigateUp();
        return Unit.INSTANCE;
    }
}
