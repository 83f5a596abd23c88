/*
 * Coroutine body that handles a failed card data load. invoke takes the exception and a
 * continuation, create builds a fresh instance holding that exception and the captured view model,
 * and invokeSuspend then runs once to completion without suspending. It sets the view model's
 * loading status to READY, then logs the exception through Timber and returns Unit.
 */
package app.card;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.benefits.header.LoadState;

import timber.log.Timber;

public final class CardLoadErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument; invokeSuspend reads it back as an Exception.
     */
    public Object error;
    public final PriteRixLandingViewModel viewModel;

    public CardLoadErrorHandler(PriteRixLandingViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    CardLoadErrorHandler cardLoadErrorHandler = new CardLoadErrorHandler(this.viewModel, continuation);
    cardLoadErrorHandler.error = obj;
    return cardLoadErrorHandler;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((CardLoadErrorHandler) create((Exception) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    Exception exception = (Exception) this.error;
    // The status becomes READY even on failure, so a check such as CardReadyPredicate kind 0 then
    // rests on hasValidCard alone.
    this.viewModel.loadingStatus.setValue(LoadState.READY);
    Timber.Forest.e(exception, "Contoso card get data error");
    return Unit.INSTANCE;
  }
}
