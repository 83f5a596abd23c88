/*
 * Error handler for the decide-auth-flow step. Given an Exception, it logs it twice through
 * Timber, then signals the view model by posting Unit on pendingEvents.
 */
package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class DecideAuthFlowErrorSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object failure;
    public final DashboardViewModel viewModel;

    public DecideAuthFlowErrorSequence(DashboardViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        DecideAuthFlowErrorSequence res = new DecideAuthFlowErrorSequence(viewModel, continuation);
        // Keeps the exception so invokeSuspend can read it; invoke casts the incoming value to
        // Exception first, so any other type fails with ClassCastException.
        res.failure = value;
        return res;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DecideAuthFlowErrorSequence) create((Exception) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.failure;
        Timber.Forest errorLogger = Timber.Forest;
        // The debug_auth line carries only the exception's text. The e call below passes the
        // exception itself with a fixed message.
        errorLogger.tag("debug_auth");
        // Timber's tag applies to the next log call only, so this d line is the one tagged. The
        // exception enters through toString, giving for example "Error in decide auth flow
        // sequence. java.io.IOException: timeout".
        errorLogger.d("Error in decide auth flow sequence. " + exception);
        errorLogger.e(exception, "Decide auth flow sequence error");
        androidx.lifecycle.MutableLiveData mutableLiveData = this.viewModel.pendingEvents;
        // postValue may be called from any thread; if several posts arrive before the main thread
        // handles them, observers see only the last.
        mutableLiveData.postValue(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
