/*
 * Handles a failed shared-preferences read as a two-argument suspend block that never suspends. It
 * logs the exception and then takes the same outcome as biometrics being off: it posts true to
 * biometricsEnabled and fires navigateEvent.
 */
package app.auth.dradaria;

import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class SharedPrefReadFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the exception passed to create; invokeSuspend reads it back as an Exception.
     */
    public Object value;
    public final DradaRiaViewModel viewModel;

    public SharedPrefReadFailureCoroutine( DradaRiaViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create( Object value, Continuation completion) {
        SharedPrefReadFailureCoroutine coroutine = new SharedPrefReadFailureCoroutine( this.viewModel,
                completion);
        coroutine.value = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object exception, Object completion) {
        // Casts the first argument to Exception, so any other Throwable raises ClassCastException
        // here.
        return ((SharedPrefReadFailureCoroutine) create((Exception) exception, (Continuation) completion) )
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Exception e = (Exception) value;
        // Logs at error level with the exception attached, then carries on instead of rethrowing.
        Timber.Forest.e(e, "Failed to read shared Pref");
        this.viewModel.biometricsEnabled.postValue(true);
        this.viewModel.navigateEvent.setValue(null);
        return Unit.INSTANCE;
    }
}
