package bindings;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardImageTop;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract binding of the card_image_top_card_landscape layout: the top-image card of the card modal on small screens, under the screen's own toolbar.
 */
public abstract class CardImageTopCardLandscapeBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ConstraintLayout buttonContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    protected CardImageTop mCardImage;
    protected Boolean mFlag;
    protected ViewBinder mMenuBtnListener;

    public CardImageTopCardLandscapeBinding(DataBindingComponent bindingComponent, View root, MaterialCardView cardView, ConstraintLayout buttonContainer, MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public CardImageTop getCardImage() {
        return mCardImage;
    }

    public abstract void setCardImage(CardImageTop cardImage);

    public Boolean getFlag() {
        return mFlag;
    }

    public abstract void setFlag(Boolean flag);

    public ViewBinder getMenuBtnListener() {
        return mMenuBtnListener;
    }

    public abstract void setMenuBtnListener(ViewBinder menuBtnListener);
}
