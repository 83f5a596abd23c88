package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

/**
 * Failure path of the init sequence. It signals pendingEvents first, then writes a debug_auth log
 * line.
 */
public final class RunInitErrorSequence extends cd.j_2 implements Function2 {
    public Object failure;
    public final DashboardViewModel viewModel;

    public RunInitErrorSequence(DashboardViewModel viewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final ad.a_2 create(Object value, ad.a_2 continuation) {
        RunInitErrorSequence res = new RunInitErrorSequence(viewModel, continuation);
        res.failure = value;
        return res;
    }

    @Override
    public final Object g(Object value, Object continuation) {
        return ((RunInitErrorSequence) create((Exception) value, (ad.a_2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception exception = (Exception) this.failure;
        androidx.lifecycle.MutableLiveData mutableLiveData = this.viewModel.pendingEvents;
        mutableLiveData.i(Unit.a);
        Of.b_2 errorLogger = Timber.a;
        errorLogger.n("debug_auth");
        // The exception is joined by string concatenation, so a null failure shows as "null" and
        // no stack trace goes into this line.
        errorLogger.c("Error in run init sequence. " + exception);
        return Unit.a;
    }
}
