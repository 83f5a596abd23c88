/*
 * Coroutine body that checks which screen the marketing prompt shows and, on the two notification
 * screens, asks for notification permission. invoke builds a fresh copy through create and runs
 * invokeSuspend on it with Unit. Nothing in invokeSuspend suspends, so the whole check finishes in
 * a single pass.
 */
package app.sydalor;

import app.navigation2.BaseInsetsActivity;
import app.ui2.ScreenContentKt;

import kotlin.ResultKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import e.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationsStateCheck extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final BaseInsetsActivity host;
    public final MarketingPromptViewModel viewModel;
    public final h_2 activityLauncher;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public NotificationsStateCheck(MutableState state, BaseInsetsActivity host, MarketingPromptViewModel viewModel, h_2 activityLauncher, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = state;
        this.host = host;
        this.viewModel = viewModel;
        this.activityLauncher = activityLauncher;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new NotificationsStateCheck(this.state, this.host, this.viewModel, this.activityLauncher, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to kotlinx.coroutines.CoroutineScope and otherwise unused. Each call runs a fresh copy built by create.
        return ((NotificationsStateCheck) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any state is read.
        ResultKt.throwOnFailure(result);
        State current = this.state;
        // Only NotificationsAccountPref and NotificationsAllAndAccountPref trigger the request.
        // Any other screen, for example OptInAllPref, just returns Unit.
        if (((MarketingPromptState) current.getValue()).getScreenType() == SydaLorOption.NotificationsAccountPref || ((MarketingPromptState) current.getValue()).getScreenType() == SydaLorOption.NotificationsAllAndAccountPref) {
            // The final argument is true here. PushEnrolmentResultHandler passes false after a
            // SubmitSuccess for the initial prompt.
            ScreenContentKt.requestNotificationPermission(this.host, this.viewModel, this.activityLauncher, true);
        }
        return Unit.INSTANCE;
    }
}
