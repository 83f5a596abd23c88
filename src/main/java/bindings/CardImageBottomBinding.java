package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.benefits.header.ViewBinder;
import au.com.valdevan.domain.model.feed.CardImageBottom;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract binding of the card_image_bottom layout: the bottom-image card shown full screen by the card modal on a
 * large screen, with its toolbar. Its implementation is app.ui.binding.CardImageBottomBinding, which reads the views
 * and variables below by these names (those of app.ui.binding.CardDetailBaseBinding, which it was declared to extend);
 * the views come in the order of its constructor call. The card modal reads headerView, the buttons, scrollView and
 * toolbar by these names, and two views under its own: buttonContainer (contentLayout, the box the binding shows for
 * showButtonContainer) and icon (iconView, the view the binding shows the card's icon in).
 */
public abstract class CardImageBottomBinding extends ViewDataBinding {
    public final MaterialTextView headerView;
    public final MaterialTextView subtitleView;
    public final ConstraintLayout contentLayout;
    public final MaterialTextView priceView;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout footerLayout;
    public final MaterialDivider divider;
    public final TextView labelView;
    public final ConstraintLayout infoLayout;
    public final ImageView iconView;
    public final ImageView secondIconView;
    public final ConstraintLayout actionLayout;
    public final MaterialButton primaryButton;
    public final NestedScrollView scrollView;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout bottomLayout;
    public final TextView footnoteView;
    public final MaterialToolbar toolbar;

    protected CardImageBottom cardImage;
    protected ViewBinder plan;

    public CardImageBottomBinding(DataBindingComponent bindingComponent, View root, MaterialTextView headerView,
            MaterialTextView subtitleView, ConstraintLayout contentLayout, MaterialTextView priceView,
            ConstraintLayout summaryLayout, ConstraintLayout footerLayout, MaterialDivider divider, TextView labelView,
            ConstraintLayout infoLayout, ImageView iconView, ImageView secondIconView, ConstraintLayout actionLayout,
            MaterialButton primaryButton, NestedScrollView scrollView, MaterialButton secondaryButton,
            ConstraintLayout bottomLayout, TextView footnoteView, MaterialToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.headerView = headerView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.priceView = priceView;
        this.summaryLayout = summaryLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.labelView = labelView;
        this.infoLayout = infoLayout;
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.actionLayout = actionLayout;
        this.primaryButton = primaryButton;
        this.scrollView = scrollView;
        this.secondaryButton = secondaryButton;
        this.bottomLayout = bottomLayout;
        this.footnoteView = footnoteView;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout getButtonContainer() {
        return contentLayout;
    }

    public final ImageView getIcon() {
        return iconView;
    }

    public CardImageBottom getCardImage() {
        return cardImage;
    }

    public abstract void setCardImage(CardImageBottom cardImage);

    public ViewBinder getPlan() {
        return plan;
    }

    public abstract void setPlan(ViewBinder plan);
}
