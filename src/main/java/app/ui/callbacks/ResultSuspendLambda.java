/*
 * A suspend body that reports an address edit back to the calling screen and then notifies the
 * view model. It reads the EditAddressState from the shared MutableState. When its event is set,
 * it puts the event's address and the state's mode into a result Intent, sets that result with -1,
 * which Android defines as RESULT_OK, and ends the activity with finishAfterTransition. Whether or
 * not an event was present, the view model then receives a ResultHandler event.
 */
package app.ui.callbacks;

import app.refresh.ResultHandler;

import app.support.IntentUtils;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final EditAddressViewModel viewModel;
    public final MutableState state;
    public final Activity activity;

    public ResultSuspendLambda(EditAddressViewModel editAddressViewModel, MutableState mutableState, Activity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = editAddressViewModel;
        this.state = mutableState;
        this.activity = activity;
    }

    /**
     * Ignores value; each copy carries only the three captured references and the new
     * continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ResultSuspendLambda(this.viewModel, this.state, this.activity, continuation);
    }

    /**
     * Each call runs on a fresh copy from create, so repeated invocations share no suspend state.
     */
    @Override
    public final Object invoke(Object p1, Object obj) {
        return ((ResultSuspendLambda) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result goes to kotlin.ResultKt.throwOnFailure before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        EditAddressState editAddressState = (EditAddressState) this.state.getValue();
        AddressUpdatedEvent addressUpdatedEvent = editAddressState.event;
        if (addressUpdatedEvent != null) {
            if (addressUpdatedEvent instanceof AddressUpdatedEvent) {
                Intent intent = new Intent();
                IntentUtils.putParcelableExtra(intent, "address_data", addressUpdatedEvent.address);
                // State is read again rather than reusing the first read, so the mode put into the
                // Intent is the state's value at this point.
                EditAddressState editAddressState2 = (EditAddressState) this.state.getValue();
                IntentUtils.putParcelableExtra(intent, "mode", editAddressState2.mode);
                this.activity.setResult(-1, intent);
                this.activity.finishAfterTransition();
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        // Runs after the finish request, and also when event is null.
        this.viewModel.onEvent(new ResultHandler(11));
        return Unit.INSTANCE;
    }
}
