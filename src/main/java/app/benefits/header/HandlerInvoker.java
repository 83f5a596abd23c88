package app.benefits.header;

import kotlin.ResultKt;
import app.navigation4.MainActivityCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HandlerInvoker extends cd.j_2 implements Function1 {
   public final MainActivityCallback onSelected;
   public final String value;
   
   /**
    * Calls onSelected with value once and returns Unit without suspending.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      this.onSelected.invoke(this.value);
      return Unit.a;
   }
   
   public HandlerInvoker(MainActivityCallback onSelected, String value, ad.a_2 completion) {
      super(1, completion);
      this.onSelected = onSelected;
      this.value = value;
   }
   
   /**
    * Copies both captured values, so the new instance acts the same under another completion.
    */
   @Override
   public final ad.a_2 create(ad.a_2 completion) {
      return new HandlerInvoker(this.onSelected, this.value, completion);
   }
   
   @Override
   public final Object invoke(Object completion) { return ((HandlerInvoker)this.create((ad.a_2)completion)).invokeSuspend(Unit.a); }
}
