package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

/**
 * Decides the first screen after init in a fixed order: the stored fast-auth flag, then an
 * unfinished multi-identity selection, then shouldAuthenticate. The first match sends its event
 * and returns.
 */
public final class RunInitSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1 {
    public final DashboardViewModel viewModel;
    public final boolean shouldResumeScreen;

    public RunInitSequence(kotlin.coroutines.Continuation continuation, DashboardViewModel viewModel, boolean shouldResumeScreen) {
        super(1, continuation);
        this.viewModel = viewModel;
        this.shouldResumeScreen = shouldResumeScreen;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
        return new RunInitSequence(continuation, viewModel, shouldResumeScreen);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((RunInitSequence) create((kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        DashboardViewModel viewModel = this.viewModel;

        // Without a current token, both checks below are skipped and only shouldAuthenticate
        // decides.
        if (viewModel.authentication.getCurrentToken() != null) {
            // A missing "shouldshowfastauthstart" entry reads as false.
            boolean runInitSequence = this.viewModel.sharedPreferences.getBoolean("shouldshowfastauthstart", false);
            if (runInitSequence) {
                viewModel.navigationEvents.i(new ShowDradaRiaScreen(false));
                return Unit.INSTANCE;
            } else if (this.viewModel.authentication.isMultiIdentity() && this.viewModel.authentication.selectedMultiIdentity() == null) {
                Of.b_2 errorLogger = Timber.a;
                errorLogger.n("debug_auth");
                errorLogger.c("Launching multi identity selector because user previously dropped out during multi user selection.");
                boolean isMultiIdentity = viewModel.authConfigProvider.isMultiIdentity();
                viewModel.navigationEvents.i(new ShowAuthScreen(isMultiIdentity));
                return Unit.INSTANCE;
            }
        }

        androidx.lifecycle.MutableLiveData mutableLiveData = viewModel.navigationEvents;
        boolean shouldAuthenticate = this.viewModel.authentication.shouldAuthenticate();
        if (shouldAuthenticate) {
            mutableLiveData.i(new ShowAuthScreen(false));
            return Unit.INSTANCE;
        }
        Of.b_2 errorLogger2 = Timber.a;
        errorLogger2.n("debug_auth");
        errorLogger2.c("Don't need authenticate in runInit sequence.");
        // shouldResumeScreen is passed on unchanged as the event's policySwitch.
        mutableLiveData.i(new ResumeAuthenticatedScreen(shouldResumeScreen));
        return Unit.INSTANCE;
    }
}
