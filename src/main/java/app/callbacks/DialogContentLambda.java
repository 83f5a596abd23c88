/*
 * Replays the claim review screen content when Compose restarts this scope. It holds the view
 * state, the callbacks, the Modifier and the ResourceHolder from the original call, and on each
 * invoke passes them unchanged to ClaimReviewComposables.ClaimReviewContent together with the new
 * composer and adjusted changed flags.
 */
package app.callbacks;

import app.ui.resources.ResourceHolder;
import app.ui2.ClaimReviewComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
   public final ClaimReviewState viewModel;
   public final Function0 onConfirm;
   public final Function0 onCancel;
   public final Function0 onDismiss;
   public final Function0 onRetry;
   public final Function1 onSelect;
   public final androidx.compose.ui.Modifier stateHolder;
   public final ResourceHolder resources;
   public final Function0 onClose;
   /**
    * Changed-bit mask from the original call; it is reused on every restart instead of the changed
    * argument that invoke receives.
    */
   public final int flags;

   public DialogContentLambda(ClaimReviewState viewModel, Function0 onConfirm, Function0 onCancel, Function0 onDismiss,
         Function0 onRetry, Function1 onSelect, androidx.compose.ui.Modifier stateHolder, ResourceHolder resources, Function0 onClose,
         int flags) {
      this.viewModel = viewModel;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.onDismiss = onDismiss;
      this.onRetry = onRetry;
      this.onSelect = onSelect;
      this.stateHolder = stateHolder;
      this.resources = resources;
      this.onClose = onClose;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      androidx.compose.runtime.Composer composerArg = (androidx.compose.runtime.Composer) composer;
      // OR-ing 1 sets the lowest bit before updateChangedFlags adjusts the mask. For example,
      // flags 0 becomes 1, so the restarted call runs as forced rather than being skipped.
      int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // The argument order must match ClaimReviewContent's parameter order exactly, because every
      // callback shares the Function0 type and a swap would still compile.
      ClaimReviewComposables.ClaimReviewContent(this.viewModel, this.onConfirm, this.onCancel, this.onDismiss,
            this.onRetry, this.onSelect, this.stateHolder, this.resources, this.onClose, composerArg, updatedFlags);
      return Unit.INSTANCE;
   }
}
