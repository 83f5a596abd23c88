/*
 * Predicate over view model state whose branch is chosen by kind. Kind 0 is true only when the
 * LoadState is READY and the view model has a valid card. Any other kind is true only when NFC is
 * supported and the incoming Boolean is true.
 */
package app.card;

import kotlin.jvm.functions.Function1;

import app.benefits.header.LoadState;

public final class CardReadyPredicate implements Function1 {
  public final int kind;
  public final PriteRixLandingViewModel viewModel;

  public CardReadyPredicate(PriteRixLandingViewModel priteRixLandingViewModel, int i) {
    this.kind = i;
    this.viewModel = priteRixLandingViewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        return Boolean.valueOf((((LoadState) obj) == LoadState.READY) && this.viewModel.hasValidCard);
      default:
        // Any non-zero kind expects a Boolean argument, and another type throws ClassCastException
        // here.
        boolean isSuspended = ((Boolean) obj).booleanValue();
        PriteRixLandingViewModel priteRixLandingViewModel = this.viewModel;
        return Boolean.valueOf(priteRixLandingViewModel.getNfcHelper().isNfcSupported() && isSuspended);
    }
  }
}
