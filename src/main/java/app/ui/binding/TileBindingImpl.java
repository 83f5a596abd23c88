/*
 * Binds a feed Tile to a tile layout with a text view for the badge, an icon loaded from the tile,
 * a text view for the title and an image shown on demand. setTile stores the tile, sets bit 0x1
 * and requests a rebind, and invalidateAll sets 0x2. executeBindings copies and clears the flags
 * under the lock. If either bit is present, it reads the tile once and writes all five view
 * properties together.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;
import app.ui2.ViewBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import au.com.valdevan.domain.model.Badge;
import au.com.valdevan.domain.model.feed.Tile;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class TileBindingImpl extends TileBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            // Views found by id go into slots 5 to 8; the remaining views are found by binding tag
            // in slots 0 to 4.
            sViewsWithIds.put(R.id.tile_card, 5);
            sViewsWithIds.put(R.id.tile_middle, 6);
            sViewsWithIds.put(R.id.tile_container, 7);
            sViewsWithIds.put(R.id.tile_space, 8);
    }

    /**
     * The starting -1 is overwritten by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TileBindingImpl(View root) {
        this(root, mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private TileBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (MaterialTextView) bindings[2]
            , (MaterialCardView) bindings[5]
            , (ImageView) bindings[1]
            , (MaterialTextView) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[4]
            );
        // views with ids that are looked up but not bound
        ConstraintLayout middleLayout = (ConstraintLayout) bindings[6];
        Space space = (Space) bindings[8];

        this.titleView.setTag(null);
        this.iconView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 34 is accepted, and its value must be a Tile or null.
        if (34 == variableId) {
            setTile((Tile) variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setTile(Tile tile) {
        this.mTile = tile;

        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Tile tile = this.mTile;
        // 0x3 joins setTile's 0x1 and invalidateAll's 0x2. No other bits are ever set, so any
        // pending pass rewrites every view.
        long tileFlags = dirtyFlags & 0x3L;
        boolean showButtonIcon = false;
        boolean showBadge;
        String badgeText;
        String tileTitle;
        String tileIcon;

        if (tileFlags != 0) {
                Badge tileBadge;
                // With a null tile, every value falls back to false or null. The badge text view
                // and the button-icon image then get false visibility, and the icon load receives
                // null.
                if (tile != null) {
                    showButtonIcon = tile.getShowButtonIcon();
                    showBadge = tile.getShowBadge();
                    tileTitle = tile.getTitle();
                    tileBadge = tile.getBadge();
                    tileIcon = tile.getIcon();
                } else {
                    showBadge = false;
                    tileIcon = null;
                    tileTitle = null;
                    tileBadge = null;
                }
                // A tile without a badge gives null badge text even when getShowBadge is true,
                // because the visibility and the text come from separate fields.
                badgeText = tileBadge != null ? tileBadge.getText() : null;
        } else {
            badgeText = null;
            tileIcon = null;
            tileTitle = null;
            showBadge = false;
        }
        if (tileFlags != 0) {
            // The title view shows the badge's text and its visibility follows showBadge; the
            // tile's own title goes to subtitleView below.
            TextBindingAdapters.setText(this.titleView, badgeText);
            ViewBindingsKt.setVisible(this.titleView, showBadge);
            ViewBindingsKt.loadImage(this.iconView, tileIcon);
            TextBindingAdapters.setText(this.subtitleView, tileTitle);
            ViewBindingsKt.setVisible(this.imageView, showButtonIcon);
        }
    }
}
