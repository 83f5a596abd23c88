/*
 * Coroutine body that shows or hides a web view according to a lifecycle state. Each run reads the
 * current state and the web view from the two captured Compose states and sets the visibility at
 * most once, without suspending.
 */
package app.hops2;

import kotlin.ResultKt;

import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewVisibilityToggle extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState stateFlow;

    public final MutableState webViewFlow;

    public WebViewVisibilityToggle(MutableState flowA, MutableState flowB, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.stateFlow = flowA;
        this.webViewFlow = flowB;
    }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    return new WebViewVisibilityToggle(this.stateFlow, this.webViewFlow, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((WebViewVisibilityToggle) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // stateFlow must hold a non-null state; a null value throws NullPointerException at ordinal().
    Lifecycle.State lifecycleState = (Lifecycle.State) this.stateFlow.getValue();
    int ordinal = lifecycleState.ordinal();
    State webViewFlow = this.webViewFlow;
    // CREATED hides the web view, RESUMED shows it again.
    switch (ordinal) {
      // Switches on the raw enum ordinal rather than LifecycleStateMap. With Lifecycle.State
      // ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, ordinals 0, 1 and 3 leave the
      // visibility unchanged.
      case 0:
      case 1:
      case 3:
        break;
      case 2:
        WebView webView = (WebView) webViewFlow.getValue();
        if (webView != null) {
          // 8 is View.GONE, so the view is removed from the layout, not just made invisible; a
          // null web view is skipped.
          webView.setVisibility(8);
        }
        break;
      case 4:
        WebView webView2 = (WebView) webViewFlow.getValue();
        if (webView2 != null) {
          // 0 is View.VISIBLE.
          webView2.setVisibility(0);
        }
        break;
      default:
        // Reached only for an ordinal outside 0 to 4.
        throw new kotlin.NoWhenBranchMatchedException();
    }
    return Unit.INSTANCE;
  }
}
