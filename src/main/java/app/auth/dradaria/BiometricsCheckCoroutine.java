/*
 * Runs once as a one-argument suspend block that never suspends. It reads the biometrics flag from
 * the view model's shared preferences and signals the view model: each branch posts a value to
 * biometricsEnabled and fires one event with setValue(null).
 */
package app.auth.dradaria;

import au.com.valdevan.features.authentication.ui.dradaria.DradaRiaViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class BiometricsCheckCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final DradaRiaViewModel viewModel;

    public BiometricsCheckCoroutine( DradaRiaViewModel viewModel, Continuation completion) {
        super(1, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create( Continuation completion) {
        return new BiometricsCheckCoroutine( this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object param) {
        // create builds a fresh copy bound to the given continuation, and passing Unit to
        // invokeSuspend starts the body at once.
        return ((BiometricsCheckCoroutine) create((Continuation) param) )
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A missing key reads as false, so a fresh install takes the else branch:
        // biometricsEnabled gets TRUE and navigateEvent fires.
        boolean biometrics = this.viewModel.sharedPreferences.getBoolean("isBiometricsOn", false);
        if(biometrics) {
            this.viewModel.biometricsEvent.setValue(null);
            this.viewModel.biometricsEnabled.postValue( Boolean.FALSE);
        }
        else {
            this.viewModel.biometricsEnabled.postValue( Boolean.TRUE);
            this.viewModel.navigateEvent.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
