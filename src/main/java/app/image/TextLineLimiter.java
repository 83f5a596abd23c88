/*
 * A layout listener that caps a TextView's line count to fit the height returned by a provider,
 * waiting until its container has a measured size and then detaching itself.
 */
package app.image;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.editmember.ContactStateLambda;

public final class TextLineLimiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View container;
    public final ContactStateLambda heightProvider;
    public final TextView textView;

    public TextLineLimiter(View view, TextView textView, ContactStateLambda heightProvider) {
        this.container = view;
        this.textView = textView;
        this.heightProvider = heightProvider;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.container;
        if (view.getMeasuredWidth() <= 0 || view.getMeasuredHeight() <= 0) {
            return;
        }
        // Removal comes before the height is read, so the limit is applied once per registration;
        // a height of 200 with a line height of 48 gives 4 lines, with the remainder dropped.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int intValue = ((Number) this.heightProvider.invoke()).intValue();
        // Fit as many lines as the provided height allows
        this.textView.setMaxLines(intValue / this.textView.getLineHeight());
    }
}
