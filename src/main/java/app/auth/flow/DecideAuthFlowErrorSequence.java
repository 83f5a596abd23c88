package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Failure path of the auth-flow decision. It logs the exception twice, then signals pendingEvents
 * with Unit.
 */
public final class DecideAuthFlowErrorSequence extends cd.j_2 implements Function2 {
    public Object failure;
    public final DashboardViewModel viewModel;

    public DecideAuthFlowErrorSequence(DashboardViewModel viewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 continuation) {
        DecideAuthFlowErrorSequence res = new DecideAuthFlowErrorSequence(viewModel, continuation);
        res.failure = value;
        return res;
    }

    @Override
    public final Object g(Object value, Object continuation) {
        return ((DecideAuthFlowErrorSequence) create((Exception) value, (ad.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.failure;
        Of.b_2 errorLogger = Timber.a;
        // The debug_auth line carries only the exception's text. The f call below passes the
        // exception itself with a fixed message.
        errorLogger.n("debug_auth");
        errorLogger.c("Error in decide auth flow sequence. " + exception);
        errorLogger.f(exception, "Decide auth flow sequence error");
        androidx.lifecycle.MutableLiveData mutableLiveData = this.viewModel.pendingEvents;
        // Unlike RunInitErrorSequence, the signal comes after logging.
        mutableLiveData.i(Unit.a);
        return Unit.a;
    }
}
