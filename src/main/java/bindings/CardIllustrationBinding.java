package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardIllustration;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding of the card_illustration layout: the illustrated card shown full screen by the card modal, with its toolbar.
 */
public abstract class CardIllustrationBinding extends ViewDataBinding {
    public final MaterialTextView title;
    public final ConstraintLayout buttonContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView icon;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;

    protected CardIllustration mIllustration;
    protected ViewBinder mActionHandler;

    public CardIllustrationBinding(DataBindingComponent bindingComponent, View root, MaterialTextView title, ConstraintLayout buttonContainer, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView icon, NestedScrollView scrollView, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public CardIllustration getIllustration() {
        return mIllustration;
    }

    public abstract void setIllustration(CardIllustration illustration);

    public ViewBinder getActionHandler() {
        return mActionHandler;
    }

    public abstract void setActionHandler(ViewBinder actionHandler);
}
