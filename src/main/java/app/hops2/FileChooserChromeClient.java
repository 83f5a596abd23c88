/*
 * Adapts WebView chrome events to two callbacks. Load progress is forwarded as a Float in the 0 to
 * 100 range that WebView reports. File chooser requests hand their ValueCallback to
 * fileChooserCallback.
 */
package app.hops2;

import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;


public final class FileChooserChromeClient extends WebChromeClient {
    public final Function1 progressCallback;
    public final Function1 fileChooserCallback;

    public FileChooserChromeClient(Function1 progressCallback, Function1 fileChooserCallback) {
        this.progressCallback = progressCallback;
        this.fileChooserCallback = fileChooserCallback;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // The superclass is still called, so default progress handling runs before the callback.
        super.onProgressChanged(view, newProgress);
        Float progress = (float) newProgress;
        this.progressCallback.invoke(progress);
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
        this.fileChooserCallback.invoke(filePathCallback);
        // Returning true claims the request, so whoever receives filePathCallback must invoke it,
        // passing null to cancel.
        return true;
    }
}
