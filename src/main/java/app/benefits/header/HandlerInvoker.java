/*
 * One-argument coroutine lambda that passes a stored string to a MainActivityCallback and
 * completes with Unit. invoke builds a new instance for the supplied continuation through create
 * and runs its body at once, so the callback fires during the invoke call.
 */
package app.benefits.header;

import kotlin.ResultKt;
import app.navigation4.MainActivityCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandlerInvoker extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
   public final MainActivityCallback onSelected;
   public final String value;
   
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Reached only after throwOnFailure passes, so a failure result skips the callback.
      this.onSelected.invoke(this.value);
      return Unit.INSTANCE;
   }
   
   public HandlerInvoker(MainActivityCallback onSelected, String value, kotlin.coroutines.Continuation completion) {
      super(1, completion);
      this.onSelected = onSelected;
      this.value = value;
   }
   
   @Override
   public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
      // The new instance keeps the same callback and value; only the continuation differs.
      return new HandlerInvoker(this.onSelected, this.value, completion);
   }
   
   @Override
   public final Object invoke(Object completion) { return ((HandlerInvoker)this.create((kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE); }
}
