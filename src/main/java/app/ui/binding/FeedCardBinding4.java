/*
 * Binds a CardImageGradient feed card to its layout: texts, visibility flags, icon, image,
 * background colour, expandable height and corner radius, plus an included section binding in slot
 * 21. Each setter stores its value in a field, sets one dirty bit (0x1 card, 0x2 section listener,
 * 0x4 expanded, 0x8 action, 0x10 context menu, 0x20 loading, 0x40 radius, 0x80 full invalidation)
 * and requests a rebind. executeBindings then clears the bits under the lock and updates only the
 * view groups whose masks match. Taps reach onClick through four ClickListenerImpl objects, which
 * read the current listeners and card when the tap happens.
 */
package app.ui.binding;

import app.adapter.text.TextBindingAdapters;
import app.ui2.ViewBindingsKt;
import au.com.valdevan.domain.model.feed.CardImageGradient;
import callback.ClickHandler;
import callback.ClickListenerImpl;
import app.benefits.header.ViewBinder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textview.MaterialTextView;

public final class FeedCardBinding4 extends AbstractFeedCardBinding implements ClickHandler {
	/**
	 * Sized for the 24 binding slots that mapBindings fills.
	 */
	public static final IncludedLayouts INCLUDES = new IncludedLayouts(24);
	public static final SparseIntArray VIEW_IDS;
	/**
	 * All bits are set at first, but invalidateAll in the constructor replaces this with 0x80.
	 */
	public long mDirtyFlags = -1L;
	public final SectionTitleBinding mboundView21;
	public final LinearLayout mboundView0;
	public final ClickListenerImpl mPrimaryButtonClickListener;
	public final ClickListenerImpl mSecondaryButtonClickListener;
	public final ClickListenerImpl mCardClickListener;
	public final ClickListenerImpl mContextMenuClickListener;
	static  {
		String[] layouts = {"feed_section_spacer"};
		// The included layout sits under the root at index 0 and fills slot 21.
		INCLUDES.setIncludes(0, layouts, new int[]{21}, new int[]{R.layout.feed_section_spacer});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.image_guideline, 22);
		// Slots 22 and 23 hold views that carry ids but no bindings; the constructor casts them
		// and does not keep them.
		VIEW_IDS.put(2131362193, 23);
	}
	public FeedCardBinding4(final View root) {
		this(root, mapBindings(null, root, 24, INCLUDES, VIEW_IDS));
	}
	private FeedCardBinding4(final View root, final Object[] bindings) {
		// Argument order follows the superclass constructor; slot 0, the root LinearLayout, is
		// assigned separately below.
		super(root, (ImageView) bindings[20], (ImageView) bindings[3], (TextView) bindings[19], (TextView) bindings[9],
				(ConstraintLayout) bindings[11], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[7],
				(ConstraintLayout) bindings[2], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[17],
				(ConstraintLayout) bindings[5], null, (MaterialButton) bindings[10], (MaterialButton) bindings[15],
				(MaterialButton) bindings[16], (MaterialCardView) bindings[1], (MaterialDivider) bindings[18],
				(MaterialTextView) bindings[6], (MaterialTextView) bindings[12], (MaterialTextView) bindings[13],
				(MaterialTextView) bindings[8]);
		Barrier barrier = (Barrier) bindings[23];
		Guideline guideline = (Guideline) bindings[22];
		this.badgeText.setTag(null);
		this.bodyText.setTag(null);
		this.bodyContainer.setTag(null);
		this.bodyTextExpanded.setTag(null);
		this.buttonContainer.setTag(null);
		this.captionText.setTag(null);
		this.captionTitleContainer.setTag(null);
		this.expandableLayout.setTag(null);
		this.cardView.setTag(null);
		this.contentContainer.setTag(null);
		this.contextMenuButton.setTag(null);
		this.divider.setTag(null);
		this.footnoteText.setTag(null);
		this.footnoteContainer.setTag(null);
		this.iconImage.setTag(null);
		this.image.setTag(null);
		this.mboundView21 = (SectionTitleBinding) bindings[21];
		// Registering the include as a contained binding ties its rebind requests to this binding.
		if (this.mboundView21 != null) {
			setContainedBinding(this.mboundView21);
		}
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.primaryButton.setTag(null);
		this.secondaryButton.setTag(null);
		this.textContainer.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		// The second argument is the source id that onClick switches on: 1 card, 2 context menu, 3
		// primary button, 4 secondary button.
		mPrimaryButtonClickListener = new ClickListenerImpl(this, 3);
		mSecondaryButtonClickListener = new ClickListenerImpl(this, 4);
		mCardClickListener = new ClickListenerImpl(this, 1);
		mContextMenuClickListener = new ClickListenerImpl(this, 2);
		invalidateAll();
	}
	/**
	 * The loading value only reaches the include's visibility, through mask 0xa0.
	 */
	@Override
	public final void setLoading(final Boolean loading) {
		this.mLoading = loading;
		synchronized(this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(55);
		requestRebind();
	}
	/**
	 * The card and listeners are read when the tap happens, so a listener set after binding works
	 * without any view update.
	 */
	@Override
	public final void onClick(final View view, final int sourceId) {
		switch(sourceId) {
		case 1: {
			// A card tap passes the whole card, which may be null, to the section listener; only
			// the listener is checked for null.
			CardImageGradient card = mCard;
			ViewBinder secondaryAction = mSecondaryAction;
			if (secondaryAction != null) {
				secondaryAction.update(card);
			}
			break;
		}
		case 2: {
			ViewBinder contextMenuListener = mContextMenuListener;
			CardImageGradient card = mCard;
			if (contextMenuListener != null && card != null) {
				// The tapped view is passed along with the card's context menu data.
				contextMenuListener.bindView(view, card.getContextMenu());
			}
			break;
		}
		case 3: {
			ViewBinder action = mAction;
			CardImageGradient card = mCard;
			if (action != null && card != null) {
				action.update(card.getAction());
			}
			break;
		}
		case 4: {
			ViewBinder action = mAction;
			CardImageGradient card = mCard;
			if (action != null && card != null) {
				// Both buttons go to the same action listener; only the action taken from the card
				// differs.
				action.update(card.getSecondaryAction());
			}
			break;
		}
		}
	}
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// Variables are copied to locals after the flags are taken, so the whole pass works from
		// one snapshot.
		CardImageGradient card = mCard;
		Boolean expanded = mExpanded;
		Boolean loading = mLoading;
		int radius = mRadius;
		// Mask 0x81: the card bit or a full invalidation rebinds every card-driven view.
		boolean dataExists = (dirtyFlags & 0x81L) != 0;
		int buttonIconRes = 0;
		String sectionBackground = null;
		boolean showPrimaryButtonIcon = false;
		boolean showCaption = false;
		boolean showIcon = false;
		String badgeTitle = null;
		boolean showBadge = false;
		String caption = null;
		boolean showSecondaryButton = false;
		boolean showBody = false;
		boolean showButton = false;
		boolean showDivider = false;
		String imageUrl = null;
		boolean showContent = false;
		boolean showButtonContainer = false;
		boolean showTitle = false;
		boolean hasContextMenu = false;
		String title = null;
		String buttonTitle = null;
		boolean showImage = false;
		boolean showCaptionTitleContainer = false;
		boolean showSecondaryButtonIcon = false;
		String footnote = null;
		String secondaryButtonTitle = null;
		boolean showTextContainer = false;
		String icon = null;
		String body = null;
		boolean showFootnote = false;
		// With a null card the strings stay null and every flag stays false, while the button icon
		// resource is still set.
		if (dataExists) {
			buttonIconRes = R.drawable.feed_text_button_icon;
			if (card != null) {
				sectionBackground = card.getSectionBackground();
				showPrimaryButtonIcon = card.getShowPrimaryButtonIcon();
				showCaption = card.getShowCaption();
				badgeTitle = card.getBadgeTitle();
				showBadge = card.getShowBadge();
				caption = card.getCaption();
				showSecondaryButton = card.getShowSecondaryButton();
				showBody = card.getShowBody();
				showButton = card.getShowButton();
				showDivider = card.getShowDivider();
				imageUrl = card.getImage();
				showContent = card.getShowContent();
				showFootnote = card.getShowFootnote();
				showButtonContainer = card.getShowButtonContainer();
				showTitle = card.getShowTitle();
				body = card.getBody();
				hasContextMenu = card.getHasContextMenu();
				title = card.getTitle();
				buttonTitle = card.getButton();
				showImage = card.getShowImage();
				showCaptionTitleContainer = card.getShowCaptionTitleContainer();
				showSecondaryButtonIcon = card.getShowSecondaryButtonIcon();
				footnote = card.getFootnote();
				secondaryButtonTitle = card.getSecondaryButton();
				showTextContainer = card.getShowTextContainer();
				icon = card.getIcon();
				showIcon = card.getShowIcon();
			}
		}
		// The other masks pair one variable bit with 0x80: 0x84 expanded, 0xa0 loading, 0xc0
		// radius. No mask includes 0x2, 0x8 or 0x10, because the listeners are only read inside
		// onClick; setting one still triggers a pass that only rebinds the include. For example,
		// setExpanded(true) leaves the flags at 0x4, so 0x4 & 0x81 is 0 and only the expandable
		// height changes.
		boolean dataExists1 = (dirtyFlags & 0x84L) != 0;
		// A null expanded value unboxes to false.
		boolean expandedValue = dataExists1 ? ViewDataBinding.safeUnbox(expanded) : false;
		boolean dataExists2 = (dirtyFlags & 0xa0L) != 0;
		boolean dataExists3 = (dirtyFlags & 0xc0L) != 0;
		if (dataExists) {
			TextBindingAdapters.setText(this.badgeText, badgeTitle);
			ViewBindingsKt.setVisible(this.badgeText, showBadge);
			TextBindingAdapters.setText(this.bodyText, body);
			ViewBindingsKt.setLayoutVisible(this.bodyContainer, showBody);
			TextBindingAdapters.setText(this.bodyTextExpanded, body);
			ViewBindingsKt.setLayoutVisible(this.buttonContainer, showButtonContainer);
			TextBindingAdapters.setText(this.captionText, caption);
			ViewBindingsKt.setVisible(this.captionText, showCaption);
			ViewBindingsKt.setLayoutVisible(this.captionTitleContainer, showCaptionTitleContainer);
			ViewBindingsKt.setLayoutVisible(this.contentContainer, showContent);
			ViewBindingsKt.setVisible(this.contextMenuButton, hasContextMenu);
			ViewBindingsKt.setVisible(this.divider, showDivider);
			TextBindingAdapters.setText(this.footnoteText, footnote);
			ViewBindingsKt.setVisible(this.footnoteText, showFootnote);
			ViewBindingsKt.setLayoutVisible(this.footnoteContainer, showFootnote);
			ViewBindingsKt.loadIcon(this.iconImage, icon);
			ViewBindingsKt.setVisible(this.iconImage, showIcon);
			ViewBindingsKt.setVisible(this.image, showImage);
			ViewBindingsKt.loadImage(this.image, imageUrl, this.iconImage, null);
			this.mboundView21.setText(sectionBackground);
			// The same section background string goes to the include and to the root view's
			// background colour.
			ViewBindingsKt.setBackgroundColour(this.mboundView0, sectionBackground);
			TextBindingAdapters.setText(this.primaryButton, buttonTitle);
			ViewBindingsKt.setVisible(this.primaryButton, showButton);
			// Both buttons share the one drawable; the card's flags decide whether each shows it.
			ViewBindingsKt.setButtonIcon(this.primaryButton, showPrimaryButtonIcon, buttonIconRes);
			TextBindingAdapters.setText(this.secondaryButton, secondaryButtonTitle);
			ViewBindingsKt.setVisible(this.secondaryButton, showSecondaryButton);
			ViewBindingsKt.setButtonIcon(this.secondaryButton, showSecondaryButtonIcon, buttonIconRes);
			ViewBindingsKt.setLayoutVisible(this.textContainer, showTextContainer);
			TextBindingAdapters.setText(this.titleText, title);
			ViewBindingsKt.setVisible(this.titleText, showTitle);
		}
		if (dataExists1) {
			ViewBindingsKt.setHeightWrapOrFixed(this.expandableLayout, expandedValue);
		}
		// The listener objects are final, so they are attached only on a full invalidation.
		if ((dirtyFlags & 0x80L) != 0) {
			this.cardView.setOnClickListener(mCardClickListener);
			this.contextMenuButton.setOnClickListener(mContextMenuClickListener);
			this.primaryButton.setOnClickListener(mPrimaryButtonClickListener);
			this.secondaryButton.setOnClickListener(mSecondaryButtonClickListener);
		}
		if (dataExists3) {
			this.cardView.setRadius(radius);
		}
		if (dataExists2) {
			this.mboundView21.setVisible(loading);
		}
		// Runs the include's own pending bindings after this pass, on every pass.
		executeBindingsOn(this.mboundView21);
	}
	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the include counts too, since it is rebound from this binding's pass.
		if (mboundView21.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Plain assignment is enough: 0x80 already matches every mask that the other bits
				// would.
				mDirtyFlags = 0x80L;
		}
		// Invalidating the include as well makes the next pass redraw it in full.
		mboundView21.invalidateAll();
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}
	@Override
	public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so the include follows the same lifecycle as this binding.
		mboundView21.setLifecycleOwner(lifecycleOwner);
	}
	@Override
	public final boolean setVariable(final int variableId, final Object variable)  {
		// The ids match the notifyPropertyChanged ids the setters send; an unknown id returns
		// false and changes nothing.
		if (34 == variableId) {
			setCard((CardImageGradient) variable);
		}
		else if (9 == variableId) {
			setSectionListener((ViewBinder) variable);
		}
		else if (26 == variableId) {
			setExpanded((Boolean) variable);
		}
		else if (15 == variableId) {
			setActionListener((ViewBinder) variable);
		}
		else if (16 == variableId) {
			setContextMenuListener((ViewBinder) variable);
		}
		else if (55 == variableId) {
			setLoading((Boolean) variable);
		}
		else {
			if (10 != variableId) {
				return false;
			}
			// setCornerRadius takes an int, so variable must be a non-null Integer here.
			setCornerRadius((Integer) variable);
		}
		return true;
	}
	/**
	 * Stores the listener that card taps (source 1) call; its bit 0x2 is in no executeBindings
	 * mask.
	 */
	@Override
	public final void setSectionListener(final ViewBinder secondaryAction) {
		this.mSecondaryAction = secondaryAction;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(9);
		requestRebind();
	}
	@Override
	public final void setCornerRadius(final int radius) {
		this.mRadius = radius;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(10);
		requestRebind();
	}
	/**
	 * Used by both button taps.
	 */
	@Override
	public final void setActionListener(final ViewBinder action) {
		this.mAction = action;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(15);
		requestRebind();
	}
	@Override
	public final void setContextMenuListener(final ViewBinder contextMenuListener) {
		this.mContextMenuListener = contextMenuListener;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(16);
		requestRebind();
	}
	@Override
	public final void setExpanded(final Boolean expanded) {
		this.mExpanded = expanded;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(26);
		requestRebind();
	}
	/**
	 * The card bit 0x1 drives every text, visibility and image update in the next pass.
	 */
	@Override
	public final void setCard(final CardImageGradient card) {
		this.mCard = card;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(34);
		requestRebind();
	}
}
