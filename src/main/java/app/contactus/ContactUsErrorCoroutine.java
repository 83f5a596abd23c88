/*
 * Suspend lambda that handles a failed contacts load for ContactUsViewModel. Each invocation
 * builds a fresh instance that holds the thrown Exception, then logs it through Timber and posts
 * LoadState.ERROR to the view model's state. The body never suspends, so it finishes in one step
 * and returns Unit.
 */
package app.contactus;

import kotlin.ResultKt;
import app.benefits.header.LoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class ContactUsErrorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend reads it as the Exception to log.
     */
    public Object exception;
    public final ContactUsViewModel viewModel;

    public ContactUsErrorCoroutine(ContactUsViewModel contactUsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = contactUsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ContactUsErrorCoroutine contactUsErrorCoroutine = new ContactUsErrorCoroutine(this.viewModel, continuation);
        // invoke casts its first argument to Exception before it arrives here, so a non-Exception
        // value fails at that cast.
        contactUsErrorCoroutine.exception = value;
        return contactUsErrorCoroutine;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((ContactUsErrorCoroutine) create((Exception) first, (kotlin.coroutines.Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure handed in on resume is rethrown here, before anything is logged or posted.
        ResultKt.throwOnFailure(result);
        Exception exc = (Exception) this.exception;
        Timber.Forest forest = Timber.Forest;
        forest.e(exc, "Get contact us error", new Object[0]);
        // The error is logged before the state changes, so the log entry exists even if posting
        // the state throws.
        this.viewModel.getState().postValue(LoadState.ERROR);
        return Unit.INSTANCE;
    }
}
