/*
 * Guards a click action so that it runs only while the screen is idle. Each invoke reads the
 * current value of stateRef. With kind 0 it casts that value to MarketingPromptState and skips the
 * action while isLoading is true. Any other kind casts it to DirectDebitReviewState and skips the
 * action while isSubmitting is true. Unit is returned in every case.
 */
package app.sydalor;

import app.directdebit3.DirectDebitReviewState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the action only while the current state is not busy.
public final class ConditionalInvoker implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState stateRef;

    public ConditionalInvoker(Function0 action, MutableState stateRef, int kind) {
        this.kind = kind;
        this.action = action;
        this.stateRef = stateRef;
    }

    @Override
    public final Object invoke() {
        // The kind must match the type held in stateRef; otherwise the cast throws a
        // ClassCastException before the action can run.
        switch (this.kind) {
            case 0:
                if (!((MarketingPromptState) this.stateRef.getValue()).isLoading()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!((DirectDebitReviewState) this.stateRef.getValue()).isSubmitting()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
