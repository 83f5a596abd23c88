/*
 * Holds a callback, an action and an int kind, and when invoked with a Composer and a change mask
 * either passes the action to the callback or tells the composer to skip the rest of its group.
 * The callback runs unless the mask's low two bits equal 2 and the composer is skipping, and the
 * call always returns Unit.
 */
package app.ui.cards2;

import au.com.valdevan.domain.model.ActionV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionClickHandler implements Function2 {
    public final int kind;
    public final Function1 onClick;
    public final ActionV2 action;

    public ActionClickHandler(Function1 onClick, ActionV2 action, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.action = action;
    }

    @Override
    public Object invoke(Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                // Example: a mask of 2 gives 2 & 3 = 2, so a skipping composer takes the else
                // branch and calls skipToGroupEnd. A mask of 0 or 3 never equals 2 after masking,
                // so it always reaches the callback path.
                if ((((Number) changedValue).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    Function1 currentOnClick = onClick;
                    // A null onClick is allowed: nothing is called and Unit is still returned.
                    if (currentOnClick != null) {
                        ActionV2 currentAction = action;
                        currentOnClick.invoke(currentAction);
                    }
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
                if ((((Number) changedValue).intValue() & 3) != 2 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
                    Function1 currentOnClick = onClick;
                    if (currentOnClick != null) {
                        ActionV2 currentAction = action;
                        currentOnClick.invoke(currentAction);
                    }
                } else {
                    ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
