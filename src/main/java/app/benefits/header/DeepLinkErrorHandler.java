/*
 * Two-argument coroutine lambda that handles a failure to open a deep link by logging the
 * exception through Timber and then passing the same deep link string to openUrl with the held
 * activity. invoke makes a fresh copy through create, binding the given exception and continuation
 * to it, and runs that copy's body straight away. The stored exception therefore belongs only to
 * that copy.
 */
package app.benefits.header;

import kotlin.ResultKt;
import app.image.ContextExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

public final class DeepLinkErrorHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public final ActivityHolder source;
   public final String deepLink;

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the result passed in is a failure, before any logging or navigation.
      ResultKt.throwOnFailure(result);
      Exception e = (Exception)this.exception;
      Timber.Forest.e(e);
      // Runs after logging, so the error is recorded even if openUrl throws.
      ContextExtensionsKt.openUrl(this.source.activity, this.deepLink);
      return Unit.INSTANCE;
   }
   
   public Object exception;

   public DeepLinkErrorHandler(ActivityHolder source, String deepLink, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.source = source;
      this.deepLink = deepLink;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      DeepLinkErrorHandler handler = new DeepLinkErrorHandler(this.source, this.deepLink, completion);
      // Set on the new instance, not on this one, so each invocation works on its own exception.
      handler.exception = value;
      return handler;
   }
   
   @Override
   public final Object invoke(Object e, Object completion) { return ((DeepLinkErrorHandler)this.create((Exception)e, (kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE); }
}
