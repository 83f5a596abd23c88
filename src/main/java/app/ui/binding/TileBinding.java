/*
 * Base binding for a tile card: it holds the card, its layout container, two image views and title
 * and subtitle texts, plus the tile variable. Binding logic is left to a concrete subclass, which
 * must implement setTile.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TileBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleView;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleView;
    // variables
    public au.com.valdevan.domain.model.feed.Tile mTile;

    /**
     * The parameter order, title first, differs from the field order, so callers must pass views
     * in exactly this order.
     */
    public TileBinding(DataBindingComponent bindingComponent, android.view.View root, com.google.android.material.textview.MaterialTextView titleView,
        com.google.android.material.card.MaterialCardView cardView,
        android.widget.ImageView iconView,
        com.google.android.material.textview.MaterialTextView subtitleView,
        androidx.constraintlayout.widget.ConstraintLayout container,
        android.widget.ImageView imageView) {
        // Zero observable local fields are registered here.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.container = container;
        this.iconView = iconView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
    /**
     * Implemented by the concrete binding; this class declares mTile but never reads or writes it.
     */
    public abstract void setTile(@Nullable au.com.valdevan.domain.model.feed.Tile Tile);

}
