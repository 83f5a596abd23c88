/*
 * Abstract data-binding holder for the item_card layout: it keeps the card, divider, title and
 * icon views as final fields and exposes each through a getter, and its static inflate builds the
 * concrete binding from the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {
	public static final int DEFAULT;
	public final MaterialCardView mCard;
	public final View mDivider;
	public final TextView mTitleView;
	public final ImageView mIconView;
	static  {
		DEFAULT = 0;
	}
	public CardItemBinding(final DataBindingComponent bindingComponent, final View root,
			final MaterialCardView card, final View divider,
			final TextView titleView, final ImageView iconView)  {
		// Zero tells the base binding that this layout observes no local fields.
		super(bindingComponent, root, 0);
		this.mCard = card;
		this.mDivider = divider;
		this.mTitleView = titleView;
		this.mIconView = iconView;
	}

	// The layout's ids, as the row holders read them.
	public final MaterialCardView getCardView() { return mCard; }
	public final View getDivider() { return mDivider; }
	public final TextView getCardLabel() { return mTitleView; }
	public final ImageView getInfo() { return mIconView; }

    /** Inflates item_card (the generated static inflate). */
    public static CardItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the generated subclass for the layout, and attachToRoot decides
        // whether the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, au.com.valdevan.R.layout.item_card, root, attachToRoot);
    }
}
