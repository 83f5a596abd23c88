/*
 * A no-argument callback that, on each invoke, passes the stored CoroutineScope and a lambda to
 * G_2.w, with null in the two middle slots and 3 last, then returns Unit. The lambda forwards its
 * second parameter to a routine using the stored FocusManager, Activity and MutableState: variant
 * 0 goes through a new FinishAfterDelayAction, any other variant through
 * FinishAfterDelayKt.finishAfterDelay.
 */
package app.ui.callbacks;

import Fe.G_2;
import kotlinx.coroutines.CoroutineScope;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.focus.FocusManager;

import app.editmember.FinishAfterDelayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchActivityAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final FocusManager callbacks;
    public final Activity activity;
    public final MutableState state;

    public LaunchActivityAction(CoroutineScope appScope, FocusManager actionsCallbacks, Activity activity, MutableState mutableState, int i) {
        this.variant = i;
        this.scope = appScope;
        this.callbacks = actionsCallbacks;
        this.activity = activity;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                G_2.w(this.scope, null, null, (s, c) -> new FinishAfterDelayAction(this.callbacks, this.activity, this.state).invoke(c), 3);
                return Unit.INSTANCE;
            default:
                G_2.w(this.scope, null, null, (s, c) -> FinishAfterDelayKt.finishAfterDelay(this.callbacks, this.activity, this.state, c), 3);
                return Unit.INSTANCE;
        }
    }
}
