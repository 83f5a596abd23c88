/*
 * No-argument function object bound to a receiver: invoking it calls navigateUp on that receiver
 * as a NavController and returns Unit, whatever variant number it was built with.
 */
package app.claims.additionaldoc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class DismissActionFunction extends ld.a_2 implements Function0 {
    public final int variant;

    /**
     * The superclass takes arity, flags, owner, receiver, name and signature in that order, so
     * flags moves ahead of owner and receiver here, unlike this constructor's own parameter order.
     */
    public DismissActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        final int variant = this.variant;
        // The cast in each branch throws ClassCastException unless a holds an NavController.
        final Object receiver = this.a;
        // Every variant calls the same member on the bound receiver.
        switch (variant) {
            // Whatever navigateUp returns is discarded, so the caller always gets Unit.
            case 0: ((NavController) receiver).navigateUp();
                return Unit.INSTANCE;
            case 1: ((NavController) receiver).navigateUp();
                return Unit.INSTANCE;
            case 2: ((NavController) receiver).navigateUp();
                return Unit.INSTANCE;
            case 3: ((NavController) receiver).navigateUp();
                return Unit.INSTANCE;
            case 4: ((NavController) receiver).navigateUp();
                return Unit.INSTANCE;
            default: ((NavController) receiver).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
