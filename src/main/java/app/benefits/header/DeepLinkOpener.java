/*
 * One-argument coroutine lambda that opens a stored URL string on a held activity. invoke builds a
 * new instance for the given continuation through create and runs its body at once. The body
 * returns Unit without suspending, so the launch happens within the invoke call.
 */
package app.benefits.header;

import kotlin.ResultKt;
import android.net.Uri;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeepLinkOpener extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
   public final ActivityHolder source;
   public final String url;

   /**
    * Parses url and opens the Uri on source.activity in a custom tab.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result is rethrown here, so the tab is not launched.
      ResultKt.throwOnFailure(result);
      (new androidx.browser.customtabs.CustomTabsIntent.Builder()).build().launchUrl(this.source.activity, Uri.parse(this.url));
      return Unit.INSTANCE;
   }
   
   /**
    * Arity 1 matches invoke's single continuation argument.
    */
   public DeepLinkOpener(ActivityHolder source, String url, kotlin.coroutines.Continuation completion) {
      super(1, completion);
      this.source = source;
      this.url = url;
   }

   @Override
   public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
      // Copies source and url only; each invocation gets its own instance bound to the caller's
      // continuation.
      return new DeepLinkOpener(this.source, this.url, completion);
   }
   
   @Override
   public final Object invoke(Object completion) { return ((DeepLinkOpener)this.create((kotlin.coroutines.Continuation)completion)).invokeSuspend(Unit.INSTANCE); }
}
