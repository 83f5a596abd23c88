package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardImageTop;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding of the card_image_top layout: the top-image card shown full screen by the card modal on a large
 * screen, with its toolbar. Its implementation is app.ui.binding.CardImageTopBinding2, which reads the views and
 * variables below by these names; the views come in the order of its constructor call. The card modal reads
 * badgeView, buttonContainer, the buttons, icon (the view the binding shows the card's icon in, read by the binding
 * as iconView), scrollView and toolbar.
 */
public abstract class CardImageTopBinding extends ViewDataBinding {
    public final MaterialTextView badgeView;
    public final MaterialTextView bodyView;
    public final ConstraintLayout buttonContainer;
    public final MaterialTextView bodyCopyView;
    public final ConstraintLayout captionTitleContainer;
    public final ConstraintLayout captionContainer;
    public final MaterialDivider dividerView;
    public final TextView footnoteView;
    public final ConstraintLayout footnoteContainer;
    public final ImageView iconView;
    public final ImageView imageViewCoil;
    public final ConstraintLayout mboundView0;
    public final MaterialButton primaryButton;
    public final NestedScrollView scrollView;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout secondaryButtonContainer;
    public final TextView titleView;
    public final MaterialToolbar toolbar;

    protected CardImageTop card;
    protected ViewBinder actionListener;

    public CardImageTopBinding(DataBindingComponent bindingComponent, View root, MaterialTextView badgeView,
            MaterialTextView bodyView, ConstraintLayout buttonContainer, MaterialTextView bodyCopyView,
            ConstraintLayout captionTitleContainer, ConstraintLayout captionContainer, MaterialDivider dividerView,
            TextView footnoteView, ConstraintLayout footnoteContainer, ImageView iconView, ImageView imageViewCoil,
            ConstraintLayout mboundView0, MaterialButton primaryButton, NestedScrollView scrollView,
            MaterialButton secondaryButton, ConstraintLayout secondaryButtonContainer, TextView titleView,
            MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.badgeView = badgeView;
        this.bodyView = bodyView;
        this.buttonContainer = buttonContainer;
        this.bodyCopyView = bodyCopyView;
        this.captionTitleContainer = captionTitleContainer;
        this.captionContainer = captionContainer;
        this.dividerView = dividerView;
        this.footnoteView = footnoteView;
        this.footnoteContainer = footnoteContainer;
        this.iconView = iconView;
        this.imageViewCoil = imageViewCoil;
        this.mboundView0 = mboundView0;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.secondaryButtonContainer = secondaryButtonContainer;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public final ImageView getIcon() {
        return iconView;
    }

    public CardImageTop getCard() {
        return card;
    }

    public abstract void setCard(CardImageTop card);

    public ViewBinder getActionListener() {
        return actionListener;
    }

    public abstract void setActionListener(ViewBinder actionListener);
}
