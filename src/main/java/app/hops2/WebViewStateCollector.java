/*
 * Coroutine body that reports web view readiness to a WebViewStateHandler. Each run reads the
 * captured bundle and web view states, reduces them to two flags and calls target.onStateChanged
 * once, completing without suspending.
 */
package app.hops2;

import kotlin.ResultKt;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewStateCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState bundleFlow;

    public final MutableState webViewFlow;

    public final WebViewStateHandler target;

    public WebViewStateCollector(WebViewStateHandler target, MutableState flowA, MutableState flowB, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.bundleFlow = flowA;
        this.webViewFlow = flowB;
    }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    MutableState bundleFlow = this.bundleFlow;
    MutableState webViewFlow = this.webViewFlow;
    return new WebViewStateCollector(this.target, bundleFlow, webViewFlow, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((WebViewStateCollector) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    Bundle bundle = (Bundle) this.bundleFlow.getValue();
    // A null Bundle and an empty Bundle both give false; only a bundle with at least one entry
    // gives true.
    boolean hasValidBundle = (bundle == null || bundle.isEmpty()) ? false : true;
    // Checks only that a value is present; the value is not cast or otherwise examined.
    boolean hasWebView = this.webViewFlow.getValue() != null;
    this.target.onStateChanged(hasValidBundle, hasWebView);
    return Unit.INSTANCE;
  }
}
