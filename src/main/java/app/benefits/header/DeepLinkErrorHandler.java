package app.benefits.header;

import kotlin.ResultKt;
import app.image.ContextExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

public final class DeepLinkErrorHandler extends cd.j_2 implements Function2 {
   public final ActivityHolder source;
   public final String deepLink;

   /**
    * Logs the exception, then opens deepLink on source.activity through openUrl.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      bd.a_2 suspended = bd.a_2.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      Exception e = (Exception)this.exception;
      // Logging first records the exception even if openUrl throws.
      Timber.Forest.e(e);
      ContextExtensionsKt.openUrl(this.source.activity, this.deepLink);
      return Unit.a;
   }
   
   public Object exception;

   public DeepLinkErrorHandler(ActivityHolder source, String deepLink, ad.a_2 completion) {
      super(2, completion);
      this.source = source;
      this.deepLink = deepLink;
   }

   /**
    * The exception is set on the new instance, so each call of g has its own handler and value.
    */
   @Override
   public final ad.a_2 create(Object value, ad.a_2 completion) {
      DeepLinkErrorHandler handler = new DeepLinkErrorHandler(this.source, this.deepLink, completion);
      handler.exception = value;
      return handler;
   }
   
   @Override
   public final Object g(Object e, Object completion) { return ((DeepLinkErrorHandler)this.create((Exception)e, (ad.a_2)completion)).invokeSuspend(Unit.a); }
}
