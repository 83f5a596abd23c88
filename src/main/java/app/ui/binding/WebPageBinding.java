/*
 * Holds the views of a web page screen: an app bar, three images, a progress bar, a WebView and an
 * included error layout binding, plus the page's view-model variable. inflate builds it from the
 * web_page layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inbox.InboxMessageViewModel;

import au.com.valdevan.R;

import com.google.android.material.appbar.AppBarLayout;

public abstract class WebPageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ErrorLayoutMd3Binding secondaryToolbar;

    public final ProgressBar progressBar;

    public final AppBarLayout appBarLayout;

    public final ImageView heroImage;

    public final ImageView logoImage;

    public final ImageView iconImage;

    public final WebView webView;

    /**
     * Page view-model variable; it is public, and this class never reads or writes it.
     */
    public InboxMessageViewModel mPageViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates R.layout.web_page with the default DataBindingComponent and
        // returns the result as this type, so the layout's binding must extend it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.web_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public WebPageBinding(DataBindingComponent bindingComponent, View root, ErrorLayoutMd3Binding toolbarBinding, ProgressBar progressBar,
                             AppBarLayout appBarLayout, ImageView heroImage, ImageView logoImage, ImageView iconImage,
                             WebView webView) {
        // Two local field slots are set aside for observables that a subclass may register.
        super(bindingComponent, root, 2);
        // The binding passed as toolbarBinding is stored as secondaryToolbar.
        this.secondaryToolbar = toolbarBinding;
        this.progressBar = progressBar;
        this.appBarLayout = appBarLayout;
        this.heroImage = heroImage;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.webView = webView;
    }

}
