/*
 * Drives BooleanToggleAction against a Compose MutableState: mode 0 inverts the value on each
 * invoke, and mode 1 leaves it false.
 */
package app.ui.cards2;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import org.junit.Test;

public class BooleanToggleActionTest {

    @Test
    public void modeZeroFlipsAndOtherModesClear() {
        MutableState state = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        new BooleanToggleAction(state, 0).invoke();
        assertEquals(true, state.getValue());
        // A second mode-0 invoke returns the state to false.
        new BooleanToggleAction(state, 0).invoke();
        assertEquals(false, state.getValue());
        state.setValue(true);
        new BooleanToggleAction(state, 1).invoke();
        assertEquals(false, state.getValue());
    }
}
