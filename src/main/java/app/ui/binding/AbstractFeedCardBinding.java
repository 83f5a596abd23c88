package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.benefits.header.ViewBinder;

import au.com.valdevan.domain.model.feed.CardImageGradient;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a feed card layout bound to a CardImageGradient. The public m-fields hold the bound
 * values, and subclasses implement the abstract setters that assign them.
 */
public abstract class AbstractFeedCardBinding extends ViewDataBinding {

    public int mRadius;

    public CardImageGradient mCardData;

    public ViewBinder mActionHandler;

    public ViewBinder mSectionListener;

    public ViewBinder mContextMenuListener;

    /**
     * Both Boolean fields may be null; subclasses decide how null is treated.
     */
    public Boolean mExpanded;

    public Boolean mLoading;

    public final MaterialTextView titleView;

    public final MaterialTextView bodyView;

    public final ConstraintLayout captionLayout;

    public final MaterialTextView captionView;

    public final ConstraintLayout titleLayout;

    public final MaterialTextView titleTextView;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout footerLayout;

    public final MaterialCardView cardView;

    public final ConstraintLayout sectionLayout;

    public final MaterialButton primaryButton;

    public final MaterialDivider divider;

    public final TextView footnoteView;

    public final ConstraintLayout iconLayout;

    public final ImageView imageView;

    public final ImageView iconView;

    public final MaterialButton primaryIconButton;

    public final MaterialButton secondaryButtonView;

    public final ConstraintLayout secondaryButtonLayout;

    public final TextView textContainer;

    /**
     * Parameters are grouped by type, not by field order. Seven ConstraintLayouts, four
     * MaterialTextViews and three MaterialButtons share types, so a caller passing views in the
     * wrong order still compiles but binds the wrong views.
     */
    public AbstractFeedCardBinding(View root,
                                   ImageView imageView,
                                   ImageView iconView,
                                   TextView footnoteView,
                                   TextView textContainer,
                                   ConstraintLayout captionLayout,
                                   ConstraintLayout titleLayout,
                                   ConstraintLayout bodyLayout,
                                   ConstraintLayout footerLayout,
                                   ConstraintLayout sectionLayout,
                                   ConstraintLayout iconLayout,
                                   ConstraintLayout secondaryButtonLayout,
                                   DataBindingComponent bindingComponent,
                                   MaterialButton primaryButton,
                                   MaterialButton primaryIconButton,
                                   MaterialButton secondaryButtonView,
                                   MaterialCardView cardView,
                                   MaterialDivider divider,
                                   MaterialTextView titleView,
                                   MaterialTextView bodyView,
                                   MaterialTextView captionView,
                                   MaterialTextView titleTextView) {
        // Every view parameter is stored in its matching field, and the binding component goes
        // only to the superclass.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.bodyView = bodyView;
        this.captionLayout = captionLayout;
        this.captionView = captionView;
        this.titleLayout = titleLayout;
        this.titleTextView = titleTextView;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.sectionLayout = sectionLayout;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.footnoteView = footnoteView;
        this.iconLayout = iconLayout;
        this.imageView = imageView;
        this.iconView = iconView;
        this.primaryIconButton = primaryIconButton;
        this.secondaryButtonView = secondaryButtonView;
        this.secondaryButtonLayout = secondaryButtonLayout;
        this.textContainer = textContainer;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setSectionListener(ViewBinder sectionListener);

    /**
     * Takes a primitive int, so a radius can never be null, unlike the Boolean setters.
     */
    public abstract void setCornerRadius(int cornerRadius);

    public abstract void setActionListener(ViewBinder actionListener);

    public abstract void setContextMenuListener(ViewBinder contextMenuListener);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setCard(CardImageGradient card);

}
