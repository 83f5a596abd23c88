/*
 * A zero-argument callback that changes a Boolean MutableState: mode 0 flips the current value,
 * and every other mode sets it to false.
 */
package app.ui.cards2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanToggleAction implements Function0 {
    public final int mode;
    public final androidx.compose.runtime.MutableState state;

    public BooleanToggleAction(androidx.compose.runtime.MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.state;
                // The current value is unboxed, so the state must already hold a non-null Boolean
                // or this line throws; for example, true becomes false.
                mutableState.setValue(((Boolean) mutableState.getValue()).booleanValue() ? false : true);
                return Unit.INSTANCE;
            default:
                // The reset path never reads the state, so it works whatever value the state
                // currently holds.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
