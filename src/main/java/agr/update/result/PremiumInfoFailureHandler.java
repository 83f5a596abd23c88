/*
 * Handles a failed premium-info fetch as a two-argument suspend lambda. create copies the view
 * model into a new handler bound to the given continuation and stores the exception in error.
 * invokeSuspend then sends UiActionFunction(24) to the view model before logging the exception
 * through Timber.
 */
package agr.update.result;

import kotlin.ResultKt;

import au.com.valdevan.domain.model.UiActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

public final class PremiumInfoFailureHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AgrUpdateViewModel viewModel;
    /**
     * Null until create fills it; invokeSuspend casts it to Exception.
     */
    public Object error;

    public PremiumInfoFailureHandler(final AgrUpdateViewModel viewModel, final kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object error, final kotlin.coroutines.Continuation continuation) {
        final PremiumInfoFailureHandler premiumInfoFailureHandler = new PremiumInfoFailureHandler(this.viewModel, continuation);
        premiumInfoFailureHandler.error = error;
        return premiumInfoFailureHandler;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((PremiumInfoFailureHandler)this.create((Exception)o, (kotlin.coroutines.Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final Exception ex = (Exception)this.error;
        // The action goes out before the log entry, the reverse of the order used by the
        // update-details failure handler.
        this.viewModel.sendAction(new UiActionFunction(24));
        Timber.Forest.e(ex, "Error fetching premium info", new Object[0]);
        return Unit.INSTANCE;
    }
}
