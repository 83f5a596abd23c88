package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardIllustration;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding of the card_illustration layout: the illustrated card shown full screen by the card modal on a
 * large screen, with its toolbar. Its implementation is app.ui.binding.CardIllustrationBinding2, which reads the views
 * and variables below by these names; the views come in the order of its constructor call. The card modal reads
 * title (the first view, the one each sibling card gives the card background), buttonContainer, the buttons, icon
 * (the view the binding shows the card's icon in, read by the binding as image), scrollView and toolbar.
 */
public abstract class CardIllustrationBinding extends ViewDataBinding {
    public final MaterialTextView title;
    public final MaterialTextView body;
    public final ConstraintLayout buttonContainer;
    public final MaterialTextView captionTitle;
    public final ConstraintLayout captionTitleContainer;
    public final ConstraintLayout captionContainer;
    public final MaterialDivider divider;
    public final TextView footnote;
    public final ConstraintLayout textContainer;
    public final ImageView image;
    public final ImageView iconImage;
    public final ConstraintLayout footnoteContainer;
    public final MaterialButton primaryButton;
    public final NestedScrollView scrollView;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout secondaryContainer;
    public final TextView secondaryTitle;
    public final MaterialToolbar toolbar;

    protected CardIllustration illustration;
    protected ViewBinder actionHandler;

    public CardIllustrationBinding(DataBindingComponent bindingComponent, View root, MaterialTextView title,
            MaterialTextView body, ConstraintLayout buttonContainer, MaterialTextView captionTitle,
            ConstraintLayout captionTitleContainer, ConstraintLayout captionContainer, MaterialDivider divider,
            TextView footnote, ConstraintLayout textContainer, ImageView image, ImageView iconImage,
            ConstraintLayout footnoteContainer, MaterialButton primaryButton, NestedScrollView scrollView,
            MaterialButton secondaryButton, ConstraintLayout secondaryContainer, TextView secondaryTitle,
            MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.body = body;
        this.buttonContainer = buttonContainer;
        this.captionTitle = captionTitle;
        this.captionTitleContainer = captionTitleContainer;
        this.captionContainer = captionContainer;
        this.divider = divider;
        this.footnote = footnote;
        this.textContainer = textContainer;
        this.image = image;
        this.iconImage = iconImage;
        this.footnoteContainer = footnoteContainer;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.secondaryContainer = secondaryContainer;
        this.secondaryTitle = secondaryTitle;
        this.toolbar = toolbar;
    }

    public final ImageView getIcon() {
        return image;
    }

    public CardIllustration getIllustration() {
        return illustration;
    }

    public abstract void setIllustration(CardIllustration illustration);

    public ViewBinder getActionHandler() {
        return actionHandler;
    }

    public abstract void setActionHandler(ViewBinder actionHandler);
}
