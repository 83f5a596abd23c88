/*
 * Handles a failed submit of the marketing push preference: it logs the exception, then asks the
 * view model to update its state through a SettingsStateUpdater built from the captured enabled
 * flag. create carries viewModel and $enabled into a new instance and stores its argument as
 * error; invoke casts that argument to Exception and runs the body once with Unit.
 */
package app.notifications.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class SubmitPreferenceFailureLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The toggle value given at construction; create copies it into each new instance unchanged.
     */
    public final boolean $enabled;
    public Object error;
    public final NotificationSettingsViewModel viewModel;

    public SubmitPreferenceFailureLambda(NotificationSettingsViewModel authScreenState, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = authScreenState;
        this.$enabled = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SubmitPreferenceFailureLambda submitPreferenceFailureLambda = new SubmitPreferenceFailureLambda(this.viewModel, this.$enabled, continuation);
        submitPreferenceFailureLambda.error = obj;
        return submitPreferenceFailureLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SubmitPreferenceFailureLambda submitPreferenceFailureLambda = (SubmitPreferenceFailureLambda) create((Exception) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        submitPreferenceFailureLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Exception exc = (Exception) this.error;
        Timber.Forest.e(exc, "Submitting marketing push preference failed");
        // setState is handed a function; each time it is applied, a new SettingsStateUpdater is
        // built from $enabled and viewModel, and updateToggled maps the state it is given.
        this.viewModel.setState(state -> new SettingsStateUpdater(this.$enabled, this.viewModel).updateToggled(state));
        return Unit.INSTANCE;
    }
}
