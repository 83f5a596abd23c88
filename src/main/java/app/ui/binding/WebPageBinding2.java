/*
 * Abstract binding holding a progress bar, a toolbar and a web view from the web page layout, with
 * no observable slots. inflate builds it from that layout using the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.R;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebPageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;

    public static WebPageBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component the app has registered through DataBindingUtil, which is
        // null when none has been set.
        return ViewDataBinding.inflateInternal(inflater, R.layout.nibby_web_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public WebPageBinding2(DataBindingComponent _bindingComponent, View _root
        , ProgressBar progressBar
        , MaterialToolbar toolbar
        , WebView webView
    ) {
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
