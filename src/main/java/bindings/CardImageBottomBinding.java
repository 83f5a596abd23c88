package bindings;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardImageBottom;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding of the card_image_bottom layout: the bottom-image card shown full screen by the card modal, with its toolbar.
 */
public abstract class CardImageBottomBinding extends ViewDataBinding {
    public final MaterialTextView headerView;
    public final ConstraintLayout buttonContainer;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final ImageView icon;
    public final NestedScrollView scrollView;
    public final MaterialToolbar toolbar;

    protected CardImageBottom mCardImage;
    protected ViewBinder mPlan;

    public CardImageBottomBinding(DataBindingComponent bindingComponent, View root, MaterialTextView headerView, ConstraintLayout buttonContainer, MaterialButton primaryButton, MaterialButton secondaryButton, ImageView icon, NestedScrollView scrollView, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.buttonContainer = buttonContainer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    public CardImageBottom getCardImage() {
        return mCardImage;
    }

    public abstract void setCardImage(CardImageBottom cardImage);

    public ViewBinder getPlan() {
        return mPlan;
    }

    public abstract void setPlan(ViewBinder plan);
}
