/*
 * Handles a failed fetch of the marketing push preference by logging the exception, clearing the
 * view model's pendingJob and sending it a ClaimDetailPredicates event built with 14. create
 * copies the captured view model into a new instance and stores its first argument as error.
 * invoke runs invokeSuspend once with Unit, so the body finishes without suspending and returns
 * Unit.
 */
package app.notifications.settings;

import app.claims.detail.ClaimDetailPredicates;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class FetchPreferenceFailureLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it to Exception, so it must be set before the body
     * runs.
     */
    public Object error;
    public final NotificationSettingsViewModel viewModel;

    public FetchPreferenceFailureLambda(NotificationSettingsViewModel authScreenState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = authScreenState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        FetchPreferenceFailureLambda fetchPreferenceFailureLambda = new FetchPreferenceFailureLambda(this.viewModel, continuation);
        fetchPreferenceFailureLambda.error = obj;
        return fetchPreferenceFailureLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Exception here, so any other type fails with
        // ClassCastException before anything is logged.
        FetchPreferenceFailureLambda fetchPreferenceFailureLambda = (FetchPreferenceFailureLambda) create((Exception) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        fetchPreferenceFailureLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Exception exc = (Exception) this.error;
        Timber.Forest.e(exc, "Fetching marketing push preference failed");
        NotificationSettingsViewModel authScreenState = this.viewModel;
        // pendingJob is cleared before the event is sent, so the view model no longer holds the
        // job when it handles that event.
        authScreenState.pendingJob = null;
        authScreenState.sendEvent(new ClaimDetailPredicates(14));
        return Unit.INSTANCE;
    }
}
