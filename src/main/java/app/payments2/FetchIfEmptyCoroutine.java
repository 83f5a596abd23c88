/*
 * Fetches payment status on launch only when nothing has loaded yet. When the state holds neither
 * data nor an error, it loads payment details if the repository reports online. Otherwise it sends
 * UiActionFunction(28) and launches a RecheckPaymentJob in the view model's scope, passing a
 * reference to onFailure along with it. If data or an error is already present, it returns without
 * doing anything.
 */
package app.payments2;

import app.ui2.CoroutineLauncher;

import kotlin.ResultKt;

import app.account.menu.DispatchFunction;
import au.com.valdevan.domain.model.UiActionFunction;

import Fe.CoroutineScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchIfEmptyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentViewModel viewModel;
    public final MutableState state;

    public FetchIfEmptyCoroutine(final PaymentViewModel viewModel, final MutableState state, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        // The scope argument is ignored; only the view model and state are carried over.
        return new FetchIfEmptyCoroutine(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FetchIfEmptyCoroutine)this.create((kotlinx.coroutines.CoroutineScope)o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final State state = this.state;
        // Both fields must be null, so an error already shown blocks a new fetch just as loaded
        // data does.
        if (((PaymentStatusState)state.getValue()).getData() == null && ((PaymentStatusState)state.getValue()).getShowError() == null) {
            final PaymentViewModel viewModel = this.viewModel;
            if (viewModel.paymentRepo.isOnline()) {
                viewModel.loadPaymentDetails();
            }
            else {
                viewModel.sendAction(new UiActionFunction(28));
                // Wraps the view model's onFailure(Exception) as a function value for the launch
                // below.
                final DispatchFunction dispatchFunction = new DispatchFunction(2, viewModel, PaymentViewModel.class, "onFailure", "onFailure(Ljava/lang/Exception;)V", 4, 3);
                final RecheckPaymentJob recheckPaymentJob = new RecheckPaymentJob(viewModel, null);
                CoroutineLauncher.launch(viewModel.scope, null, dispatchFunction, recheckPaymentJob, 1);
            }
        }
        return Unit.INSTANCE;
    }
}
