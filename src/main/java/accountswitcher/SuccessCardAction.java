/*
 * Zero-argument callback bound to one OrderNewCardSuccessFragment; the mode given at construction
 * selects which navigation it performs when invoked, and both branches return Unit.
 */
package accountswitcher;

import C8.b4_2;

import app.support.NavControllerUtilsKt;

import au.com.valdevan.common.AnalyticsScreen;
import au.com.valdevan.features.card.ui.orderCardV1.OrderNewCardSuccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuccessCardAction implements Function0 {

    /**
     * Only 0 selects the first branch; every other value, negatives included, pops the back stack.
     */
    public final int mode;
    public final OrderNewCardSuccessFragment fragment;

    public SuccessCardAction(OrderNewCardSuccessFragment orderNewCardSuccessFragment, int mode) {
        this.mode = mode;
        this.fragment = orderNewCardSuccessFragment;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls navigateToDestination and then navigates to the order-new-card failure
        // screen. Any other mode calls popBackStack() on the nav controller.
        switch (this.mode) {
            case 0:
                OrderNewCardSuccessFragment orderNewCardSuccessFragment = this.fragment;
                // The fragment's own navigateToDestination runs before the nav controller is
                // looked up, so any navigation it does comes first.
                orderNewCardSuccessFragment.navigateToDestination();
                NavControllerUtilsKt.findNavController(orderNewCardSuccessFragment).n(b4_2.a(AnalyticsScreen.ORDER_NEW_CARD_FAILURE));
                return Unit.INSTANCE;
            default:
                OrderNewCardSuccessFragment orderNewCardSuccessFragment2 = this.fragment;
                NavControllerUtilsKt.findNavController(orderNewCardSuccessFragment2).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
