/*
 * A no-argument callback whose behaviour is chosen by mode. Mode 0 calls openDestination with
 * false and with whether the WebView state currently holds a view. Any other mode pushes
 * StateReducer 26 into the view model when the held WebView can go back, and StateReducer 27
 * otherwise, including when no WebView is set.
 */
package app.hops2;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import app.navigation2.StateViewModel;

import app.payments2.StateReducer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewNavigationAction implements Function0 {

    public final int mode;
    public final MutableState webViewRef;
    public final AppHopsViewModel navigator;

    public WebViewNavigationAction(AppHopsViewModel navigator, MutableState webViewRef, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.webViewRef = webViewRef;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                WebView value = (WebView) webViewRef.getValue();
                // The WebView is read fresh on each invoke, so this reflects the state at click
                // time, not at construction.
                boolean hasWebView = value != null;
                navigator.openDestination(false, hasWebView);
                return Unit.INSTANCE;
            }
            default: {
                WebView value = (WebView) webViewRef.getValue();
                // Checking for null first sends an unset WebView to the 27 branch instead of
                // throwing.
                if (value != null && value.canGoBack()) {
                    ((StateViewModel) navigator).update(new StateReducer(26));
                } else {
                    ((StateViewModel) navigator).update(new StateReducer(27));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
