/*
 * Abstract binding for an image card. It keeps the card's layout views, its included bottom
 * binding and public fields for the values to bind, and leaves every setter abstract for a
 * concrete subclass to implement.
 */
package app.ui.binding;

import app.benefits.header.ViewBinder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.feed.CardImageBottom;

import com.google.android.material.card.MaterialCardView;

public abstract class ImageCardBinding extends ViewDataBinding {
    /**
     * Plain fields with no change tracking of their own; any dirty marking or rebind has to come
     * from the subclass setters.
     */
    public int position;
    public CardImageBottom image;
    public ViewBinder secondaryActionHandler;
    public ViewBinder contextMenuHandler;
    public ViewBinder primaryActionHandler;
    public Boolean expandedFlag;
    public Boolean collapsedFlag;
    public ImageCardBinding(DataBindingComponent component, View root, LinearLayout contentLayout, MaterialCardView cardView, LinearLayout buttonContainer, ImageBottomCardBinding binding) {
        // Reserves one local-field slot, the count ViewDataBinding uses to track observed objects.
        super(component, root, 1);
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.buttonContainer = buttonContainer;
        this.includedBinding = binding;
    }

    /**
     * Final view references, set once by the constructor.
     */
    public final LinearLayout contentLayout;
    public final MaterialCardView cardView;
    public final LinearLayout buttonContainer;
    public final ImageBottomCardBinding includedBinding;

    public abstract void setEnabledFlag(final Boolean Item);

    public abstract void setActionListener(final ViewBinder ActionListener);

    public abstract void setCornerRadius(int position);

    public abstract void setPrimaryActionListener(final ViewBinder PrimaryActionListener);

    public abstract void setContextMenuListener(final ViewBinder ContextMenuListener);

    public abstract void setVisibilityFlag(final Boolean Item);

    public abstract void setImage(final CardImageBottom Item);
}
