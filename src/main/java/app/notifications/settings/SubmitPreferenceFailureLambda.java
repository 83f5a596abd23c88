package app.notifications.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class SubmitPreferenceFailureLambda extends cd.j_2 implements Function2 {
    /**
     * The submitted preference value. create copies it into every new instance, so the failure
     * handler still knows what was requested.
     */
    public final boolean $enabled;
    public Object error;
    public final AuthScreenState viewModel;

    public SubmitPreferenceFailureLambda(AuthScreenState authScreenState, boolean z, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = authScreenState;
        this.$enabled = z;
    }

    @Override
    public final ad.a_2 create(Object obj, ad.a_2 continuation) {
        SubmitPreferenceFailureLambda submitPreferenceFailureLambda = new SubmitPreferenceFailureLambda(this.viewModel, this.$enabled, continuation);
        submitPreferenceFailureLambda.error = obj;
        return submitPreferenceFailureLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object g(Object obj, Object obj2) {
        SubmitPreferenceFailureLambda submitPreferenceFailureLambda = (SubmitPreferenceFailureLambda) create((Exception) obj, (ad.a_2) obj2);
        Unit unit = Unit.a;
        submitPreferenceFailureLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Exception exc = (Exception) this.error;
        Timber.Forest.e(exc, "Submitting marketing push preference failed");
        // The event carries the same enabled value that was submitted, along with the view model.
        // The exception itself is only logged, not rethrown.
        this.viewModel.sendEvent(new SettingsStateUpdater(this.$enabled, this.viewModel, 1));
        return Unit.a;
    }
}
