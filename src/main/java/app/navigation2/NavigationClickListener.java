/*
 * Handles clicks on the browser controls of a WebPageBinding: type 0 steps back, type 1 steps
 * forward, and any other type reloads the page.
 */
package app.navigation2;

import app.ui.binding.WebPageBinding;

import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final WebPageBinding binding;

    public NavigationClickListener(WebPageBinding webPageBinding, int i) {
        this.type = i;
        this.binding = webPageBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.binding.webView.goBack();
                return;
            case 1:
                this.binding.webView.goForward();
                return;
            // Any value other than 0 and 1, negatives included, lands here and reloads.
            default:
                this.binding.webView.reload();
                return;
        }
    }
}
