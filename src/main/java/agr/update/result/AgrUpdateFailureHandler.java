/*
 * Handles a failed fetch as a two-argument suspend lambda. invoke takes the exception and a
 * continuation, and create builds a fresh handler bound to that continuation with the exception
 * stored in error. invokeSuspend then logs the exception through Timber and sends
 * UiActionFunction(22) to the shared view model.
 */
package agr.update.result;

import kotlin.ResultKt;

import au.com.valdevan.domain.model.UiActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class AgrUpdateFailureHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AgrUpdateViewModel viewModel;
    public Object error;

    public AgrUpdateFailureHandler(final AgrUpdateViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object error, final kotlin.coroutines.Continuation continuation) {
        final AgrUpdateFailureHandler agrUpdateFailureHandler = new AgrUpdateFailureHandler(this.viewModel, continuation);
        agrUpdateFailureHandler.error = error;
        return agrUpdateFailureHandler;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument is cast to Exception, so any other type fails here with
        // ClassCastException before anything is logged.
        return ((AgrUpdateFailureHandler)this.create((Exception)o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // invoke always resumes with Unit, so this rethrows only when a caller resumes with a
        // failed Result.
        ResultKt.throwOnFailure(o);
        Timber.Forest.e((Exception)this.error, "Error fetching Agr Update Details", new Object[0]);
        this.viewModel.sendAction(new UiActionFunction(22));
        return Unit.INSTANCE;
    }
}
