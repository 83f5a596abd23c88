/*
 * Suspend lambda run with an exception: it logs the exception through Timber under a fixed message
 * and sets the owner's loadingState to ERROR, finishing without suspending. invoke makes a fresh
 * instance through create that holds the exception and runs it at once, so each call gets its own
 * exception field.
 */
package accountswitcher;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.benefits.header.LoadState;

import timber.log.Timber;

public final class FetchErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final AccountSwitcherViewModel owner;
    public Object exception;

    public FetchErrorHandler(AccountSwitcherViewModel accountSwitcherViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = accountSwitcherViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        FetchErrorHandler fetchErrorHandler = new FetchErrorHandler(this.owner, continuation);
        fetchErrorHandler.exception = value;
        return fetchErrorHandler;
    }

    @Override
    public final Object invoke(Object error, Object continuation) {
        // The first argument must be an Exception; any other type fails the cast before anything
        // is logged.
        return ((FetchErrorHandler) create((Exception) error, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before logging or the state change.
        ResultKt.throwOnFailure(result);
        Timber.Forest.e((Exception) this.exception, "Member details get data error", new Object[0]);
        this.owner.loadingState.set(LoadState.ERROR);
        return Unit.INSTANCE;
    }
}
