/*
 * Runs a coroutine body with no suspension points. It reads the claim review state held in
 * bankState and, when a cancel-claim event is pending, asks the activity's DialogManager to show a
 * confirmation dialog built from four string resources. After the dialog is requested, the
 * navigator is given a PreviewEventHandler(27) event. invoke always goes through create, so each
 * run starts from a new instance that holds the same captured state holder, activity, navigator
 * and dismiss callback.
 */
package app.callbacks;

import app.claims.preview2.PreviewEventHandler;
import app.navigation2.BaseInsetsActivity;
import app.ui.callbacks.ClickActionLambda;
import app.dialog.DialogManager;
import app.util.WhenBranchException;

import au.com.valdevan.R;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BankInfoEffect extends SuspendLambda implements Function2 {
   public final androidx.compose.runtime.MutableState $bankState;
   public final BaseInsetsActivity $strings;
   public final ClaimReviewViewModel $navigator;
   public final Function0 $onDismiss;

   /**
    * The arity of 2 matches invoke's two arguments, the coroutine scope and the continuation.
    */
   public BankInfoEffect(androidx.compose.runtime.MutableState bankState, BaseInsetsActivity strings, ClaimReviewViewModel navigator, Function0 onDismiss, Continuation continuation) {
      super(2, continuation);
      this.$bankState = bankState;
      this.$strings = strings;
      this.$navigator = navigator;
      this.$onDismiss = onDismiss;
   }

   @Override
   public final Continuation create(Object obj, Continuation continuation) {
      // Copies only the captured references, so the fresh instance shares the same state holder,
      // activity, navigator and callback.
      return new BankInfoEffect(this.$bankState, this.$strings, this.$navigator, this.$onDismiss, continuation);
   }

   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      // The Unit passed here is only the resume value, and the body ignores it.
      return ((BankInfoEffect) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resume value is a failure, before any state is read.
      ResultKt.throwOnFailure(object);
      // A null event skips the whole block, so no dialog is shown and the navigator gets no event.
      ShowCancelClaimDialog event = ((ClaimReviewState) this.$bankState.getValue()).event;
      if (event != null) {
         // Any non-null event other than ShowCancelClaimDialog throws WhenBranchException(0)
         // instead of being ignored.
         if (!(event instanceof ShowCancelClaimDialog)) {
            throw new WhenBranchException(0);
         }
         BaseInsetsActivity baseInsetsActivity = this.$strings;
         DialogManager dialogManager = baseInsetsActivity.getActivityTracker();
         String string = baseInsetsActivity.getString(2132017354);
         String string2 = baseInsetsActivity.getString(2132017353);
         String string3 = baseInsetsActivity.getString(R.string.claim_preview_exit_confirm);
         String string4 = baseInsetsActivity.getString(R.string.claim_preview_exit_cancel);
         // string3 is paired with PreviewEventHandler(25). string4 is paired with the colour
         // resource and with a ClickActionLambda that wraps onDismiss. The remaining optional
         // arguments are null.
         dialogManager.showDialog(string, string2, string3, null, new PreviewEventHandler(25), string4, new Integer(R.color.member_detail_discard_color), new ClickActionLambda(this.$onDismiss, 7), null, null, null);
         // The navigator receives this event only on runs where an event was present and the
         // dialog was requested first.
         PreviewEventHandler handledEvent = new PreviewEventHandler(27);
         this.$navigator.handleEvent(handledEvent);
      }
      return Unit.INSTANCE;
   }
}
