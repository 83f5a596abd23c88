package app.card;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.benefits.header.LoadState;

import timber.log.Timber;

public final class CardLoadErrorHandler extends cd.j_2 implements Function2 {
    public Object error;
    public final PriteRixLandingViewModel viewModel;

    public CardLoadErrorHandler(PriteRixLandingViewModel viewModel, ad.a_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

  @Override
  public final ad.a_2 create(Object obj, ad.a_2 continuation) {
    CardLoadErrorHandler cardLoadErrorHandler = new CardLoadErrorHandler(this.viewModel, continuation);
    // The failed call's exception is carried here for invokeSuspend.
    cardLoadErrorHandler.error = obj;
    return cardLoadErrorHandler;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be an Exception, or the cast throws.
    return ((CardLoadErrorHandler) create((Exception) obj, (ad.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    bd.a_2 coroutineSingletons = bd.a_2.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    Exception exception = (Exception) this.error;
    // Even on failure the status becomes READY, so the screen does not stay loading. The exception
    // is then logged and not rethrown.
    this.viewModel.loadingStatus.setValue(LoadState.READY);
    Timber.Forest.e(exception, "Contoso card get data error");
    return Unit.INSTANCE;
  }
}
