/*
 * Wraps an ActionV2 and a callback as a no-argument function that passes the action to the
 * callback when invoked; kind picks the variant, and only kind 1 checks either value for null
 * first.
 */
package app.directdebit3;

import au.com.valdevan.domain.model.ActionV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionClickHandler implements Function0 {

    public final int kind;
    public final Function1 onAction;
    public final ActionV2 action;

    public ActionClickHandler(Function1 onAction, ActionV2 action, int n) {
        this.kind = n;
        this.onAction = onAction;
        this.action = action;
    }

    /**
     * Builds the null-tolerant kind 1 variant, which does nothing when the action or the callback
     * is missing.
     */
    public ActionClickHandler(ActionV2 action, Function1 onAction) {
        kind = 1;
        this.action = action;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 and any unlisted value behave the same way: they call onAction directly,
        // so a null onAction throws NullPointerException.
        switch (kind) {
            case 0:
            onAction.invoke(this.action);
            return Unit.INSTANCE;
            case 1:
            ActionV2 action = this.action;
            if (action != null) {
                Function1 onAction = this.onAction;
                if (onAction != null) {
                    onAction.invoke(action);
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
            case 2:
            onAction.invoke(this.action);
            return Unit.INSTANCE;
        }
        onAction.invoke(this.action);
        return Unit.INSTANCE;
    }
}
