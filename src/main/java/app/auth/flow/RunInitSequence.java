/*
 * Chooses one ScreenEvent and posts it on the view model's navigation events; each run posts
 * exactly one. A present token can lead to ShowDradaRiaScreen or to a multi-identity
 * ShowAuthScreen. Otherwise, or when neither of those applies, shouldAuthenticate picks
 * ShowAuthScreen(false) or ResumeAuthenticatedScreen.
 */
package app.auth.flow;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class RunInitSequence extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
    public final DashboardViewModel viewModel;
    /**
     * Passed through unchanged as the policySwitch of ResumeAuthenticatedScreen.
     */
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

        // A null token skips both checks below and goes straight to shouldAuthenticate.
        if (viewModel.authentication.getCurrentToken() != null) {
            // The preference defaults to false when the key is unset, so a missing key does not
            // lead to ShowDradaRiaScreen.
            boolean runInitSequence = this.viewModel.sharedPreferences.getBoolean("shouldshowfastauthstart", false);
            if (runInitSequence) {
                viewModel.getNavigationEvents().postValue(new ShowDradaRiaScreen(false));
                return Unit.INSTANCE;
            } else if (this.viewModel.authentication.isMultiIdentity() && this.viewModel.authentication.selectedMultiIdentity() == null) {
                // Reached with a token, the preference off, and a multi-identity account with no
                // identity selected.
                Timber.Forest errorLogger = Timber.Forest;
                errorLogger.tag("debug_auth");
                errorLogger.d("Launching multi identity selector because user previously dropped out during multi user selection.");
                // The screen's flag comes from authConfigProvider, not from the isMultiIdentity
                // check above.
                boolean isMultiIdentity = viewModel.authConfigProvider.hasMultiIdentity();
                viewModel.getNavigationEvents().postValue(new ShowAuthScreen(isMultiIdentity));
                return Unit.INSTANCE;
            }
        }

        androidx.lifecycle.MutableLiveData mutableLiveData = viewModel.getNavigationEvents();
        boolean shouldAuthenticate = this.viewModel.authentication.shouldAuthenticate();
        if (shouldAuthenticate) {
            mutableLiveData.postValue(new ShowAuthScreen(false));
            return Unit.INSTANCE;
        }
        Timber.Forest errorLogger2 = Timber.Forest;
        errorLogger2.tag("debug_auth");
        errorLogger2.d("Don't need authenticate in runInit sequence.");
        // Example: a token is present, the preference is false, the account is not multi-identity,
        // shouldAuthenticate is false and shouldResumeScreen is true; this posts
        // ResumeAuthenticatedScreen(policySwitch=true).
        mutableLiveData.postValue(new ResumeAuthenticatedScreen(shouldResumeScreen));
        return Unit.INSTANCE;
    }
}
