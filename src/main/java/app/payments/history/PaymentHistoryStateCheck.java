/*
 * Suspend lambda, run in a CoroutineScope, that checks the payment history's Compose state once.
 * If nothing has loaded yet, it starts a refresh on the view model's scope. It never suspends: the
 * refresh runs as a separate coroutine launched through CoroutineLauncher.launchCatching, so this
 * block returns Unit right away.
 */
package app.payments.history;

import kotlin.ResultKt;
import app.ui2.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaymentHistoryStateCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PaymentHistoryViewModel viewModel;
    public final MutableState state;

    public PaymentHistoryStateCheck(PaymentHistoryViewModel paymentHistoryViewModel, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = paymentHistoryViewModel;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The scope value is not kept. The new instance copies only the view model and the state,
        // because the body never uses the scope.
        return new PaymentHistoryStateCheck(this.viewModel, this.state, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((PaymentHistoryStateCheck) create((CoroutineScope) first, (kotlin.coroutines.Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in on resume is rethrown before the state is read.
        ResultKt.throwOnFailure(result);
        State state = this.state;
        // load only when neither data nor an error is present yet
        if (((PaymentHistoryState) state.getValue()).getData() == null && ((PaymentHistoryState) state.getValue()).getError() == null) {
            PaymentHistoryViewModel paymentHistoryViewModel = this.viewModel;
            // With data null and error non-null, no refresh starts here, so an earlier failure
            // stays shown. A new load then needs a separate launch, as PaymentHistoryRetryAction
            // does. The false argument matches that class's default branch.
            CoroutineLauncher.launchCatching(paymentHistoryViewModel.scope, null, null, new RefreshPaymentsLambda(paymentHistoryViewModel, false), 3);
        }
        return Unit.INSTANCE;
    }
}
