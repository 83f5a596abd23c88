package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Abstract base that holds the views of a gradient image card and the variables its subclass
 * binds. It declares no observable fields.
 */
public abstract class CardImageGradientBinding3 extends ViewDataBinding {

    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final MaterialTextView bodyText;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final MaterialTextView captionText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton imageButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final MaterialDivider divider;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final ConstraintLayout imageContainer;
    @NonNull
    public final ConstraintLayout captionLayout;
    @NonNull
    public final ConstraintLayout titleLayout;
    @NonNull
    public final ConstraintLayout imageLayout;
    /**
     * These values are held for the subclass setters. The Boolean and listener variables may be
     * null.
     */
    public int cardRadius;
    @Nullable
    public CardImageGradient cardData;
    @Nullable
    public ViewBinder contextMenuHandler;
    @Nullable
    public ViewBinder actionHandler;
    @Nullable
    public ViewBinder imageHandler;
    @Nullable
    public Boolean containerVisible;
    @Nullable
    public Boolean secondaryVisible;

    /**
     * Views arrive in this parameter order, which differs from the field declaration order.
     * Several parameters share a type (MaterialTextView, ConstraintLayout, MaterialButton,
     * ImageView), so a subclass passing two of them swapped still compiles.
     */
    public CardImageGradientBinding3(final DataBindingComponent dataBindingComponent, final View view, final MaterialTextView titleText, final MaterialTextView subtitleText, final ConstraintLayout titleLayout, final MaterialTextView bodyText, final ConstraintLayout bodyLayout, final MaterialTextView captionText, final ConstraintLayout captionLayout, final LinearLayout footerLayout, final MaterialCardView cardView, final LinearLayout actionLayout, final ConstraintLayout imageLayout, final MaterialButton primaryButton, final MaterialDivider divider, final TextView linkText, final ConstraintLayout containerLayout, final ImageView imageView, final ImageView imageView2, final MaterialButton secondaryButton, final MaterialButton imageButton, final ConstraintLayout imageContainer, final TextView footerText) {
        // The local field count is 0 because nothing in this base is observed.
        super(dataBindingComponent, view, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleLayout = titleLayout;
        this.bodyText = bodyText;
        this.bodyLayout = bodyLayout;
        this.captionText = captionText;
        this.captionLayout = captionLayout;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.actionLayout = actionLayout;
        this.imageLayout = imageLayout;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.linkText = linkText;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.secondaryButton = secondaryButton;
        this.imageButton = imageButton;
        this.imageContainer = imageContainer;
        this.footerText = footerText;
    }

    public abstract void setActionHandler(@Nullable final ViewBinder p0);

    public abstract void setCardData(@Nullable final CardImageGradient p0);

    public abstract void setCardRadius(final int p0);

    public abstract void setContainerVisible(@Nullable final Boolean p0);

    public abstract void setContextMenuHandler(@Nullable final ViewBinder p0);

    public abstract void setImageHandler(@Nullable final ViewBinder p0);

    public abstract void setSecondaryVisible(@Nullable final Boolean p0);
}
