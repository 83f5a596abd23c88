package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardImageTop;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding of the card_image_top layout: the top-image card shown full screen by the card modal, with its toolbar.
 */
public abstract class CardImageTopBinding extends ViewDataBinding {
    public final MaterialTextView badgeView;
    public final ConstraintLayout buttonContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView icon;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;

    protected CardImageTop mCard;
    protected ViewBinder mActionListener;

    public CardImageTopBinding(DataBindingComponent bindingComponent, View root, MaterialTextView badgeView, ConstraintLayout buttonContainer, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView icon, NestedScrollView scrollView, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.badgeView = badgeView;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public CardImageTop getCard() {
        return mCard;
    }

    public abstract void setCard(CardImageTop card);

    public ViewBinder getActionListener() {
        return mActionListener;
    }

    public abstract void setActionListener(ViewBinder actionListener);
}
