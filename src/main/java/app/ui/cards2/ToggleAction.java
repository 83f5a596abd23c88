/*
 * A zero-argument callback that flips a Boolean MutableState. Mode 0 and every other mode run the
 * same flip, so the mode value never changes the result.
 */
package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public ToggleAction(androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.state;
                // The state is read and then written in two separate steps. The current value must
                // be a non-null Boolean or the unboxing throws; for example, true becomes false.
                mutableState.setValue(((Boolean) mutableState.getValue()).booleanValue() ? false : true);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableState mutableState2 = this.state;
                mutableState2.setValue(((Boolean) mutableState2.getValue()).booleanValue() ? false : true);
                return Unit.INSTANCE;
        }
    }
}
