package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardImageGradient;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract binding of the card_image_gradient layout: the gradient card shown full screen by the card modal, with its toolbar.
 */
public abstract class CardImageGradientBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final View gradientView;
    public final ConstraintLayout buttonContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView icon;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;

    protected CardImageGradient mGradient;
    protected ViewBinder mCard;

    public CardImageGradientBinding(DataBindingComponent bindingComponent, View root, MaterialCardView cardView, View gradientView, ConstraintLayout buttonContainer, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView icon, NestedScrollView scrollView, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.gradientView = gradientView;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public CardImageGradient getGradient() {
        return mGradient;
    }

    public abstract void setGradient(CardImageGradient gradient);

    public ViewBinder getCard() {
        return mCard;
    }

    public abstract void setCard(ViewBinder card);
}
