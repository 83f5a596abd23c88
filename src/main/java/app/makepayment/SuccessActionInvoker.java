/*
 * Zero-argument callback that finishes the success fragment with a button's action: selector 0
 * takes the primary button, and any other selector the secondary one. If the chosen button is
 * absent, finishWithResult receives null, and the callback always returns Unit.
 */
package app.makepayment;

import app.navigation2.ResultScreenButton;

import au.com.valdevan.domain.model.Action;
import au.com.valdevan.features.common.ResultScreenData;
import au.com.valdevan.features.payments.ui.makePayment.MakePaymentSuccessFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuccessActionInvoker implements Function0<Unit> {
    public final int selector;
    public final MakePaymentSuccessFragment fragment;
    public final ResultScreenData resultData;

    /**
     * The selector is the last parameter here but the first field.
     */
    public SuccessActionInvoker(MakePaymentSuccessFragment fragment, ResultScreenData resultData, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.resultData = resultData;
    }

    @Override
    public final Unit invoke() {
        switch (this.selector) {
            case 0: {
            // Reads buttonData on each call, so the action reflects that object when the callback
            // runs.
            ResultScreenButton primary = this.resultData.buttonData.getPrimaryButton();
            Action action = primary != null ? primary.getAction() : null;
            fragment.finishWithResult(action);
            return Unit.INSTANCE;
        }
            // Every selector other than 0, not only 1, uses the secondary button.
            default: {
            ResultScreenButton secondary = resultData.buttonData.getSecondaryButton();
            // A missing secondary button yields a null action, which is still passed on to
            // finishWithResult.
            Action action = secondary != null ? secondary.getAction() : null;
            fragment.finishWithResult(action);
            return Unit.INSTANCE;
            }
        }
    }
}
